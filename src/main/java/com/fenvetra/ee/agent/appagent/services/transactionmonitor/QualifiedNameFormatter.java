package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;

import java.util.Map;

/**
 * Name formatter that joins the two name parts of a transaction identity with a dot.
 */
public class QualifiedNameFormatter implements NameFormatter
{
    public String format(EnabledFlag transactionIdentity, Map<String, String> tags)
    {
        TransactionIdentity identity = (TransactionIdentity)transactionIdentity;
        
        StringBuilder qualifiedName = new StringBuilder();
        qualifiedName.append(identity.getUrlPattern()).append(".").append(identity.getEntryPointName());
        return qualifiedName.toString();
    }
}
