package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;

/**
 * Resolves the naming schemes of ASP.NET web service transactions (WebServiceResolverRegistry).
 */
public class ConfigParserFactory implements NamingSchemeResolver {

    @Override
    public NameFormatter resolve(String scheme) throws IllegalArgumentException {
        return WebServiceResolverRegistry.resolverFor(scheme);
    }
}
