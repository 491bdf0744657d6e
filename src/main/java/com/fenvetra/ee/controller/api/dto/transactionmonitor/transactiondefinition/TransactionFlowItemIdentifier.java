package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

public class TransactionFlowItemIdentifier {

    private long componentId;

    private boolean componentIdentifier;

    private long unresolvedBackendCallId;

    public void setComponentId(long componentId) {
        this.componentId = componentId;
    }

    public void setComponentIdentifier(boolean componentIdentifier) {
        this.componentIdentifier = componentIdentifier;
    }

    public void setUnresolvedBackendCallId(long unresolvedBackendCallId) {
        this.unresolvedBackendCallId = unresolvedBackendCallId;
    }

    private com.fenvetra.ee.controller.api.dto.EntityDefinition entityDefinition;

    public TransactionFlowItemIdentifier() {
    }

    public TransactionFlowItemIdentifier(com.fenvetra.ee.controller.api.dto.EntityDefinition entityDefinition) {
        this.entityDefinition = entityDefinition;
    }

    public long getComponentId() {
        return componentId;
    }

    public boolean isComponentIdentifier() {
        return componentIdentifier;
    }

    public long getUnresolvedBackendCallId() {
        return unresolvedBackendCallId;
    }

    public com.fenvetra.ee.controller.api.dto.EntityDefinition getEntityDefinition() {
        return entityDefinition;
    }
}
