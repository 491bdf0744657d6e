package com.fenvetra.ee.agent.appagent.services.transactionmonitor.broker.webmethods;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import org.apache.log4j.Logger;

/**
 * The webMethods broker support of the servlet monitor: binds the broker entry and exit interceptors
 * under their fixed ids and keeps their rule set. The broker classes and methods these rules name are
 * hidden in this build, so the rule set it commits holds no binding.
 */
public class WebMethodsSupport {
    private final Logger logger;
    private final InstrumentationEngine engine;

    public WebMethodsSupport(Logger logger, InstrumentationContext context) {
        this.logger = logger;
        this.engine = new InstrumentationEngine(logger, context);
    }

    public void bindInterceptors() {
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new WebMethodsEntryInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new WebMethodsExitInterceptor());
    }

    /** Commits the broker rule set, replacing the one committed before. */
    public void installRules() {
        try {
            engine.beginRegistration();
            engine.commitRegistration();
        } catch (BciEngineException e) {
            e.log(logger, getClass().getSimpleName());
        }
    }
}
