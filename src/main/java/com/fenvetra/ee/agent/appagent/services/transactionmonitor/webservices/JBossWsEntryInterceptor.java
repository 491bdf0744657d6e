/*
 * Marks the transaction monitor's entry tracker when an intercepted call begins and clears the
 * mark when it ends. onMethodBeginTracked sets the mark only if it is not already set, and returns
 * Boolean.TRUE only in that case; otherwise it returns null. onMethodEndTracked does not look at
 * that returned state and clears the mark for any non-null invoked object. The name, description
 * and id are fixed in the static block and served by the getters.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;

/**
 * Sets the web service entry mark when it is not yet set, returning a non-null state, and clears it
 * again when the intercepted call ends.
 */
public class JBossWsEntryInterceptor extends BaseInterceptor {

    /**
     * Built once in the static block and returned unchanged by getName.
     */
    private static final String name;
    private static final String description;
    /**
     * Position of the JBossWSEntryInterceptor constant in the registry enum, so it follows that
     * enum's declaration order.
     */
    private static final int interceptorId;

    static {
        char[] arr_c = "".toCharArray();
        int n2 = arr_c.length;
        // Each character is XORed in place with a key chosen by its index modulo 5; for example,
        // index 6 gives 6 % 5 = 1, so the key is 76.
        for (int i1 = 0; i1 < n2; ++i1) {
            char c = arr_c[i1];
            int n4;
            switch (i1 % 5) {
                case 0:
                    n4 = 67;
                    break;
                case 1:
                    n4 = 76;
                    break;
                case 2:
                    n4 = 67;
                    break;
                case 3:
                    n4 = 24;
                    break;
                default:
                    n4 = 123;
                    break;
            }
            arr_c[i1] = (char) (c ^ n4);
        }
        // new String copies the changed array, and intern returns the shared canonical instance.
        name = new String(arr_c).intern();
        // The description uses the same key cycle, which restarts at index 0.
        arr_c = "".toCharArray();
        n2 = arr_c.length;
        for (int i2 = 0; i2 < n2; ++i2) {
            char c = arr_c[i2];
            int n4;
            switch (i2 % 5) {
                case 0:
                    n4 = 67;
                    break;
                case 1:
                    n4 = 76;
                    break;
                case 2:
                    n4 = 67;
                    break;
                case 3:
                    n4 = 24;
                    break;
                default:
                    n4 = 123;
                    break;
            }
            arr_c[i2] = (char) (c ^ n4);
        }
        description = new String(arr_c).intern();
        // ordinal() is fixed when the class loads, so reordering the enum changes the id this
        // interceptor reports.
        interceptorId = FastInterceptorClassRegistry.Id.JBossWSEntryInterceptor.ordinal();
    }

    @Override
    public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] args,
            int reserved1) {
        // Returning TRUE only when this call set the mark lets the begin result show whether this
        // call did the marking; a mark that is already present is left alone and null is returned.
        if (!TransactionMonitorService4.getTransactionMonitor().getEntryTracker().isMarked()) {
            TransactionMonitorService4.getTransactionMonitor().getEntryTracker().setMarked(true);
            return Boolean.TRUE;
        }
        return null;
    }

    @Override
    public void onMethodEndTracked(Object invokedObject, Object returnedValue, String className, String methodName,
            Object[] args, Throwable thrown, Object state, int reserved1) {
        // The state from begin is not consulted, so the mark is cleared even when begin found it
        // already set; a call whose invokedObject is null leaves the mark in place.
        if (invokedObject != null) {
            TransactionMonitorService4.getTransactionMonitor().getEntryTracker().setMarked(false);
        }
    }

    @Override
    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

}
