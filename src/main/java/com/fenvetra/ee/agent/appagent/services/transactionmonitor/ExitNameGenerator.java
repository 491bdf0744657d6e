package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;

import java.util.Map;

public class ExitNameGenerator
    extends BaseNameFormatter
{
    public String format(EnabledFlag trackFlag, Map<String, String> referenceMap)
    {
        String value = ((TransactionIdentity) trackFlag).getKey();
        return value;
    }
}
