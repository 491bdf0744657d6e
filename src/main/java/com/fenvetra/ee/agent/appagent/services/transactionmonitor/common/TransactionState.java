package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;

import java.util.Collection;
import java.util.Collections;

/**
 * The state of a transaction: whether it is still active and, once it is defined, the name it is
 * defined under and the errors that belong to it.
 */
public class TransactionState {
    private final boolean active;
    private final String name;
    private final Collection<ErrorInfo> errors;

    /**
     * @param name null while the transaction is not defined
     */
    public TransactionState(boolean active, String name, Collection<ErrorInfo> errors) {
        this.active = active;
        this.name = name;
        this.errors = errors != null ? errors : Collections.<ErrorInfo>emptyList();
    }

    public boolean isActive() {
        return active;
    }

    public boolean isDefined() {
        return name != null;
    }

    public String getName() {
        return name;
    }

    public boolean contains(ErrorInfo error) {
        return errors.contains(error);
    }

    public Collection<ErrorInfo> getErrors() {
        return errors;
    }
}
