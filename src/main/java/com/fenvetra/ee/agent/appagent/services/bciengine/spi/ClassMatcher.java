package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

/**
 * One condition on the class being matched; an {@link EntryContext} built from such conditions
 * applies to a class that meets all of them.
 */
public interface ClassMatcher {
    boolean matches(MatchContext context);
}
