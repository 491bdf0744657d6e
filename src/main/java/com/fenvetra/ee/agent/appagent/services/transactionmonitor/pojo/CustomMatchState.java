/*
 * Pairs a CustomMatchPointDefinition with two mutable flags, active and resolved, and exposes the
 * pair as a BciConfigurable. Equality and hashing depend on the definition alone and ignore both
 * flags. As a result, two states for equal definitions count as the same element in a hash-based
 * collection, whatever their flags.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;

public class CustomMatchState implements BciConfigurable {

    private CustomMatchPointDefinition definition;
    private boolean active = false;
    private boolean resolved = false;

    public CustomMatchState(CustomMatchPointDefinition definition) {
        this.definition = definition;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public CustomMatchPointDefinition getDefinition() {
        return definition;
    }

    public boolean isResolved() {
        return resolved;
    }

    public void setResolved(boolean resolved) {
        this.resolved = resolved;
    }


    /**
     * The hash is 17 when definition is null; otherwise it is 37*17 plus the definition's hash,
     * that is, 629 plus that hash.
     */
    public int hashCode() {
        int result = 17;
        if (definition != null) {
            result = 37 * result + definition.hashCode();
        }
        return result;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomMatchState)) {
            return false;
        }
        CustomMatchPointDefinition def = ((CustomMatchState) o).getDefinition();
        // Two states that both have a null definition are equal.
        return (definition != null) ? definition.equals(def) : def == null;
    }
}
