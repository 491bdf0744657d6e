/*
 * Formats a name by casting the given call to JmsMessageAdapter and returning its message id; the
 * properties map is not used.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;

import java.util.Map;

public class JmsDestinationNameResolver extends JmsNameResolver
{
	@Override
	public String format(EnabledFlag discoveredMethodCall, Map<String, String> properties)
	{
		return ((JmsMessageAdapter)discoveredMethodCall).getMessageId();
	}
}
