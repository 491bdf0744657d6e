/*
 * Base type for the servlet naming schemes: each subclass turns a request object plus a
 * string-keyed configuration map into a transaction name.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;

import java.util.Map;

public abstract class AbstractNamingScheme implements NameFormatter {
    public abstract String format(EnabledFlag enabledflag, Map<String, String> map);
}
