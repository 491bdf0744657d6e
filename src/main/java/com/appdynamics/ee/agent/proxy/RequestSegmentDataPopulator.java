/*
 * Fills a request segment with the HTTP details of one PHP agent snapshot. All inputs are captured
 * at construction, and handleSegment copies them into each segment it is given. Method invocation
 * data goes to the result sink rather than to the segment.
 */
package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.PHPAgentProtobufs;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.RequestSegmentHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ResultSink;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionProcessor;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;

import java.util.List;

class RequestSegmentDataPopulator implements RequestSegmentHandler {
    final AgentProxyService service;
    final TransactionProcessor segmentSource;
    final PHPAgentProtobufs.Snapshot snapshot;
    final String url;
    final  String sessionId;
    final  PHPAgentProtobufs.HTTPRequestData requestData;
    /**
     * Raw list. Every element must be a NameValuePair, or the typed toArray in handleSegment fails
     * with ArrayStoreException.
     */
    final List parameters;

    RequestSegmentDataPopulator(AgentProxyService service, TransactionProcessor segmentSource, PHPAgentProtobufs.Snapshot snapshot, String url, String sessionId, PHPAgentProtobufs.HTTPRequestData requestData, List parameters) {
        this.service = service;
        this.segmentSource = segmentSource;
        this.snapshot = snapshot;
        this.url = url;
        this.sessionId = sessionId;
        this.requestData = requestData;
        this.parameters = parameters;
    }

    @Override
    public void handleSegment(ResultSink resultSink, RequestSegmentData segmentData) {
        // The partial-snapshot check runs first, before any request fields are copied into the
        // segment.
        AgentProxyService.markPartialSnapshotIfDelayed(segmentData, segmentSource, snapshot);
        segmentData.setURL(url);
        segmentData.setHttpSessionID(sessionId);
        segmentData.setCookies(ProtoConverter2.toNameValuePairs(requestData.getCookiesList()));
        // The array is presized to the list's length, so toArray fills it directly instead of
        // allocating another.
        segmentData.setHttpParameters((NameValuePair[]) parameters.toArray(new NameValuePair[parameters.size()]));
        resultSink.setMethodInvocationData(ProtoConverter2.toPropertyMap(snapshot.getMethodInvocationDataList()));
    }
}
