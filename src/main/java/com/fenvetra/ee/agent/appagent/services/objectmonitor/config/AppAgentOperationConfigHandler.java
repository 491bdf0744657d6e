/*
 * Relays operation state between the agent's config exchange and an AppAgentOperationManager. On
 * each outgoing request it writes the last operation id and the manager's current statuses. On the
 * response it forwards new operations and cancellations to the manager, then copies the request's
 * last operation id back for the next round. That id is the handler's only state.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.config;

import com.fenvetra.ee.agent.appagent.kernel.RequestHandler;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.AppAgentOperationManager;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.AppAgentOperation;
import com.fenvetra.ee.rest.controller.request.AppAgentOperationInfo;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;

import java.util.Collection;

/**
 * This class passes application agent operations between the config request and the
 * operation manager.
 * 
 *
 */
public class AppAgentOperationConfigHandler implements RequestHandler {
    private AppAgentOperationManager operations;

    /**
     * -1 means no operation id has been recorded yet; it is overwritten after every response.
     */
    private long lastOperationId = -1L;

    public AppAgentOperationConfigHandler(AppAgentOperationManager operations) {
        this.operations = operations;
    }

    public void handleRequest(ConfigChangeRequest configChangeRequest) {
        // On a reset the id sent is -1. When AgentState.flag is zero the method returns here, so
        // neither the stored id nor any statuses go out.
        if(configChangeRequest.isResetRequested()){
            configChangeRequest.setLastOperationId(-1L);
            if (AgentState.flag == 0) {
                return;
            }
        }

        configChangeRequest.setLastOperationId(lastOperationId);
        configChangeRequest.setOperationStatuses(operations.getOperationStatuses());
    }

    public void handleResponse(ConfigChangeRequest configChangeRequest) {
        AppAgentOperationInfo operationInfo = configChangeRequest.getAppAgentOperationInfo();
        if (null != operationInfo) {
            Collection<AppAgentOperation> newOperations = operationInfo.getNewOperations();
            Collection<Long> cancelOperationIds = operationInfo.getCancelOperationIds();

            // Both collections are used without null checks, so the operation info must supply
            // empty collections rather than null. Empty ones skip the manager call.
            if (newOperations.size() > 0) {
                operations.addOperations(newOperations);
            }
            if (cancelOperationIds.size() > 0) {
                operations.cancelOperations(cancelOperationIds);
            }
        }
        // This runs even when no operation info arrived. For example, after a reset request that
        // returned early, -1 is stored unless the response changed the value.
        lastOperationId = configChangeRequest.getLastOperationId();
    }

}
