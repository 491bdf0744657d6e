package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

/**
 * What one thread records about the request it is serving, e.g. that the response status was
 * already reported as an error, so that it is not reported twice for the same request.
 */
public class RequestState {

    private boolean errorReported;

    public boolean isErrorReported() {
        return errorReported;
    }

    public void setErrorReported(boolean errorReported) {
        this.errorReported = errorReported;
    }
}
