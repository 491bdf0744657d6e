/*
 * Wraps an AppAgentOperationStatus; the private constructor means the shared CANCELLED and
 * SUCCESSFUL instances are the only holders.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.operations;

import com.fenvetra.ee.controller.api.constants.AppAgentOperationStatus;

class OperationStatusHolder {
	public static final OperationStatusHolder CANCELLED = new OperationStatusHolder(AppAgentOperationStatus.CANCELLED);
	public static final OperationStatusHolder SUCCESSFUL = new OperationStatusHolder(AppAgentOperationStatus.SUCCESSFUL);

	public AppAgentOperationStatus status;
	
	private OperationStatusHolder(AppAgentOperationStatus status) {
		this.status = status;
	}
}
