package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;

import java.util.List;

/**
 * Copies the parameters of a servlet request into the snapshot of its transaction, which the
 * servlet interceptor asks for when the request data setting is on.
 */
final class RequestDataCollector {

    private RequestDataCollector() {
    }

    static void collectRequest(HttpRequestInfo requestInfo, SnapshotData snapshotData) {
        List<String> names = requestInfo.getParameterNameList();
        if (names == null) {
            return;
        }
        for (String name : names) {
            snapshotData.addProperty(name, requestInfo.getParameter(name));
        }
    }
}
