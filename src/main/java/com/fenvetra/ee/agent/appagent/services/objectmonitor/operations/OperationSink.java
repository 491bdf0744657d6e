/*
 * Common contract for the three sinks that AbstractOperationMonitor offers operations to, cancels
 * by id and collects statuses from.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.operations;

import com.fenvetra.ee.controller.api.constants.AppAgentOperationStatus;
import com.fenvetra.ee.controller.api.dto.AppAgentOperation;

import java.util.Collection;
import java.util.Map;

public interface OperationSink
{
    Collection<AppAgentOperation> selectOperations(Collection<AppAgentOperation> ops);
    void reset();
    void flush();
    /**
     * The caller passes in the result of selectOperations and treats a null return as nothing to
     * remove.
     */
    Collection<AppAgentOperation> pickOperationsToRemove(Collection<AppAgentOperation> all);
    void removeOperationsByIds(Collection<Long> ops);

    /**
     * A null return is skipped, and the entries are merged by operation id.
     */
    Map<Long, AppAgentOperationStatus> getStatuses();
}
