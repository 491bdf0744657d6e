package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.AMethodInterceptor;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.IFastMethodInterceptor;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;

/**
 * An interceptor called through the fast contract; called with a {@link MethodExecutionEnvironment}
 * instead, it passes the environment's values on to the same calls.
 */
public abstract class AFastMethodInterceptor extends AMethodInterceptor implements IFastMethodInterceptor {
    private static final ThreadLocal<java.util.IdentityHashMap<MethodExecutionEnvironment, Object>> states = new ThreadLocal<java.util.IdentityHashMap<MethodExecutionEnvironment, Object>>() {
        protected java.util.IdentityHashMap<MethodExecutionEnvironment, Object> initialValue() {
            return new java.util.IdentityHashMap<MethodExecutionEnvironment, Object>();
        }
    };

    public void onMethodBegin(MethodExecutionEnvironment env) {
        Object state = this.onMethodBegin(env.getInvokedObject(), env.getClassName(), env.getMethodName(), env.getParamValues(), this.getInterceptorId());
        states.get().put(env, state);
    }

    public void onMethodEnd(MethodExecutionEnvironment env) {
        Object state = states.get().remove(env);
        this.onMethodEnd(state, env.getInvokedObject(), env.getClassName(), env.getMethodName(), env.getParamValues(), env.getThrownException(), env.getReturnValue(), this.getInterceptorId());
    }

    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    public boolean shouldPassReturnValueToOnMethodEnd() {
        return true;
    }
}
