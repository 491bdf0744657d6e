/*
 * Tracks, per thread, whether execution is inside an intercepted call, which isDisabled reports to
 * other code. The outermost begin on a thread stores a fresh scope object and returns it as its
 * handle, while nested begins return DEFAULT_MARKER. The end callback clears the scope only when
 * handed the handle equal to the stored scope, so only the outermost call's end clears it.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;

public class ScalaInstrumentationDisablingInterceptor extends BaseInterceptor {
    private static final int INTERCEPTOR_ID = FastInterceptorClassRegistry.Id.ScalaInstrumentationDisablingInterceptor.ordinal();
    private static final String NAME = "";
    private static final String DESCRIPTION = "";
    static final Object DISABLED_MARKER = new Object();
    static final Object DEFAULT_MARKER = new Object();
    private static final ThreadLocal<Object> ACTIVE_SCOPE = new ThreadLocal<Object>();

    @Override
    public Object onMethodBeginTracked(Object clazz, String cls, String method, Object[] params, int methodId) {
        Object scopeMarker = DEFAULT_MARKER;
        Object currentScope = ACTIVE_SCOPE.get();
        // Only the first entry on a thread creates a scope; a nested entry keeps the existing one
        // and returns DEFAULT_MARKER.
        if (currentScope == null) {
            currentScope = new Object();
            ACTIVE_SCOPE.set(currentScope);
            scopeMarker = currentScope;
        }
        return scopeMarker;
    }

    @Override
    public void onMethodEndTracked(Object scopeId, Object clazz, String cls, String method,
                     Object[] params, Throwable thrown, Object returnValue, int methodId) {
        Object currentScope = ACTIVE_SCOPE.get();
        // Identity comparison means a DEFAULT_MARKER or null handle from a nested call never
        // clears the outer scope.
        if (scopeId == currentScope) {
            ACTIVE_SCOPE.set(null);
        }
    }

    /**
     * True from the outermost begin until its matching end on the same thread.
     */
    final static boolean isDisabled() { return ACTIVE_SCOPE.get() != null; }

    public int getInterceptorId() { return INTERCEPTOR_ID; }
    public String getName() { return NAME; }
    public String getDescription() { return DESCRIPTION; }
    public boolean shouldCallOnMethodEnd() { return true; }
    public boolean shouldPassParamsToOnMethodBegin() { return true; }
}
