/*
 * Builds and sends diagnostic-session events for one business transaction to the agent's event
 * service. There is one method for slow sessions and one for error sessions. Both record a WARN
 * event against the current node, with an end time taken from the sampling interval. They differ
 * only in the snapshot policy they attach.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntime;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotPolicy;
import com.fenvetra.ee.events.DiagnosticSessionEventData;
import com.fenvetra.runtime.util.ExitPointNames;

public class DiagnosticSessionEvents {

    public static void sendSlowSessionEvent(AgentRuntime agentCtx, long btId, SamplingConfig samplingConfig, String btName, long recordTime, String userId) {
        // The session end is recordTime plus the sampling interval read as minutes and turned into
        // milliseconds. Example: an interval of 5 and a recordTime of 1000 give 1000 + 5 * 60 *
        // 1000 = 301000. The id array holds just this transaction.
        DiagnosticSessionEventData data = new DiagnosticSessionEventData(recordTime, NotificationSeverity.WARN, EventType.DIAGNOSTIC_SESSION, btName, new long[]{ btId }, recordTime + samplingConfig.getInterval() * 60 * 1000, userId, ExitPointNames.nullSafeToString(SnapshotPolicy.SLOW_DIAGNOSTIC_SESSION, SnapshotPolicy.SLOW_DIAGNOSTIC_SESSION), new EntityDefinition(EntityType.APPLICATION_COMPONENT_NODE, TransactionMonitorService4.getNodeId()));
        agentCtx.getEventService().sendEvent(data);
    }

    public static void sendErrorSessionEvent(AgentRuntime agentCtx, long btId, SamplingConfig samplingConfig, String btName, long recordTime, String userId) {
        // Same construction as the slow-session event, with the error diagnostic-session policy
        // attached instead.
        DiagnosticSessionEventData data = new DiagnosticSessionEventData(recordTime, NotificationSeverity.WARN, EventType.DIAGNOSTIC_SESSION, btName, new long[]{ btId }, recordTime + samplingConfig.getInterval() * 60 * 1000, userId, ExitPointNames.nullSafeToString(SnapshotPolicy.ERROR_DIAGNOSTIC_SESSION, SnapshotPolicy.ERROR_DIAGNOSTIC_SESSION), new EntityDefinition(EntityType.APPLICATION_COMPONENT_NODE, TransactionMonitorService4.getNodeId()));
        agentCtx.getEventService().sendEvent(data);
    }
    

}
