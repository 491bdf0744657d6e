package com.fenvetra.ee.agent.appagent.services.transactionmonitor.esb.mule.correlation;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.Mule34ServletCorrelationInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ServletCorrelationInterceptor;
import org.apache.log4j.Logger;

/**
 * The Mule HTTP server correlation support of the servlet monitor: binds the Mule correlation
 * interceptors under their fixed ids and keeps their rule set. The Mule classes and methods these
 * rules name are hidden in this build, so the rule set it commits holds no binding.
 */
public class MuleCorrelation {
    private static final Logger logger = Logger.getLogger(MuleCorrelation.class);

    private final InstrumentationEngine engine;

    public MuleCorrelation(InstrumentationContext context) {
        this.engine = new InstrumentationEngine(logger, context);
    }

    public void bindInterceptors() {
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ServletCorrelationInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new Mule34ServletCorrelationInterceptor());
    }

    /** Commits the Mule rule set, replacing the one committed before. */
    public void installRules() {
        try {
            engine.beginRegistration();
            engine.commitRegistration();
        } catch (BciEngineException e) {
            e.log(logger, getClass().getSimpleName());
        }
    }
}
