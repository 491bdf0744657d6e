/*
 * Produces an endpoint name for a service call. When the call data carries a service name, the
 * result is that name, a dot and, if present, the service host. Otherwise, and only if the agent
 * context allows falling back to the web service URI, the current transaction's request URI is
 * returned. The context comes from TransactionMonitorService4 or from the constructor argument,
 * and format reads it on every call. Null is returned when no name can be formed.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.ee.util.string.StringUtils;

import java.util.Map;

// Builds the endpoint name from the service call data, falling back to the current request's name
public class EndpointNameBuilder extends WebServiceNameResolver2 {

    /**
     * Consulted by format for the fallback flag and the current transaction; it must be non-null
     * before format reaches the fallback path.
     */
    private final AgentContext agentContext;

    public EndpointNameBuilder(){
        this.agentContext = TransactionMonitorService4.getTransactionMonitor();
    }

    public EndpointNameBuilder(AgentContext context){
        this.agentContext = context;
    }

    @Override
    public String format(EnabledFlag originalServiceInfo, Map<String, String> options) {
        // The cast requires a ServiceCallData; any other EnabledFlag throws ClassCastException,
        // and the options map is never read.
        ServiceCallData serviceCallData = (ServiceCallData) originalServiceInfo;

        StringBuilder stringBuilder = new StringBuilder();

        String callName = serviceCallData.getServiceName();

        if (StringUtils.isEmpty(callName)) {
            // With the fallback disabled, an empty or null service name yields null at once,
            // without touching the current transaction.
            if(!isEnabled()){
                return null;
            }

            TransactionContext3 transactionContext2 = agentContext.getCurrentTransaction();
            if (transactionContext2 != null) {
                HttpRequestInfo requestInfo = transactionContext2.getRequestInfo();
                if(requestInfo != null) {
                    String serviceName = requestInfo.getUri();
                    if (serviceName != null) {
                        return stringBuilder.append(serviceName).toString();
                    }
                }
            }

            return null;

        } else {
            // For example, name "Orders" with host "h1" gives "Orders.h1"; with a null or empty
            // host the dot remains, giving "Orders.".
            stringBuilder.append(callName).append(".");

            String callHost = serviceCallData.getServiceHost();

            if (!StringUtils.isEmpty(callHost)) {
                stringBuilder.append(callHost);
            }


            return stringBuilder.toString();
        }
    }

    public boolean isEnabled(){
        return agentContext.isFallBackToWebServiceUri();
    }
}
