package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.RequestSegmentHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ResultSink;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.HTTPRequestDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.HTTPRequestParameter;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills a snapshot's request segment with the HTTP data that the business transaction's HTTP data
 * gatherers name: the request's URL, the named request parameters, headers and session values (as
 * HTTP parameters), the named cookies and the session id. The values are read from the request
 * when the resolver is made, while the request is still in progress.
 */
public class PayloadResolver implements RequestSegmentHandler {

    private static final Logger LOG = Logger.getLogger(PayloadResolver.class);

    /** The resolver of a segment that has no HTTP request: it leaves the segment as it is. */
    public static final PayloadResolver EMPTY_RESOLVER = new PayloadResolver();

    private final String url;
    private final String sessionId;
    private final Map<String, String> parameters = new LinkedHashMap<String, String>();
    private final Map<String, String> cookies = new LinkedHashMap<String, String>();

    private PayloadResolver() {
        this.url = null;
        this.sessionId = null;
    }

    /**
     * @param monitor           the transaction monitor the segment belongs to
     * @param segment           the segment the snapshot is taken of
     * @param configs           the HTTP data gatherers of the business transaction
     * @param requestInfo       the HTTP request of the segment, or null
     * @param requestParameters the request's parameters as its entry point recorded them, or null
     */
    public PayloadResolver(TransactionMonitor monitor, TransactionContext3 segment, List<HTTPRequestDataGathererConfig> configs,
                           HttpRequestInfo requestInfo, Map<String, String[]> requestParameters) {
        String requestUrl = null;
        String requestedSessionId = null;
        if (requestInfo != null) {
            try {
                requestUrl = requestInfo.getRequestUrl();
                for (HTTPRequestDataGathererConfig config : configs) {
                    gather(config, requestInfo, requestParameters);
                    if (config.isGatherSessionId() && requestedSessionId == null) {
                        requestedSessionId = requestInfo.getAccessor().getRequestedSessionId(requestInfo.getRequest());
                    }
                }
            } catch (Throwable t) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("HTTP data of segment " + segment + " not read", t);
                }
            }
        }
        this.url = requestUrl;
        this.sessionId = requestedSessionId;
    }

    private void gather(HTTPRequestDataGathererConfig config, HttpRequestInfo requestInfo, Map<String, String[]> requestParameters) {
        if (config.getRequestParameters() != null) {
            for (HTTPRequestParameter parameter : config.getRequestParameters()) {
                String[] values = requestParameters != null ? requestParameters.get(parameter.getName()) : null;
                String value = values != null ? StringUtils.join(values) : requestInfo.getParameter(parameter.getName());
                put(parameters, parameter.getDisplayName() != null ? parameter.getDisplayName() : parameter.getName(), value);
            }
        }
        if (config.getHeaders() != null) {
            for (String header : config.getHeaders()) {
                put(parameters, header, requestInfo.getAccessor().getHeader(requestInfo.getRequest(), header));
            }
        }
        if (config.getSessionKeys() != null) {
            for (String key : config.getSessionKeys()) {
                put(parameters, key, requestInfo.getSessionValue(key));
            }
        }
        if (config.getCookieNames() != null) {
            for (String cookie : config.getCookieNames()) {
                put(cookies, cookie, requestInfo.getCookieValue(cookie));
            }
        }
    }

    private static void put(Map<String, String> values, String name, String value) {
        if (name != null && value != null) {
            values.put(name, value);
        }
    }

    public void handleSegment(ResultSink resultSink, RequestSegmentData requestSegment) {
        if (url != null) {
            requestSegment.setURL(url);
        }
        if (sessionId != null) {
            requestSegment.setHttpSessionID(sessionId);
        }
        if (!parameters.isEmpty()) {
            requestSegment.setHttpParameters(NameValuePair.convertMap(parameters));
        }
        if (!cookies.isEmpty()) {
            requestSegment.setCookies(NameValuePair.convertMap(cookies));
        }
    }
}
