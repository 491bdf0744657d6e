package com.fenvetra.ee.agent.appagent.services.objectmonitor;

import com.fenvetra.ee.agent.appagent.services.objectmonitor.operations.MemoryOperationSink;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.operations.NamedOperationSink;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.operations.TaggedOperationSink;
import com.fenvetra.ee.controller.api.constants.AppAgentOperationStatus;
import com.fenvetra.ee.controller.api.dto.AppAgentOperation;

import java.util.Collection;
import java.util.Map;

/**
 * This interface encapsulates facilities required for managing operations on the
 * application agent side. It accepts {@link AppAgentOperation}s and reports their statuses.
 *
 *
 * @see AppAgentOperation
 * @see DefaultObjectMonitor
 */
public interface AppAgentOperationManager {
    /**
     * Adds the given operations.
     *
     * @param operations to add
     */
    void addOperations(Collection<AppAgentOperation> operations);

    /**
     * Cancels the given operations.
     *
     * @param ids of the operations to cancel
     */
    void cancelOperations(Collection<Long> ids);

    /**
     * Returns the current operation statuses to report back to the backend.
     *
     * @return map of current operation statuses to return to the backend
     */
    Map<Long, AppAgentOperationStatus> getOperationStatuses();
    
    /**
     * Starts the service.
     */
    void start();
    
    /**
     * Stops the service.
     */
    void stop();

    /**
     * Returns the sink that handles operations such as incrementing instances, dump, collect and commit.
     *
     * @return the operation sink for memory operations
     */
    MemoryOperationSink getOperationsMonitor();
    
    /**
     * Returns the sink for operations related to monitoring logs.
     * 
     * @return the operation sink for log operations
     * 
     */
    TaggedOperationSink getLogOperations();
    
    /**
     * Returns the log monitor.
     * 
     * @return the log monitor
     */
    NamedOperationSink getLogMonitor();
}
