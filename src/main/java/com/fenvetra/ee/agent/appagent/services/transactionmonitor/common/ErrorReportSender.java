package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.KernelClient;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;
import com.fenvetra.ee.rest.RestException;
import com.fenvetra.ee.rest.controller.request.ApplicationMonitoringSnapshot;
import com.fenvetra.ee.util.collections.MatchResult;
import com.fenvetra.ee.util.spi.ControllerResponse;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers application diagnostic data (errors, service endpoints, ...) with the controller through
 * the configuration channel, and hands back the ids the controller gave them.
 */
public class ErrorReportSender {
    private static final Logger logger = Logger.getLogger(ErrorReportSender.class);
    private static final int MAX_FAILURES = 5;

    private final IConfigurationChannel configChannel;
    private final FrameCollectionContext requestLogger = new FrameCollectionContext(logger);
    private int failureCount = 0;

    public ErrorReportSender(IConfigurationChannel configChannel) {
        this.configChannel = configChannel;
    }

    /**
     * Sends the diagnostic data to the controller.
     *
     * @return the ids the controller knows the data by, by key, and the keys it gave no id (both null
     *         when nothing could be sent)
     */
    public MatchResult matchErrors(List<ApplicationDiagnosticData> diagnosticData, Logger log) {
        if (diagnosticData == null || diagnosticData.isEmpty() || !configChannel.isInitializedAndAgentEnabled()) {
            return new MatchResult(null, null);
        }
        ApplicationMonitoringSnapshot request = KernelClient.getInstance().buildRequest(configChannel.getControllerHost(),
                configChannel.getControllerPort(), configChannel.getMachineID(), requestLogger);
        request.setNodeIdString(configChannel.getNodeIDString());
        request.setDiagnosticData(diagnosticData);

        ControllerResponse requestResponse = request.send();
        if (requestResponse.isUnavailable() || requestResponse.isRejected()) {
            log.warn("Could not register diagnostic data with the controller: " + requestResponse.getErrorMessage());
            return new MatchResult(null, null);
        }
        ApplicationMonitoringSnapshot response;
        try {
            response = KernelClient.getInstance().sendRequest(requestResponse, requestLogger);
        } catch (RestException e) {
            log.warn("Could not read the controller's answer to the diagnostic data: " + e);
            return new MatchResult(null, null);
        }
        if (response == null) {
            if (failureCount++ < MAX_FAILURES) {
                log.warn("The controller sent no answer to the diagnostic data");
            }
            return new MatchResult(null, null);
        }
        failureCount = 0;

        Map<ApplicationDiagnosticDataType, Map<String, Long>> idsByType = response.getDiagnosticDataCounts();
        Map<String, Long> ids = new HashMap<String, Long>();
        List<String> ignored = new ArrayList<String>();
        for (ApplicationDiagnosticData data : diagnosticData) {
            Map<String, Long> typeIds = idsByType != null ? idsByType.get(data.getDiagnosticType()) : null;
            Long id = typeIds != null ? typeIds.get(data.getKey()) : null;
            if (id != null) {
                ids.put(data.getKey(), id);
            } else {
                ignored.add(data.getKey());
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("Diagnostic data registered: " + ids + ", without an id: " + ignored);
        }
        return new MatchResult(ids, ignored);
    }

    /**
     * Forgets the failures counted so far (on a reset of the agent's state or a stop).
     */
    public void reset() {
        failureCount = 0;
    }
}
