/*
 * Implements NamingSchemeResolver by passing the scheme straight to
 * WcfFormatterRegistry.getFormatter and returning that formatter unchanged, with no checks or
 * caching here.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;

public class TransactionConfigParser implements NamingSchemeResolver {

    @Override
    public NameFormatter resolve(String scheme) throws IllegalArgumentException {
        return WcfFormatterRegistry.getFormatter(scheme);
    }
}
