/*
 * Contract for a switchable resolver that decides whether an exit point of a given type and name
 * applies, and computes the name to use for it.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

public interface ExitPointNameResolver {
    public boolean isEnabled();

    public boolean matches(TransactionExitPointType exitPointType, String name);

    public String resolveName(TransactionExitPointType exitPointType, String name);
}
