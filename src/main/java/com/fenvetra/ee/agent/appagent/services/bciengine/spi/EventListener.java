package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

/**
 * Told by the engine of each class that the rule of an {@link EventContext} matches, when the
 * class is loaded or retransformed.
 */
public interface EventListener {

    void onCallStart(MatchContext matchSource, EventContext context);
}
