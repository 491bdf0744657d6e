package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

/**
 * The class of exactly this internal name (slashes, e.g. java/net/Socket).
 */
public class HeaderExitRule implements ClassMatcher {
    private final String internalClassName;

    public HeaderExitRule(String internalClassName) {
        this.internalClassName = internalClassName;
    }

    public boolean matches(MatchContext context) {
        return this.internalClassName.equals(context.getInternalClassName());
    }

    public String toString() {
        return this.internalClassName;
    }
}
