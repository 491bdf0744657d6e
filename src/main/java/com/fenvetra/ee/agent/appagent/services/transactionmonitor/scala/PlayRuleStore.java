package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import org.apache.log4j.Logger;

/**
 * The rule set of the Play framework classes, kept apart from the other Scala rules. The Play classes
 * and methods these rules name are hidden in this build, so the rule set it commits holds no binding.
 */
public class PlayRuleStore {
    private final Logger logger;
    private final InstrumentationContext context;
    private InstrumentationEngine engine;

    public PlayRuleStore(Logger logger, InstrumentationContext context) {
        this.logger = logger;
        this.context = context;
    }

    /** Creates the rule set; {@link #registerRules(Logger)} commits it. */
    public void initialize() {
        this.engine = new InstrumentationEngine(this.logger, this.context);
    }

    /** Commits the Play rule set, replacing the one committed before. */
    public void registerRules(Logger log) {
        try {
            this.engine.beginRegistration();
            this.engine.commitRegistration();
            if (log.isDebugEnabled()) {
                log.debug("Play rules committed: " + this.engine.getBindings().size());
            }
        } catch (BciEngineException e) {
            e.log(log, getClass().getSimpleName());
        }
    }
}
