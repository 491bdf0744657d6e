/*
 * Contract for a toggle that reports enabled, attached and ready states.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

public interface EumSwitch {

	boolean isEnabled();
	
	void setEnabled(boolean enabled);
	
	boolean isAttached();
	
	boolean isReady();

}
