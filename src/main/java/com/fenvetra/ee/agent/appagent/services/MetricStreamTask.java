/*
 * Task that pulls the queued streaming metric events for a set of session ids out of a
 * TransientEventStreamer and hands them to a callback as METRIC_STREAM results.
 */
package com.fenvetra.ee.agent.appagent.services;

import com.fenvetra.ee.agent.commonservices.TransientResultCallback;
import com.fenvetra.ee.controller.api.constants.TransientOperationConstants;
import com.fenvetra.ee.util.javaspecific.Task;

import java.util.Set;

class MetricStreamTask
        implements Task {
    final Set sessionIds;
    final TransientResultCallback listener;
    final TransientEventStreamer owner;

    MetricStreamTask(TransientEventStreamer ownerParam, Set sessionIdsParam, TransientResultCallback listenerParam) {
        this.owner = ownerParam;
        this.sessionIds = sessionIdsParam;
        this.listener = listenerParam;
    }

    public void run() {
        // getStreamingMetrics removes matching events from the queue, so each event is delivered
        // at most once; with a null listener they are still removed and then dropped.
        Set streamingMetrics = this.owner.getStreamingMetrics(this.sessionIds);

        // A null or empty result produces no callback at all.
        if ((this.listener != null) && (streamingMetrics != null) && (streamingMetrics.size() != 0))
            this.listener.onResults(TransientOperationConstants.SESSION_TYPE.METRIC_STREAM, streamingMetrics);
    }
}
