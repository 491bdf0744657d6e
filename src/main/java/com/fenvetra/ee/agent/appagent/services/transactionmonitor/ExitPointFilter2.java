package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

/**
 * Decides whether an exit point is tracked under its own name or only under its type.
 */
public interface ExitPointFilter2 {

    /**
     * @return true if the exit point of the given type and name is tracked by its name
     */
    boolean matches(TransactionExitPointType type, String name);

    /**
     * @return the name the exit point is tracked under: its sub type if tracked by name, else its type
     */
    String resolveName(TransactionExitPointType type, String subType);
}
