/*
 * Maps each JMS naming scheme type to one resolver instance and looks resolvers up by scheme name.
 * The static block fills the map when the class loads. getScheme parses a name into a
 * JMSNamingSchemeType and returns the resolver registered for it.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.JMSNamingSchemeType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.JMSNamingSchemeTypeParser;

import java.util.HashMap;
import java.util.Map;

public class TransactionConfigParser {
    /**
     * Every caller of getScheme gets the same resolver instances. The three resolvers defined
     * alongside keep no instance fields.
     */
    static Map<JMSNamingSchemeType, JmsNameResolver> schemes = new HashMap<JMSNamingSchemeType, JmsNameResolver>();

    static {
        TransactionConfigParser.registerSchemes();
    }

    /**
     * A repeated call replaces each resolver with a new instance. The keys stay the same, so the
     * map still holds four entries.
     */
    public static void registerSchemes() {
        schemes.put(JMSNamingSchemeType.CORRELATION_ID, new JmsDestinationNameResolver());
        schemes.put(JMSNamingSchemeType.DESTINATION_NAME, new DestinationNameResolver());
        schemes.put(JMSNamingSchemeType.MAP_MESSAGE_PROPERTY, new MapMessagePropertyResolver());
        schemes.put(JMSNamingSchemeType.MESSAGE_PROPERTY, new MessagePropertyResolver());
    }

    public static JmsNameResolver getScheme(String name) {
        // A parsed type with no registered resolver gives null from the HashMap lookup.
        return schemes.get(JMSNamingSchemeTypeParser.parse(name));
    }
}
