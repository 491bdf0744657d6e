/*
 * Empty marker interface; ExitCallNodeManager implements it.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

public interface ExitCallMarker {
}
