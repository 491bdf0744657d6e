/*
 * Maps a naming-scheme key to its NameFormatter by handing it to the static
 * EJBNamingSchemeRegistry lookup.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;

public class ConfigLookupProvider implements NamingSchemeResolver {
    public NameFormatter resolve(String scheme) {
        return EJBNamingSchemeRegistry.getHandler(scheme);
    }
}
