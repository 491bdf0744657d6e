package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodFilter;

/**
 * The sending methods of a generated Thrift client return nothing: the result comes back through the
 * matching receiving method.
 */
public class EntryPointReturnMatcher extends MethodFilter
{
    public boolean matches(String methodName, String descriptor)
    {
        return descriptor.endsWith(")V");
    }
}
