/*
 * Formats a descriptor as its service name alone and ignores the result map. The descriptor must
 * be a ServiceCallData, or the cast throws ClassCastException.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;

import java.util.Map;

public class EndpointNameResolver extends WebServiceNameResolver2
{
  @Override
  public String format(EnabledFlag descriptor, Map<String,String> resultMap) {
	return ((ServiceCallData)descriptor).getServiceName();
  }
}
