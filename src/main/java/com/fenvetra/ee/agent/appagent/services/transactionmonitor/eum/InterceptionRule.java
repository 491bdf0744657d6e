package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;

/**
 * Binds an EUM interceptor to the methods of a parser rule. The rule itself is kept in
 * {@link AgentServices} under ruleIndex; writeClass is the interceptor that writes into the page.
 */
public class InterceptionRule extends InterceptorBinding {
    private final int ruleIndex;
    private final Class<? extends BaseInterceptor> writeClass;

    public InterceptionRule(EntryContext rule, Class<?> interceptorClass, int ruleIndex, Class<? extends BaseInterceptor> writeClass) {
        super(rule, interceptorClass);
        this.ruleIndex = ruleIndex;
        this.writeClass = writeClass;
    }
}
