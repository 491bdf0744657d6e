/*
 * Method filter for the instrumentation engine that accepts what AnyMethodFilter accepts, except
 * classes whose names exactly equal one of a fixed list. All instances compare equal and share one
 * hash code, so a set or map keyed by filters keeps at most one of them.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.AnyMethodFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;

class ExcludedClassMatcher extends AnyMethodFilter {

    /**
     * Class names that this matcher never matches.
     */
    private final static String[] EXCLUDED_PACKAGES = new String[]{
            decodeString("".toCharArray()),
            decodeString("".toCharArray()),
    };

    final TransactionMonitorRegistrar2 registrar;

    ExcludedClassMatcher(TransactionMonitorRegistrar2 registrar) {
        this.registrar = registrar;
    }

    @Override
    public boolean matches(MatchContext matchContext) {
        // Comparison is exact, case-sensitive equality, so a nested class of an excluded name is
        // not excluded by this loop.
        String className = matchContext.getClassName();
        for (String excludedClass : EXCLUDED_PACKAGES) {
            if (className.equals(excludedClass)) {
                return false;
            }
        }
        return super.matches(matchContext);
    }

    /**
     * Kept consistent with equals: since any two instances are equal, they must share this hash.
     */
    @Override
    public int hashCode() {
        // Returns the same hashCode for all
        return ExcludedClassMatcher.class.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Returns the same equals for all
        return obj instanceof ExcludedClassMatcher;
    }

    /**
     * Reverses the XOR masking applied to the string constants.
     */
    private static String decodeString(char[] chars) {
        // Each char is XORed in place with a key chosen by its index mod 5, so index 7 uses 76;
        // the result is interned.
        for (int i = 0, n = chars.length; i < n; i++) {
            chars[i] ^= i % 5 == 0 ? 125
                : i % 5 == 1 ? 77
                : i % 5 == 2 ? 76
                : i % 5 == 3 ? 3
                : 90;
        }
        return new String(chars).intern();
    }

}
