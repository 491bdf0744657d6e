package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;

import java.util.Map;

/**
 * Name formatter that names a Struts transaction by its action name alone.
 */
public class ActionNameNaming implements NameFormatter
{
    public String format(EnabledFlag transactionIdentity, Map<String, String> tags)
    {
        return ((TransactionIdentity) transactionIdentity).getUrlPattern();
    }
}
