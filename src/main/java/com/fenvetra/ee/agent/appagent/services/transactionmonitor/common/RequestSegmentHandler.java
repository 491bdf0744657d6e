/*
 * Callback contract: an implementation receives one RequestSegmentData together with the
 * ResultSink to write its output into.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;

public interface RequestSegmentHandler {
   void handleSegment(ResultSink resultSink, RequestSegmentData requestSegmentData);
}
