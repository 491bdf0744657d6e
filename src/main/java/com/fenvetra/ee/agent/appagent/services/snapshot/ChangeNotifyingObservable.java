package com.fenvetra.ee.agent.appagent.services.snapshot;

import java.util.Observable;

public class ChangeNotifyingObservable extends Observable {

	/**
	 * Notify observers after setting changed flag.
	 * 
	 */
	@Override
	public void notifyObservers() {
		setChanged();
		super.notifyObservers();
	}

	/**
	 * Notify observers of the given change after setting changed flag.
	 */
	@Override
	public void notifyObservers(Object arg) {
		setChanged();
		super.notifyObservers(arg);
	}



}
