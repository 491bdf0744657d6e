/*
 * Execution context that resolves the invoked class and method name through InvokedClassResolver
 * on first request, then caches both until clearCache resets them.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.InvokedClassResolver;
import org.apache.log4j.Logger;

public class LazyClassReference extends ExecutionContext
{
    private static final Logger logger;

    static
    {
        int[] key = {60, 33, 53, 15, 73};
        char[] chars = "".toCharArray();
        for (int i = 0, n = chars.length; i < n; ++i)
        {
            chars[i] ^= key[i % 5];
        }
        logger = Logger.getLogger(new String(chars).intern());
    }

    /**
     * Static initializers run in textual order, so the block above has already assigned logger
     * when this adapter wraps it.
     */
    private static final com.fenvetra.ee.util.logging.ActivityLogger logAdapter = new com.fenvetra.protocol.agent.util.FrameCollectionContext(logger);
    
    protected Class resolvedClass;
    protected String resolvedName;

    public LazyClassReference()
    {
        super();
    }

    public Class getResolvedClass()
    {
        // A null field means the value is not resolved yet; if the resolver itself returns null,
        // resolution is attempted again on every call.
        if (null == resolvedClass)
        {
            resolvedClass = InvokedClassResolver.resolveClass(getMethodExecutionEnvironment(), logAdapter);
        }
        return resolvedClass;
    }

    public String getResolvedName()
    {
        if (null == resolvedName)
        {
            resolvedName = InvokedClassResolver.resolveMethodName(getMethodExecutionEnvironment(), logAdapter);
        }
        return resolvedName;
    }

    @Override
    public void clearCache()
    {
        // Resets the parent's cache first, then both resolved values, so the next getter calls
        // resolve again.
        super.clearCache();
        resolvedClass = null;
        resolvedName = null;
    }

}
