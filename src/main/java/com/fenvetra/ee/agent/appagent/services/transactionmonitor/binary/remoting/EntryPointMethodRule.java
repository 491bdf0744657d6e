package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;

/**
 * The generated Thrift service clients: the classes that extend the Thrift library's client base
 * class, whose name is hidden in this build.
 */
public class EntryPointMethodRule implements ClassMatcher
{
    /** The Thrift library's base class of the generated service clients (hidden). */
    private static final String CLIENT_BASE_CLASS = "";

    public boolean matches(MatchContext context)
    {
        return context.getSuperclassNames().contains(CLIENT_BASE_CLASS);
    }
}
