package com.fenvetra.ee.agent.appagent.services.snapshot;

import java.util.Observable;

class ChangeNotifyingObservable extends Observable {

	/**
	 * Notify observers after setting changed flag.
	 * 
	 */
	@Override
	public void notifyObservers() {
		setChanged();
		super.notifyObservers();
	}



}
