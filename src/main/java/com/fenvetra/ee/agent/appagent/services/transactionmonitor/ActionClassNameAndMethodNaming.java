package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;

import java.util.Map;

/**
 * Formats a name as the display name, a dot and the entry point name.
 *
 * @see NameFormatter
 */
public class ActionClassNameAndMethodNaming implements NameFormatter {

    /**
     * Joins the display name and the entry point name with a dot.
     *
     * @param transactionIdentity the transaction identity
     * @param args                unused
     * @return The formatted name
     */
    public String format(EnabledFlag transactionIdentity, Map<String, String> args) {
        StringBuilder sb = new StringBuilder();
        TransactionIdentity ti = (TransactionIdentity) transactionIdentity;
        sb.append(ti.getDisplayName());
        sb.append(".");
        sb.append(ti.getEntryPointName());
        return sb.toString();
    }
}
