/*
 * Formats a transaction name by casting the given entity to TransactionIdentity and returning its
 * display name; the values map is not consulted.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;

import java.util.Map;

public class ContextNameResolver implements NameFormatter
{

    public String format(EnabledFlag entity, Map<String, String> values)
    {
        final TransactionIdentity tid = (TransactionIdentity)entity;
        return tid.getDisplayName();
    }
}
