package com.fenvetra.ee.agent.appagent.entrypoint.bciengine;

/**
 * An interceptor that sees each execution of the methods it is bound to as a
 * {@link MethodExecutionEnvironment}: once at entry and once at the end (normal or exceptional).
 */
public abstract class AMethodInterceptor {
    public abstract void onMethodBegin(MethodExecutionEnvironment env);

    public abstract void onMethodEnd(MethodExecutionEnvironment env);

    public String getName() {
        return this.getClass().getName();
    }

    public String getDescription() {
        return this.getName();
    }
}
