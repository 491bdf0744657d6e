/*
 * Adapts the static naming-scheme registry to the NamingSchemeResolver interface: each lookup is
 * handed to NamingSchemeRegistry.getScheme unchanged.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;

public class ConfigLookup implements NamingSchemeResolver {
    public NameFormatter resolve(String name)
            throws IllegalArgumentException {
        return NamingSchemeRegistry.getScheme(name);
    }
}
