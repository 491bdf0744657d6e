package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a list of listeners and notifies each of them of start and stop.
 */
class CallbackList {

	private final List<ResettableMetrics> listeners = new ArrayList<ResettableMetrics>();
	
	public void addListener(ResettableMetrics listener) {
		synchronized(listeners) {
			listeners.add(listener);
		}
	}
	
	public void notifyStart() {
		synchronized(listeners) {
			for (ResettableMetrics listener:listeners) {
				listener.reset();
			}
		}
	}
	
	public void notifyStop() {
		synchronized(listeners) {
			for (ResettableMetrics listener:listeners) {
				listener.reset();
			}
		}
	}
}
