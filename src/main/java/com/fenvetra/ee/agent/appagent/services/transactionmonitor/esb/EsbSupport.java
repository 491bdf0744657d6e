package com.fenvetra.ee.agent.appagent.services.transactionmonitor.esb;

import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import org.apache.log4j.Logger;

/**
 * The ESB (Synapse, Oracle OSB) support of the servlet monitor: keeps the rule set that binds the ESB
 * interceptors of this package. The classes and methods these rules name are hidden in this build,
 * so the rule set it commits holds no binding.
 */
public class EsbSupport {
    private static final Logger logger = Logger.getLogger(EsbSupport.class);

    private final InstrumentationEngine engine;

    public EsbSupport(InstrumentationContext context) {
        engine = new InstrumentationEngine(logger, context);
    }

    /** Commits the ESB rule set, replacing the one committed before. */
    public void installRules() {
        try {
            engine.beginRegistration();
            engine.commitRegistration();
        } catch (BciEngineException e) {
            e.log(logger, getClass().getSimpleName());
        }
    }
}
