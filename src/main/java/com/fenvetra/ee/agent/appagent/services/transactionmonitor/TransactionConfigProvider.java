/*
 * Resolves a naming scheme name to its NameFormatter by delegating each lookup straight to
 * NamingSchemeRegistry2, adding no caching or checks of its own.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;

public class TransactionConfigProvider implements NamingSchemeResolver {

    @Override
    public NameFormatter resolve(String name) throws IllegalArgumentException {
        return NamingSchemeRegistry2.getNamingScheme(name);
    }
}
