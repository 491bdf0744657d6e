package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentedMethod;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchListener;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import org.apache.log4j.Logger;

/**
 * Told by the engine of each class that a custom activity rule matches by class name: the class is
 * being loaded, so the engine's queued retransforms are flushed afterwards, on the agent's scheduler.
 */
class ClassMatchHandler implements MatchListener {
    private static final Logger logger = Logger.getLogger(ClassMatchHandler.class);
    final TransactionMonitorConfigurator owner;

    ClassMatchHandler(TransactionMonitorConfigurator owner) {
        this.owner = owner;
    }

    public void logEvent(MatchContext match, InstrumentationContext monitor) {
        if (logger.isDebugEnabled()) {
            logger.debug("class matched, flushing the instrumentation queue: " + match.getClassName());
        }
        AgentConfiguration.getInstance().schedule(new CacheFlushTask(owner), 0L, AgentTimeUnit.SECONDS);
    }

    public void handleEvent(MatchContext match, InterceptorBinding event, InstrumentedMethod resultEvent, InstrumentationContext monitor) {
    }
}
