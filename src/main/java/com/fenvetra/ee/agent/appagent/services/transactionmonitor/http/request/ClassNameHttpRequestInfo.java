/*
 * Names a request by the simple name of its target's class, not by the path or accessor. All other
 * behaviour comes from HttpRequestInfo.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request;

public class ClassNameHttpRequestInfo extends HttpRequestInfo {

    public ClassNameHttpRequestInfo() {
        super();
    }

    @Override
    public ClassNameHttpRequestInfo init(Object request, Object targetResource, String label) {
        super.init(request, targetResource, label);
        return this;
    }

    @Override
    public String getDisplayName() {
        // Needs init to have run first, because requestClass is null before then and after
        // resetActive.
        return requestClass.getSimpleName();
    }
}
