/*
 * Resolves a naming-scheme name to a NameFormatter by delegating to AspNamingSchemeRegistry,
 * adding no logic of its own.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;

public class TransactionConfigProvider2
implements NamingSchemeResolver {
    /**
     * Nothing is caught or cached here; any IllegalArgumentException comes straight from the
     * registry lookup.
     */
    public NameFormatter resolve(String namingScheme) throws IllegalArgumentException {
        return AspNamingSchemeRegistry.getFormatter(namingScheme);
    }
}
