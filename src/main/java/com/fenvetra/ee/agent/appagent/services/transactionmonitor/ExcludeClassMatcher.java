/*
 * Matches classes by name against a StringMatch through ClassMatchRule, but one class name, fixed
 * at class load, never matches whatever the pattern says. Every instance equals every other and
 * all share one hash code, so a hash-based collection holds at most one of them regardless of
 * pattern or owner.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

class ExcludeClassMatcher extends ClassMatchRule implements ClassMatcher {
    private static final String excludedClassName;
    /**
     * Registrar that created this matcher, stored as given.
     */
    final TransactionMonitorRegistrar2 owner;

    // Reverses the XOR scrambling applied to the excluded class name.
    static {
        // Built once at class load by XORing each char with a key picked by its position modulo 5,
        // then interned.
        char[] chars = "".toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 25;
                    break;
                case 1:
                    key = 80;
                    break;
                case 2:
                    key = 29;
                    break;
                case 3:
                    key = 53;
                    break;
                default:
                    key = 34;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        excludedClassName = new String(chars).intern();
    }

    public ExcludeClassMatcher(TransactionMonitorRegistrar2 transactionMonitorRegistrar, StringMatch stringMatch) {
        super(stringMatch);
        this.owner = transactionMonitorRegistrar;
    }

    @Override
    public boolean matches(MatchContext matchContext) {
        // The excluded-name test runs first and && short-circuits, so the pattern is never
        // consulted for that class.
        return !matchContext.getClassName().equals(excludedClassName) && super.matches(matchContext.getClassName());
    }

    public void preloadClasses() throws ClassNotFoundException {
        // Forces the four matcher-related classes to load by name, throwing ClassNotFoundException
        // if one cannot be found; when AgentState.counterMode is nonzero the shared counter is
        // incremented once.
        int counter = AgentState.counter;
        Class.forName(MatchContext.class.getName());
        Class.forName(ClassMatchRule.class.getName());
        Class.forName(StringMatch.class.getName());
        Class.forName(ClassMatcher.class.getName());
        if (AgentState.counterMode != 0) {
            counter++;
            AgentState.counter = counter;
        }
    }

    @Override
    public int hashCode() {
        // Equality ignores the StringMatch and the owner, so hashCode ignores them too to stay
        // consistent with equals.
        return ExcludeClassMatcher.class.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ExcludeClassMatcher;
    }
}
