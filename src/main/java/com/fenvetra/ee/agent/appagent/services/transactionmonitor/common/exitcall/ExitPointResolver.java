/*
 * Contract for naming exit points. Several resolveName overloads derive a name from a
 * TransactionContext3, an exit point type, names, a size and boolean flags. The remaining methods
 * give a default name, add ExitPoint rules, and check for or look up exit points by name.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

import java.util.List;

public interface ExitPointResolver {
    /**
     * Deprecated overload; the others add an int size argument, and some of them add further flags
     * or a secondary name.
     */
    @Deprecated
    public String resolveName(TransactionContext3 context, TransactionExitPointType exitPointType, String name, boolean firstFlag);

    public String resolveName(TransactionContext3 context, TransactionExitPointType exitPointType, String name, int size, boolean firstFlag);

    public String resolveName(TransactionContext3 context, TransactionExitPointType exitPointType, String name, String secondaryName, int size, boolean firstFlag, boolean secondFlag, boolean thirdFlag);

    public String resolveName(TransactionContext3 context, TransactionExitPointType exitPointType, String name, int size, boolean firstFlag, boolean secondFlag);

    public String resolveName(TransactionContext3 context, TransactionExitPointType exitPointType, String name, int size, boolean firstFlag, boolean secondFlag, boolean thirdFlag);

    public String resolveName(TransactionContext3 context);

    public String getDefaultName();

    public boolean addRules(List<ExitPoint> rules);

    public boolean hasExitPoint(String name);

    public TransactionContext3 findExitPoint(String name);
}
