/*
 * When run, stops the resolver's active task if one is set, then clears that field so a later run
 * finds nothing to stop.
 */
package com.fenvetra.ee.agent.appagent.kernel;

class ResolverShutdownHook extends Thread {
	
	final AppTierResolver controller;
	
	ResolverShutdownHook(AppTierResolver controller) {
		super();
		this.controller = controller;
	}
	
	@Override
	public void run() {
		if (controller.activeTask != null) {
			controller.activeTask.stop();
			controller.activeTask = null;
		}
	}
	
}
