/*
 * Formats a transaction name as its key, a dot and its entry point name; auxData is never read.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.protocol.agent.util.AgentState;

import java.util.Map;

/**
 * Produces a name by joining the transaction's key and its entry point name with a dot.
 */
public class QualifiedNameFormatter2 implements NameFormatter
{
    public String format(EnabledFlag pTransaction, Map<String, String> auxData)
    {
        int count = AgentState.nameFormatCounter;
        // The argument must be a TransactionIdentity, or the cast throws ClassCastException.
        // Example: key "shop" and entry point "checkout" give "shop.checkout";
        // StringBuilder.append writes a null part as "null".
        TransactionIdentity transaction = (TransactionIdentity)pTransaction;
        StringBuilder result = new StringBuilder();
        result.append(transaction.getKey());
        result.append(".");
        result.append(transaction.getEntryPointName());
        String string = result.toString();
        if (AgentState.counter != 0) {
            count++;
            AgentState.nameFormatCounter = count;
        }
        return string;
    }
}
