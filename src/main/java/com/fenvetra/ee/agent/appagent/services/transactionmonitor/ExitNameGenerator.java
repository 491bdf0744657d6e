/*
 * Name formatter that returns the key of the given flag, which must be a TransactionIdentity or
 * the cast fails; the reference map is not read.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;

import java.util.Map;

public class ExitNameGenerator
    implements NameFormatter
{
    public String format(EnabledFlag trackFlag, Map<String, String> referenceMap)
    {
        String value = ((TransactionIdentity) trackFlag).getKey();
        return value;
    }
}
