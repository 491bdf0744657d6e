/*
 * Names a service by the service URI of its call data; the variables map is ignored, and data must
 * be a ServiceCallData or the cast throws.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import java.util.Map;

public class ServiceNameResolver extends WebServiceNameResolver2
{
    @Override
    public String format(final EnabledFlag data, final Map<String, String> variables) {
        return ((ServiceCallData)data).getServiceUri();
    }
}
