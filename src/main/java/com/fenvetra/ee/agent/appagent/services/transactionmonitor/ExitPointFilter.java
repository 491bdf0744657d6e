package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.runtime.util.ExitPointNames;

/**
 * Custom exit points (synchronous and asynchronous) are tracked by the name they are given;
 * every other exit point is tracked by its type.
 */
public class ExitPointFilter implements ExitPointFilter2 {

    private static final ExitPointFilter INSTANCE = new ExitPointFilter();

    public static ExitPointFilter getInstance() {
        return INSTANCE;
    }

    public boolean matches(TransactionExitPointType type, String name) {
        return name != null
                && (type == TransactionExitPointType.CUSTOM || type == TransactionExitPointType.CUSTOM_ASYNC);
    }

    public String resolveName(TransactionExitPointType type, String subType) {
        if (matches(type, subType)) {
            return subType;
        }
        return type != null ? ExitPointNames.nullSafeToString(type, type) : null;
    }
}
