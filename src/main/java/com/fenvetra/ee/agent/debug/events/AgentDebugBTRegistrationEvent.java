package com.fenvetra.ee.agent.debug.events;

import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;

import java.util.List;
import java.util.Map;

/**
 * A business transaction registration exchanged with the controller: what came back, what was
 * sent, and the diagnostic data that went with it.
 */
public class AgentDebugBTRegistrationEvent extends AgentDebugEventBase {

    private static final long serialVersionUID = 1L;

    private Map<String, Object> requestPayload;
    private List<ApplicationDiagnosticData> applicationDiagnosticDatas;

    public AgentDebugBTRegistrationEvent(String eventType, Map<String, Object> responsePayload) {
        super(eventType, responsePayload);
    }

    public void setRequestPayload(Map<String, Object> requestPayload) {
        this.requestPayload = requestPayload;
    }

    public void setApplicationDiagnosticDatas(List<ApplicationDiagnosticData> applicationDiagnosticDatas) {
        this.applicationDiagnosticDatas = applicationDiagnosticDatas;
    }
}
