/*
 * Formats the name as the service name, a dot, then the service URI. The data must be a
 * ServiceCallData or the cast throws, and the map is not used.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;

import java.util.Map;

public class ServiceAndPortNameScheme extends WebServiceNameResolver2 {

    @Override
    public String format(EnabledFlag data, Map<String, String> map) {
        ServiceCallData scData = (ServiceCallData) data;
        return scData.getServiceName() + "." + scData.getServiceUri();
    }
}
