package com.fenvetra.ee.agent.appagent.services.transactionmonitor.config;

/**
 * Interface implemented by client classes that can resolve an implementation of a {@link NameFormatter}
 * 
 * 
 * 
 */
public interface NamingSchemeResolver
{
    NameFormatter resolve( String name )
            throws IllegalArgumentException;
}
