/*
 * Decides whether a class should be instrumented by rejecting any class name that starts with one
 * of its excluded prefixes. The prefix set is filled once, in the constructor, with a single
 * constant built by decodeString at class load, and nothing else adds to it.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;

import java.util.HashSet;
import java.util.Set;

class ClassExclusionFilter implements ClassMatcher {
    private final Set<String> excludedPrefixes = new HashSet<String>();
    final TransactionMonitor2 owner;

    private static final String strings = decodeString("");

    ClassExclusionFilter(TransactionMonitor2 owner) {
        this.owner = owner;
        this.excludedPrefixes.add(strings);
    }

    /**
     * Uses only the class name from the match context, so two contexts with the same name always
     * get the same answer.
     */
    public boolean matches(MatchContext matchContext) {
        return acceptsClassName(matchContext.getClassName());
    }

    /**
     * Returns false on the first prefix that matches and true only after every prefix has been
     * checked; a null className throws NullPointerException.
     */
    public boolean acceptsClassName(String className) {
        for (String prefix : excludedPrefixes) {
            if (className.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every instance hashes alike and equals every other instance, whatever its owner, so a
     * hash-based set of matchers keeps at most one.
     */
    @Override
    public int hashCode() {
        return ClassExclusionFilter.class.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof ClassExclusionFilter;
    }

    /**
     * Loads and initializes MatchContext before the first match, throwing ClassNotFoundException
     * if it cannot be found.
     */
    public void initializeClass() throws ClassNotFoundException {
        Class.forName(MatchContext.class.getName());
    }

    /**
     * XORs each character with one of five constants chosen by its position modulo 5, then interns
     * the result.
     */
    private static String decodeString(String string) {
        char[] chars = string.toCharArray();
        for (int i = 0, j = chars.length; i < j; i++) {
            chars[i] = (char) (chars[i] ^ (char) (i % 5 == 0 ? 0x03 : i % 5 == 1 ? 0x34
                    : i % 5 == 2 ? 0x04 : i % 5 == 3 ? 0x14
                    : 0x6A));
        }
        return new String(chars).intern();
    }
}
