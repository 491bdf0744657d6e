/*
 * Names a request by whatever its HttpRequestInfo returns from getKey and ignores the
 * configuration map; any other EnabledFlag fails the cast.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;

import java.util.Map;

public class SimpleClassNamingScheme extends AbstractNamingScheme {
    @Override
    public String format(EnabledFlag enabledFlag, Map<String, String> config) {
        return ((HttpRequestInfo) enabledFlag).getKey();
    }
}
