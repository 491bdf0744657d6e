package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.AppAgentOperation;
import com.fenvetra.ee.controller.api.dto.ProtoCollection;
import com.fenvetra.ee.controller.api.dto.ProtoField;
import com.fenvetra.ee.controller.api.dto.SerialVersionMarker;
import com.fenvetra.ee.controller.api.dto.ProtoMessage;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

import java.util.Collection;
import java.util.LinkedList;

/**
 * This VO holds the {@linkplain AppAgentOperation}'s to be run by an App Agent and the ids of operations to be
 * cancelled on it.
 * <br>
 */
@ProtoMessage
public class AppAgentOperationInfo implements SingularitySerializable
{

    @SerialVersionMarker
    private static final long serialVersionUID = 1L;

    /**
     * Contains a list of {@linkplain AppAgentOperation} objects to be run on App Agent
     */
    @ProtoField(2)
    @ProtoCollection(elementType = "AppAgentOperation")
    private Collection<AppAgentOperation> newOperations;

    /**
     * Contains the ids of operations to be cancelled on App Agent
     */
    @ProtoField(3)
    @ProtoCollection(elementType = "Long")
    private Collection<Long> cancelOperationIds;

    public AppAgentOperationInfo()
    {
        super();
        this.newOperations = new LinkedList<AppAgentOperation>();
        this.cancelOperationIds = new LinkedList<Long>();
    }

    public Collection<AppAgentOperation> getNewOperations()
    {
        return newOperations;
    }

    public void setNewOperations(Collection<AppAgentOperation> newOperations)
    {
        this.newOperations = newOperations;
    }

    public Collection<Long> getCancelOperationIds()
    {
        return cancelOperationIds;
    }

    public void setCancelOperationIds(Collection<Long> cancellingOperations)
    {
        this.cancelOperationIds = cancellingOperations;
    }

    public void addToNewOperation(AppAgentOperation appAgentOperation)
    {
        this.newOperations.add(appAgentOperation);
    }

    public void addToCancelOperations(Long operationId)
    {
        this.cancelOperationIds.add(operationId);
    }
}
