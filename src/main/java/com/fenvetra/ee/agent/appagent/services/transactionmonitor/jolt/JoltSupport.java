package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jolt;

import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import org.apache.log4j.Logger;

/**
 * The Jolt support of the servlet monitor: keeps the rule set of the Jolt client calls. Jolt exit
 * calls are named by {@link JoltExitPointDelegate}; the client classes and methods these rules name
 * are hidden in this build, so the rule set it commits holds no binding.
 */
public class JoltSupport {
    private final Logger logger;
    private final InstrumentationEngine engine;

    public JoltSupport(Logger logger, InstrumentationContext context) {
        this.logger = logger;
        this.engine = new InstrumentationEngine(logger, context);
    }

    /** Commits the Jolt rule set, replacing the one committed before. */
    public void installRules() {
        try {
            engine.beginRegistration();
            engine.commitRegistration();
        } catch (BciEngineException e) {
            e.log(logger, getClass().getSimpleName());
        }
    }
}
