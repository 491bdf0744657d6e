/*
 * Abstract base for JMS name formatters; each subclass turns a discovered call and its property
 * map into a name string.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;

import java.util.Map;

public abstract class JmsNameResolver implements NameFormatter
{
	
	public abstract String format(EnabledFlag discoveredMethodCall, Map<String, String> properties);

}
