package com.fenvetra.ee.agent.appagent.services.bciengine;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import org.apache.log4j.Logger;

/**
 * The binding set of one service built from a {@link TransactionDefinitionSet}: start installs the
 * definitions as one batch (a failure is logged, the service runs on without them).
 */
public class TransactionMonitorEngine extends InstrumentationEngine {
    private final Logger logger;
    private final TransactionDefinitionSet definitions;

    public TransactionMonitorEngine(Logger logger, InstrumentationContext context, TransactionDefinitionSet definitions) {
        super(logger, context);
        this.logger = logger;
        this.definitions = definitions;
    }

    public void start() {
        try {
            this.beginRegistration();
            for (InterceptorBinding binding : this.definitions.getBindings()) {
                this.addInterceptorBinding(binding);
            }
            this.commitRegistration();
            if (this.logger.isDebugEnabled()) {
                this.logger.debug("installed " + this.definitions.getName() + ": " + this.definitions.getBindings().size() + " bindings");
            }
        }
        catch (BciEngineException e) {
            e.log(this.logger, "can't install " + this.definitions.getName() + ": ");
        }
    }
}
