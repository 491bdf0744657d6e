package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.AMethodInterceptor;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;

/**
 * When implementing a functional interceptor you have the choice to extend from this base class. By extending from this
 * class you get matching of method invocations against a {@link POJOMethodDefinition} out of the box.
 * 
 * @see AMethodInterceptor
 */
public abstract class AbstractMethodInterceptor extends AMethodInterceptor {

	public boolean matches(POJOMethodDefinition invocationDefinition, MethodExecutionEnvironment env) {
		return MethodDataMatcher.matches(invocationDefinition, env);
	}

	public void onMethodBegin(MethodExecutionEnvironment env) {
	}

	public void onMethodEnd(MethodExecutionEnvironment env) {
	}
}
