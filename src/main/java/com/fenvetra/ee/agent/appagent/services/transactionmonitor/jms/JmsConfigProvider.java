/*
 * Adapts TransactionConfigParser to the NamingSchemeResolver interface by handing each token
 * straight to its static getScheme lookup.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;

public class JmsConfigProvider implements NamingSchemeResolver
{
    public NameFormatter resolve(String tok)
            throws IllegalArgumentException
    {
        return TransactionConfigParser.getScheme(tok);
    }
}
