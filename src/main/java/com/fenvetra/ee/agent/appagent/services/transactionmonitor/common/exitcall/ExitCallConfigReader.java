package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

/**
 * Marks a reader of exit call rules from the agent's XML configuration (see
 * {@link ExitCallRuleParser#parseRules}).
 */
public interface ExitCallConfigReader
{
}
