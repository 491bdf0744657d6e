/*
 * Makes Observable's protected setChanged callable by any code that needs to mark a change before
 * notifying.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import java.util.Observable;

class ChangeNotifier extends Observable {

    public void markChanged() {
        super.setChanged();
    }
}
