package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;

public class MethodEnvironmentHolder {
	private MethodExecutionEnvironment environment;
	private Object target;
}
