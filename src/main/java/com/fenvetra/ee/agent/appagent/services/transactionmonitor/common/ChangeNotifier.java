/*
 * Observable whose publish marks itself changed first, because notifyObservers delivers nothing
 * unless the changed flag is set.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import java.util.Observable;

class ChangeNotifier extends Observable {
	public void publish(Object b) {
		super.setChanged();
		notifyObservers(b);
	}
}
