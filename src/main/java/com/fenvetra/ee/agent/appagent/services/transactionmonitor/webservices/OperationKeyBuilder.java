/*
 * Builds a key for a service call by joining its service name, URI and host with dots.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.protocol.agent.util.AgentState;

import java.util.Map;

public class OperationKeyBuilder extends WebServiceNameResolver2 {
    /**
    * Joins three parts of the service descriptor with dots.
    * NEVER returns null.
    */
    @Override
    public String format(EnabledFlag serviceDescr, Map<String,String> resultMap)
    {
        int i = AgentState.secondaryCounter;
        ServiceCallData callData = (ServiceCallData) serviceDescr;
        // String concatenation turns a null part into the text "null", so name "Orders", URI null
        // and host "h1" give "Orders.null.h1". The descriptor must be a ServiceCallData, or the
        // cast fails.
        String init = callData.getServiceName() + "." + callData.getServiceUri() + "." + callData.getServiceHost();
        if (AgentState.counter != 0) {
            i++;
            AgentState.secondaryCounter = i;
        }
        return init;
    }
}
