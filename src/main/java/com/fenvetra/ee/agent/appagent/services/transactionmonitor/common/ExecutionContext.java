package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

public class ExecutionContext
{
}
