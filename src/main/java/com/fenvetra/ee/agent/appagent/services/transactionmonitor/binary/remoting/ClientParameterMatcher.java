package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodFilter;

/**
 * The methods of a generated Thrift client that read a call's result: their name starts with the
 * receiving prefix, which is hidden in this build, and they take no parameters.
 */
public class ClientParameterMatcher extends MethodFilter
{
    /** The name prefix of the generated receiving methods (hidden). */
    private static final String RECEIVE_PREFIX = "";

    public boolean matches(String methodName, String descriptor)
    {
        return methodName.startsWith(RECEIVE_PREFIX) && descriptor.startsWith("()");
    }
}
