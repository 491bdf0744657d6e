/*
 * Supplies the concrete web service exit call that the shared base class drives, adding only the
 * name returned by getServiceName. The name is built once in the static initializer and interned,
 * so every instance returns the same String.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;

/**
 * Generic web service call resolver
 *
 */
public class GenericWebServiceExitCall
extends WebServiceExitCall
{

    public GenericWebServiceExitCall(MethodExecutionEnvironment environment,
            WebServiceInfo info)
    {
        super(environment,info);
    }

    private final static String serviceName;
    static {
        serviceName = fromXorChars("".toCharArray());
    }
    @Override
    protected String getServiceName() {
        return serviceName;
    }
    /**
     * Rewrites the given array in place, XORing each char with one of five keys picked by its
     * index modulo 5 (index 6 uses the key for 1), and returns the interned result.
     */
    private static String fromXorChars(char[] xored) {
        for (int i = 0, ii = xored.length; i < ii; i++) {
            switch (i % 5) {
                case 0: {
                    xored[i] ^= 0x5A;
                    break;
                }
                case 1: {
                    xored[i] ^= 0x77;
                    break;
                }
                case 2: {
                    xored[i] ^= 0x30;
                    break;
                }
                case 3: {
                    xored[i] ^= 0x40;
                    break;
                }
                default: {
                    xored[i] ^= 0x54;
                    break;
                }
            }
        }
        return new String(xored).intern();
    }
}
