package com.fenvetra.ee.agent.appagent.services.bciengine;

/**
 * Settings that hold for every interceptor the engine binds.
 */
public final class InterceptorSettings {
    private static final InterceptorSettings instance = new InterceptorSettings();

    private InterceptorSettings() {
    }

    public static InterceptorSettings getInstance() {
        return instance;
    }

    /** Whether the woven calls leave out the method's parameters; nothing turns them off, so they are passed where the interceptor asks for them. */
    public boolean isParamPassingDisabled() {
        return false;
    }
}
