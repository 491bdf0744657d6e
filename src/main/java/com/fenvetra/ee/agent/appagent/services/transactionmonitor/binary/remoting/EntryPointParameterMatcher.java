package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodFilter;

/**
 * The methods of a generated Thrift client that write a call's arguments: their name starts with the
 * sending prefix, which is hidden in this build.
 */
public class EntryPointParameterMatcher extends MethodFilter
{
    /** The name prefix of the generated sending methods (hidden). */
    private static final String SEND_PREFIX = "";

    public boolean matches(String methodName, String descriptor)
    {
        return methodName.startsWith(SEND_PREFIX);
    }
}
