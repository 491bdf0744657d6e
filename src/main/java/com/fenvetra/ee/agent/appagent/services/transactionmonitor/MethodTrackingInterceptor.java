/*
 * Interceptor that turns tracking on for the current context at the outermost tracked method entry
 * and turns it off at the matching exit. The begin hook returns TRUE only when it switched
 * tracking on and returns null otherwise. The end hook acts only on a non-null begin result, so a
 * nested tracked call cannot end tracking early.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import org.apache.log4j.Logger;

public class MethodTrackingInterceptor extends
        com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor {

    private static final Logger log;
    private static final String interceptorName;
    private static final String interceptorDescription;
    /**
     * Fetched once per instance at construction; each hook asks it for the current context again.
     */
    private final AgentContext contextHolder =
        TransactionMonitorService4.getTransactionMonitor();
    /**
     * Index 0 prefixes the debug line logged when tracking starts, and index 1 the one logged when
     * it ends.
     */
    private static final String[] strings;

    static {
        // Name, description, both messages and the logger name are each built through prepare and
        // decode.
        String[] messages = new String[2];
        interceptorName = MethodTrackingInterceptor.decode(MethodTrackingInterceptor.prepare(""));
        interceptorDescription = MethodTrackingInterceptor.decode(MethodTrackingInterceptor.prepare(""));
        messages[0] = MethodTrackingInterceptor.decode(MethodTrackingInterceptor.prepare(""));
        messages[1] = MethodTrackingInterceptor.decode(MethodTrackingInterceptor.prepare(""));
        strings = messages;

        log = Logger.getLogger(MethodTrackingInterceptor.decode(MethodTrackingInterceptor.prepare("")));
    }

    public Object onMethodBeginTracked(Object instance, String signature,
            String methodNameIgnored, Object[] params, int flags) {
        // Example: outer call A enters with tracking off, turns it on and returns TRUE; nested
        // call B sees tracking on and returns null.
        if (!this.contextHolder.getCurrentContext().isTracking()) {
            this.contextHolder.getCurrentContext().setTracking(true);
            if (MethodTrackingInterceptor.log.isDebugEnabled()) {
                MethodTrackingInterceptor.log.debug(strings[0]
                        + contextHolder.getCurrentContext());
            }
            // This non-null value is what later lets onMethodEndTracked clear the flag.
            return Boolean.TRUE;
        }
        return null;
    }

    public void onMethodEndTracked(Object beginReturn, Object instance,
            String signature, String methodNameIgnored, Object[] params,
            Throwable t, Object returnValueIgnored, int flags) {
        // Only the call whose begin returned TRUE clears tracking; in the example, B's end does
        // nothing and A's end clears it.
        if (beginReturn != null) {
            this.contextHolder.getCurrentContext().setTracking(false);
            if (MethodTrackingInterceptor.log.isDebugEnabled()) {
                MethodTrackingInterceptor.log.debug(strings[1] +
                        contextHolder.getCurrentContext());
            }
        }
    }

    /**
     * Always true, so the end hook runs for every tracked call and the flag cannot stay on after
     * the outermost exit.
     */
    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    public int getInterceptorId() {
        // Reports the ordinal of a registry enum constant, so reordering that enum changes this
        // id.
        return FastInterceptorClassRegistry.Id.SpringIntegrationReceiveEntryEnclosingMarkerInterceptor.ordinal();
    }

    public String getName() {
        return interceptorName;
    }

    public String getDescription() {
        return interceptorDescription;
    }
    /**
     * Arrays of two or more chars pass through unchanged; a one-char array has its char XORed with
     * 6 before decode.
     */
    private static char[] prepare(String c) {
        char[] cp = c.toCharArray();

        if (cp.length < 2) {
            cp[0] = (char) (cp[0] ^ 6);
        }

        return cp;
    }

    /**
     * XORs the array in place with xorKey of each position mod 5 and returns the interned result.
     */
    private static String decode(char[] s) {
        int l = s.length;
        char[] cp = s;

        short n = 0;
        while (l > n) {
            char e = cp[n];
            cp[n] = (char) (e ^ MethodTrackingInterceptor.xorKey(n % 5));
            l = cp.length;
            ++n;
        }

        String decoded = new String(cp);
        return decoded.intern();
    }

    /**
     * Callers pass n % 5, so k is 0 to 4; position 4 uses the default value.
     */
    private static int xorKey(int k) {
        switch (k) {
            case 0:
                return 49;
            case 1:
                return 68;
            case 2:
                return 64;
            case 3:
                return 102;
        }
        return 6;
    }
}
