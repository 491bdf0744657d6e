/*
 * An interceptor whose entry hook does nothing and whose exit hook reports the outcome to
 * JdbcCallRecorder, keyed by the method's return value. When the call threw, it reports the error
 * and records the flag as true; otherwise it records false. shouldCallOnMethodEnd returns true to
 * ask for the exit hook. The name and description are built once in the static block, and the
 * getters only return them.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;

public class JdbcResultSetCloseInterceptor extends BaseInterceptor {

    /**
     * user-friendly descriptor providing details of functions performed by
     * instances of this class
     */
    private static final String name;
    private static final String description;

    /**
     * numerical identifier of this interceptor
     */
    public static final int interceptorId = FastInterceptorClassRegistry.Id.JDBCResultSetCloseInterceptor.ordinal();

    @Override
    public Object onMethodBeginTracked(Object result, String calledClass, String calledMethod, Object[] parms, int interceptorSequence) {
        // No context is needed, so the exit hook receives null as its context.
        return null;
    }

    @Override
    public void onMethodEndTracked(Object result, Object returnValue, String calledClass, String calledMethod, Object[] parms, Throwable throwable, Object context, int interceptorSequence) {
        // Both the report and the flag are keyed by returnValue, not by the instrumented object
        // passed in as result. The error path returns early, so a failed call never has false
        // recorded after true.
        if (null != throwable) {
            JdbcCallRecorder.reportError(returnValue, calledClass, calledMethod, throwable);
            JdbcCallRecorder.recordFlag(returnValue, true);
            return;
        }
        JdbcCallRecorder.recordFlag(returnValue, false);
    }


    @Override
    public boolean shouldCallOnMethodEnd() {
        return true;
    }


    public int getInterceptorId() {
        return interceptorId;
    }


    public String getName() {
        return name;
    }


    public String getDescription() {
        return description;
    }

    static {
        // Each char is XORed in place with the key at its index modulo 5; for example, index 6
        // gives 6 % 5 = 1 and uses key 14. The loop for name below repeats the same key sequence.
        final char[] chars = "".toCharArray();
        for (int i = 0, len = chars.length; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 80;
                    break;
                case 1:
                    key = 14;
                    break;
                case 2:
                    key = 68;
                    break;
                case 3:
                    key = 90;
                    break;
                default:
                    key = 46;
                    break;
            }
            chars[i] ^= key;
        }
        description = new String(chars).intern();

        final char[] chars1 = "".toCharArray();
        for (int i = 0, len = chars1.length; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 80;
                    break;
                case 1:
                    key = 14;
                    break;
                case 2:
                    key = 68;
                    break;
                case 3:
                    key = 90;
                    break;
                default:
                    key = 46;
                    break;
            }
            chars1[i] ^= key;
        }
        name = new String(chars1).intern();

    }
}
