/*
 * Hands errors reported by the PHP agent to the shared error-logging base class, and routes that
 * base class's message formatting through the agent proxy singleton.
 */
package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.PHPAgentProtobufs;

/**
 * Logs errors reported by the PHP agent.
 */
public class ProxyErrorLogger extends com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger.AbstractErrorLogger {
	private static final int ZERO = 0;

	@Override
	protected String proxyCall(final Object instance, final String methodName, final String className,
			final Object[] methodParameters, final int returnOpcode) {
		return com.appdynamics.ee.agent.proxy.kernel.AbstractAgentProxy.getInstance().formatCustomMessage(instance,
				methodName, className, methodParameters, returnOpcode);
	}

	public void logError(final PHPAgentProtobufs.Error error) {
		// The error's message and display name are decoded as UTF-8, and the protobuf error itself
		// goes in as the only method parameter.
		super.log(null, error.getErrorMessage().toStringUtf8(),error.getDisplayName().toStringUtf8(), null, null , null, new Object []{error}, 0);
	}
}
