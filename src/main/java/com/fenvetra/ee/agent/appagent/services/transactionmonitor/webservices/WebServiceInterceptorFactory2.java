/*
 * Builds an exit call by wrapping params[0] in a WebServiceEndpointInfo; the other arguments are
 * ignored, and params must hold at least one element.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

public class WebServiceInterceptorFactory2 implements ExitCallProvider {
    public ExitCall createExitCall(Object entryObject, String agentClassName, String agentMethodName, Object[] params) {
        WebServiceEndpointInfo endpointInterceptor = new WebServiceEndpointInfo(params[0]);
        return endpointInterceptor;
    }
}
