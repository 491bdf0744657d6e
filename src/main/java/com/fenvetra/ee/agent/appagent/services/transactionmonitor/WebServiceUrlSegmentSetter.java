/*
 * Copies a web service call's service parameters, captured once in the constructor, into a request
 * segment's URL. The value is null when no service call is given or when AgentState.segmentCounter
 * is non-zero at construction; in that case handleSegment leaves the segment unchanged.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.RequestSegmentHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ResultSink;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.ServiceCallData;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;

public class WebServiceUrlSegmentSetter
    implements RequestSegmentHandler
{
    private final String url;

    public WebServiceUrlSegmentSetter(ServiceCallData serviceCall)
    {
        String value = null;
        if (serviceCall != null)
        {
            value = serviceCall.getServiceParameters();
            if (AgentState.segmentCounter != 0)
            {
                value = null;
            }
        }
        this.url = value;
    }

    public void handleSegment(ResultSink sink, RequestSegmentData requestSegment)
    {
        // A null url keeps whatever URL the segment already holds, instead of clearing it.
        if (url != null)
        {
            requestSegment.setURL(url);
        }
    }
}
