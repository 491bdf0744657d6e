package com.fenvetra.ee.agent.appagent.services.bciengine;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;

/**
 * What an interceptor finds under the id that a woven call passes it: the bindings behind that
 * call (none once they were taken out).
 */
public class InstrumentedMethod {
    private final InterceptorBinding[] bindings;

    public InstrumentedMethod(InterceptorBinding... bindings) {
        this.bindings = bindings;
    }

    public InterceptorBinding[] getBindings() {
        return this.bindings.clone();
    }
}
