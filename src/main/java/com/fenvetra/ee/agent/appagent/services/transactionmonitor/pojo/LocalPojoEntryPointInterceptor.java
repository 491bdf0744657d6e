/*
 * Defines an entry-point interceptor that keeps PojoEntryPoint's behaviour but reports its own
 * fast-registry id, a name and a description fixed at class load, and a priority one below the
 * parent's. The static initializer builds the description and then the name by XOR-ing each
 * character of a literal with a key chosen by its position modulo five, then interning the result.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;

/**
 * Entry point interceptor
 */
public final class LocalPojoEntryPointInterceptor extends PojoEntryPoint
{
    /**
     * Ordinal of this interceptor's slot in the fast interceptor registry's Id enum, computed once
     * when the class loads.
     */
    private static final int interceptorId = FastInterceptorClassRegistry.Id.LocalPOJOEntryPointInterceptor.ordinal();
    private static final String name;
    private static final String description;

    public int getInterceptorId()
    {
        return interceptorId;
    }


    public String getName()
    {
        return name;
    }


    public String getDescription()
    {
        return description;
    }

    @Override
    public int getPriority()
    {
        // Subtracting one places this interceptor directly next to the inherited priority but
        // distinct from it. For example, a parent priority of 10 gives 9.
        return super.getPriority() - 1;
    }

    static
    {
        String obfuscated = "";
        char[] obfuscatedArray = obfuscated.toCharArray();
        for (int counter = 0; counter < obfuscatedArray.length; counter++)
        {
            int xorKey;
            // The keys repeat every five characters, so characters 0 and 5 share key 100 and
            // characters 4 and 9 share key 101.
            switch (counter % 5)
            {
                case 0:
                    xorKey = 100;
                    break;
                case 1:
                    xorKey = 81;
                    break;
                case 2:
                    xorKey = 33;
                    break;
                case 3:
                    xorKey = 70;
                    break;
                default:
                    xorKey = 101;
                    break;
            }
            obfuscatedArray[counter] ^= xorKey;
        }
        // Interning makes every call to getDescription return the pooled instance of the decoded
        // text.
        description = (new String(obfuscatedArray)).intern();
        // The second literal goes through the same positional XOR to produce the name.
        char[] obfuscatedArray1 = "".toCharArray();
        for (int counter1 = 0; counter1 < obfuscatedArray1.length; counter1++)
        {
            int xorKey1;
            switch (counter1 % 5)
            {
                case 0:
                    xorKey1 = 100;
                    break;
                case 1:
                    xorKey1 = 81;
                    break;
                case 2:
                    xorKey1 = 33;
                    break;
                case 3:
                    xorKey1 = 70;
                    break;
                default:
                    xorKey1 = 101;
                    break;
            }
            obfuscatedArray1[counter1] ^= xorKey1;
        }
        name = (new String(obfuscatedArray1)).intern();
    }
}
