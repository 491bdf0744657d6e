/*
 * Maps WCF naming schemes to name formatters; the static block registers one formatter, for the
 * service-name-and-operation-name scheme.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.EndpointNameBuilder;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.wcf.WCFNamingSchemeType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.wcf.WCFNamingSchemeTypeHelper;

import java.util.HashMap;
import java.util.Map;

public class WcfFormatterRegistry {

    /**
     * Static and mutable, so an entry put here is seen by every later lookup.
     */
    static Map<WCFNamingSchemeType, NameFormatter> formatters = new HashMap<WCFNamingSchemeType, NameFormatter>();

    static {
        registerDefaults();
    }

    /**
     * Calling this again replaces the formatter stored for its one scheme with a new instance.
     */
    public static void registerDefaults() {
        formatters.put(WCFNamingSchemeType.SERVICE_NAME_AND_OPERATION_NAME, new EndpointNameBuilder());
    }

    public static NameFormatter getFormatter(String namingScheme) {
        try {
            // Returns null both when no formatter is registered for the parsed scheme and when
            // parse throws, so callers cannot tell the two apart.
            return formatters.get(WCFNamingSchemeTypeHelper.parse(namingScheme));
        } catch (Exception e) {
            return null;
        }
    }
}
