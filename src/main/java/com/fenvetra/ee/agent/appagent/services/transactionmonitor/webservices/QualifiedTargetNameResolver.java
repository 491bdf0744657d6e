/*
 * Name resolver that joins the call data's service URI and service host with a dot, so URI
 * "/orders" and host "api" give "/orders.api". The element passed in must be a ServiceCallData, or
 * the cast fails.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;

import java.util.Map;

public class QualifiedTargetNameResolver extends WebServiceNameResolver2
{
    @Override
    public String format(EnabledFlag firstElement, Map<String, String> properties)
    {
        ServiceCallData serviceCallData = (ServiceCallData)firstElement;
        return serviceCallData.getServiceUri() + "." + serviceCallData.getServiceHost();
    }
}
