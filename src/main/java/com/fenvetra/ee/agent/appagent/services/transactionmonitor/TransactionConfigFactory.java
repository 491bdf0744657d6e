/*
 * Resolves a naming-scheme class name to a name formatter by delegating to
 * DotNetJmsSchemeRegistry.getHandlerFor.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

public class TransactionConfigFactory implements com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver {

    @Override
    public com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter resolve(
            String resolvedNamingSchemeClassName)
            throws IllegalArgumentException {
        // The registry's result, including any null, is returned unchanged.
        com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter nameFormatter =
            DotNetJmsSchemeRegistry.getHandlerFor(resolvedNamingSchemeClassName);
        return nameFormatter;
    }
}
