package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitPointMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;

/**
 * The exit call node of a web service call: it carries the service, operation and endpoint the call goes to, so that
 * the exit point can name the call when it ends.
 */
public class WebServiceContext extends TransactionNode {
    private WebServiceInfo webServiceInfo;

    public WebServiceContext(AbstractExitPointMonitor owner) {
        super(owner);
    }

    public WebServiceInfo getWebServiceInfo() {
        return webServiceInfo;
    }

    public void setWebServiceInfo(WebServiceInfo webServiceInfo) {
        this.webServiceInfo = webServiceInfo;
    }
}
