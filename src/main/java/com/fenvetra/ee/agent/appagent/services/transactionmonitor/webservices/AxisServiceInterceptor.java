/*
 * Supplies a fixed interceptor identity (id, name and description) and hands the instrumentation
 * framework one shared exit-call provider. The name and description texts are produced once, at
 * class load, by the local decode routine.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;

public class AxisServiceInterceptor extends AbstractInterceptor {

    private static final String name = decode("");
    private static final String description = decode("");
    /**
     * The id is the ordinal of the matching registry enum constant, so reordering that enum
     * changes the value returned here.
     */
    private static final int interceptorId = FastInterceptorClassRegistry.Id.AxisServiceInterceptor.ordinal();
    /**
     * One provider is created at class load and returned by every call to getExitCallProvider, so
     * all instances of this interceptor share it.
     */
    private static AxisServiceCallProvider handlerInstance = new AxisServiceCallProvider();

    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    protected ExitCallProvider getExitCallProvider() {
        return handlerInstance;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    // Undoes the position-keyed XOR applied to the stored text.
    private static String decode(String s) {
        // Each character is XORed with a key that repeats every five positions. The result is
        // interned, so equal decoded texts are one shared String instance.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 39;
                    break;
                case 1:
                    key = 43;
                    break;
                case 2:
                    key = 20;
                    break;
                case 3:
                    key = 25;
                    break;
                default:
                    key = 61;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
