package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;

/**
 * Injects the EUM header script or the footer metadata into the output object whose method it
 * intercepts, when that method begins or when it ends. The writing, and the checks whether the
 * current request still wants the header or the footer, are the {@link EumInjectorBase}'s.
 */
public class EumSettingsBase extends BaseInterceptor {
    private final boolean injectHeader;
    private final boolean onMethodBegin;
    private final EumInjectorBase<String> injector = new EumStringInjector("", 0);

    protected EumSettingsBase(boolean injectHeader, boolean onMethodBegin) {
        this.injectHeader = injectHeader;
        this.onMethodBegin = onMethodBegin;
    }

    public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] paramValues, int bindingId) {
        if (this.onMethodBegin) {
            this.inject(invokedObject, methodName);
        }
        return null;
    }

    public void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName, Object[] paramValues, Throwable thrownException, Object returnValue, int bindingId) {
        if (!this.onMethodBegin) {
            this.inject(invokedObject, methodName);
        }
    }

    private void inject(Object output, String methodName) {
        if (output == null || !EumConfigManager.getInstance().isEumActive()) {
            return;
        }
        if (this.injectHeader) {
            this.injector.injectHeader(output, null, methodName, null);
        } else {
            this.injector.injectFooter(output, null, methodName, null);
        }
    }

    /** No fixed id: the engine numbers each instance it binds. */
    public int getInterceptorId() {
        return -1;
    }

    public boolean shouldCallOnMethodEnd() {
        return !this.onMethodBegin;
    }

    public boolean shouldPassParamsToOnMethodBegin() {
        return false;
    }

    public boolean shouldPassReturnValueToOnMethodEnd() {
        return false;
    }
}
