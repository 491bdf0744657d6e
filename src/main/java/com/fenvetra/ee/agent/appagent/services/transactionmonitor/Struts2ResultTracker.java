/*
 * Interceptor whose begin hook returns itself as state only when isEnabled(true) holds, and whose
 * end hook ignores a null state. It always asks to be called at method end, and it reports a
 * registry ordinal as its id and decoded strings as its name and description.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;

public class Struts2ResultTracker extends BaseInterceptor {

    @Override
    public Object onMethodBeginTracked(Object invokedObject, String invokedClass, String invokedMethod, Object[] params, int matchPointHandle) {
        if (isEnabled(true)) {
            return this;
        }
        return null;
    }

    /**
     * Returns false for either argument, so onMethodBeginTracked returns null and the end hook
     * returns at its null check.
     */
    private boolean isEnabled(boolean b) {
        return false;
    }

    @Override
    public void onMethodEndTracked(Object state, Object invokedObject, String invokedClass, String invokedMethod, Object[] args, Throwable thrownException, Object returnValue, int matchPointHandle) {
        if (state == null)
            return;
        if (this.isEnabled(false)) {
            return;
        }
    }

    @Override
    public int getInterceptorId() {
        return FastInterceptorClassRegistry.Id.Struts2ResultInterceptor.ordinal();
    }

    @Override
    public String getName() {
        return strings[1];
    }

    @Override
    public String getDescription() {
        return strings[0];
    }

    @Override
    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    private static final String[] strings;

    static {
        strings = new String[]{decode(""), decode("")};
    }

    /**
     * XORs each character with a value picked by its index modulo 5 and interns the result.
     */
    private static String decode(String string) {
        char[] ca = string.toCharArray();
        for (int n = 0, caLength = ca.length; n < caLength; n++) {
            ca[n] ^= (char) (n % 5 == 0 ? 22 : n % 5 == 1 ? 5 : n % 5 == 2 ? 26 : n % 5 == 3 ? 62 : 110);
        }
        return new String(ca).intern();
    }
}
