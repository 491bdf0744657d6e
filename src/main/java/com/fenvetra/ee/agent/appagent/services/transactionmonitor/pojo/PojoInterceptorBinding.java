/*
 * Binds a pojo interceptor class to the entry context that selects the methods it intercepts. Its
 * hash combines the interceptor class, the rule and the configurable state, so the
 * CustomMatchState set by the registrar takes part in the hash.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.AMethodInterceptor;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.util.collections.CollectionUtils;

public class PojoInterceptorBinding
extends InterceptorBinding {
    public PojoInterceptorBinding(EntryContext entryContext, Class<? extends AMethodInterceptor> interceptorClass) {
        super(entryContext, interceptorClass);
    }

    @Override
    public int hashCode() {
        // All three parts feed one combined hash, so a binding's hash changes if its configurable
        // state is replaced after the binding is added.
        return CollectionUtils.hashCodeOf(new Object[]{this.getInterceptorClass(), this.getRule(), this.getConfigurable()});
    }
}
