package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;

import java.util.Map;

public class ContextNameResolver extends BaseNameFormatter
{

    public String resolveName(EnabledFlag entity, Map<String, String> values)
    {
        final TransactionIdentity tid = (TransactionIdentity)entity;
        return tid.getDisplayName();
    }
}
