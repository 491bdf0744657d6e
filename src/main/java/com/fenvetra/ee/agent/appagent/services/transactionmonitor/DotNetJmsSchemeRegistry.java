/*
 * Maps naming-scheme strings to JMS name resolvers. The static map is filled when the class loads,
 * with one resolver for DESTINATION_NAME. getHandlerFor parses the string into a scheme type and
 * returns null for any type that has no resolver.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.DestinationNameResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.JmsNameResolver;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.jms.DotNetJMSNamingSchemeType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.jms.DotNetJMSNamingSchemeTypeParser;

import java.util.HashMap;
import java.util.Map;

public class DotNetJmsSchemeRegistry {
    /**
     * A package-visible, mutable HashMap with no synchronization, so later writes need outside
     * coordination.
     */
    static Map<DotNetJMSNamingSchemeType, JmsNameResolver> schemeHandlers = new HashMap<DotNetJMSNamingSchemeType, JmsNameResolver>();

    static {
        initHandlers();
    }

    /**
     * Calling this again replaces the DESTINATION_NAME entry with a new resolver instance, because
     * put overwrites the existing key.
     */
    public static void initHandlers() {
        schemeHandlers.put(DotNetJMSNamingSchemeType.DESTINATION_NAME, new DestinationNameResolver());
    }

    public static JmsNameResolver getHandlerFor(final String namingScheme) {
        final DotNetJMSNamingSchemeType type = DotNetJMSNamingSchemeTypeParser.parse(namingScheme);
        return schemeHandlers.get(type);
    }

}
