package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;

/**
 * Resolves the naming schemes of web service transactions (WebServiceNamingSchemeRegistry).
 */
public class ServiceConfigFactory implements NamingSchemeResolver {
    @Override
    public NameFormatter resolve(String scheme) throws IllegalArgumentException {
        return WebServiceNamingSchemeRegistry.getNamingScheme(scheme);
    }
}
