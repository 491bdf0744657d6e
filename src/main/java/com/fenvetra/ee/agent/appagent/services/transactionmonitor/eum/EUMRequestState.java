package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.RequestAccessor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.RequestDataProvider;

/**
 * The request and response that an EUM request context writes its metadata to, with the
 * accessor and helper that read and write them.
 */
public class EUMRequestState {

    Object request;
    Object response;
    RequestAccessor accessor;
    RequestDataProvider helper;

    /** Whether metadata goes to the response as indexed header values only. */
    boolean responseTarget;

    /** Whether the cookies written for the request are marked secure. */
    boolean matchTarget;

    /** Whether metadata is formatted for a mobile client. */
    boolean formatOptions;

    void capture(Object request, Object response, RequestAccessor accessor, RequestDataProvider helper) {
        this.request = request;
        this.response = response;
        this.accessor = accessor;
        this.helper = helper;
    }

    void reset() {
        request = null;
        response = null;
        accessor = null;
        helper = null;
        responseTarget = false;
        matchTarget = false;
        formatOptions = false;
    }
}
