/*
 * Derives display names for transaction nodes and exit-call keys, turning component ids into names
 * through ComponentIdParser and falling back to its default name.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.protocol.ComponentIdParser;

public class TransactionNameResolver {

    /**
     * A null node, or one that already has name4, is left untouched, and a node without a
     * qualifier stays unnamed.
     */
    public static void assignDefaultName(TransactionNode txNode) {
        if (txNode == null || txNode.getName4() != null) {
            return;
        }
        if (txNode.getQualifier() != null) {
            txNode.setName(ComponentIdParser.toName(txNode.getQualifier()));
        }
    }

    /**
     * Checks in order: a custom key is returned as is, then a service key is parsed. Keys carrying
     * exit-call info, or both a name and a category, yield null. A null key, or any other key,
     * yields the default name.
     */
    public static String resolveName(ExitCallKey ecKey) {
        if (ecKey != null) {
            if (ecKey.getCustomKey() != null) {
                return ecKey.getCustomKey();

            } else if (ecKey.getServiceKey() != null) {
                return ComponentIdParser.toName(ecKey.getServiceKey());

            } else if (ecKey.getExitCallInfo() != null) {
                return null;
            } else if (ecKey.getName() != null && ecKey.getCategory() != null) {
                return null;
            }
        }
        return ComponentIdParser.defaultName();
    }
}
