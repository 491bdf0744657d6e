package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentedMethod;

/**
 * Told by the engine of each class that one or more bindings match, before the class is woven
 * (InstrumentationContext.addMatchListener).
 */
public interface MatchListener {

    void logEvent(MatchContext match, InstrumentationContext monitor);

    void handleEvent(MatchContext match, InterceptorBinding event, InstrumentedMethod resultEvent, InstrumentationContext monitor);
}
