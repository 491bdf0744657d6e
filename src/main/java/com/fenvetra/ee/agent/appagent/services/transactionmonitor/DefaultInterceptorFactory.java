/*
 * Decides which methods may be instrumented. A method is rejected when its name starts with a
 * fixed prefix, when its name is in a fixed set, or when any parameter type is in a fixed set of
 * type names. Both sets are static and filled once by the static initializer, and type names are
 * normalized with TypeNameUtil before they are stored. matches adapts the name-and-descriptor form
 * into a MethodInfo with null as its first argument, so both entry points apply the same checks.
 * Every instance equals every other, and all instances share one hash code taken from the static
 * name set.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodInfo;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.TypeInfo;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.TypeNameUtil;
import com.fenvetra.protocol.agent.util.AgentState;

import java.util.HashSet;
import java.util.Set;

public class DefaultInterceptorFactory extends MethodFilter {
    /**
     * Exact method names that are rejected. As a HashSet, repeated entries collapse into one.
     */
    private static Set<String> excludedNames = new HashSet();
    /**
     * Normalized parameter type names. A single matching parameter is enough to reject the method.
     */
    private static Set<String> excludedTypeNames = new HashSet();
    /**
     * A method whose name starts with this prefix is rejected before either set is consulted.
     */
    private static final String EXCLUDED_PREFIX = unscrambleToString(scrambleToChars(""));

    static {
        excludedNames.add(unscrambleToString(scrambleToChars("")));
        excludedNames.add(unscrambleToString(scrambleToChars("")));
        excludedNames.add(unscrambleToString(scrambleToChars("")));
        excludedNames.add(unscrambleToString(scrambleToChars("")));
        excludedNames.add(unscrambleToString(scrambleToChars("")));
        excludedNames.add(unscrambleToString(scrambleToChars("")));
        excludedNames.add(unscrambleToString(scrambleToChars("")));
        excludedNames.add(unscrambleToString(scrambleToChars("")));
        excludedNames.add(unscrambleToString(scrambleToChars("")));
        excludedNames.add(unscrambleToString(scrambleToChars("")));
        excludedNames.add(unscrambleToString(scrambleToChars("")));
        excludedNames.add(unscrambleToString(scrambleToChars("")));
        excludedNames.add(unscrambleToString(scrambleToChars("")));
        excludedNames.add(unscrambleToString(scrambleToChars("")));
        excludedNames.add(unscrambleToString(scrambleToChars("")));
        excludedNames.add(unscrambleToString(scrambleToChars("")));
        excludedNames.add(unscrambleToString(scrambleToChars("")));
        excludedTypeNames.add(TypeNameUtil.normalize(unscrambleToString(scrambleToChars(""))));
        excludedTypeNames.add(TypeNameUtil.normalize(unscrambleToString(scrambleToChars(""))));
        excludedTypeNames.add(TypeNameUtil.normalize(unscrambleToString(scrambleToChars(""))));
        excludedTypeNames.add(TypeNameUtil.normalize(unscrambleToString(scrambleToChars(""))));
        excludedTypeNames.add(TypeNameUtil.normalize(unscrambleToString(scrambleToChars(""))));
        excludedTypeNames.add(TypeNameUtil.normalize(unscrambleToString(scrambleToChars(""))));
        excludedTypeNames.add(TypeNameUtil.normalize(unscrambleToString(scrambleToChars(""))));
        excludedTypeNames.add(TypeNameUtil.normalize(unscrambleToString(scrambleToChars(""))));
        excludedTypeNames.add(TypeNameUtil.normalize(unscrambleToString(scrambleToChars(""))));
        excludedTypeNames.add(TypeNameUtil.normalize(unscrambleToString(scrambleToChars(""))));
        excludedTypeNames.add(TypeNameUtil.normalize(unscrambleToString(scrambleToChars(""))));
    }

    @Override
    public boolean matches(String methodName, String descriptor) {
        return isEligibleForInstrumentation(new MethodInfo(null, methodName, descriptor));
    }

    /**
     * The checks run in this order: prefix, then name set, then each parameter type in declaration
     * order. The first hit returns false. A method whose name passes both name checks and whose
     * parameter list is empty yields true.
     */
    public boolean isEligibleForInstrumentation(MethodInfo mi) {
        int i = AgentState.filterFlag;
        if (mi.getName().startsWith(EXCLUDED_PREFIX)) {
            return false;
        }
        if (excludedNames.contains(mi.getName())) {
            return false;
        }

        TypeInfo[] types = mi.getParameterTypes();
        for (TypeInfo p : types) {
            if (excludedTypeNames.contains(p.getName())) {
                return false;
            }
            if (i != 0) {
                break;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object f) {
        // Equality is by type only. Because instanceof is used, any DefaultInterceptorFactory,
        // including a subclass, equals any other.
        return (f != null) && ((f instanceof DefaultInterceptorFactory));
    }

    @Override
    public int hashCode() {
        // Agrees with equals, because every instance reads the same static set and so produces the
        // same value.
        return excludedNames.hashCode();
    }

    public void loadReferencedClasses() throws ClassNotFoundException {
        // Forces both classes to load now. If either cannot be found, the ClassNotFoundException
        // is thrown from this call.
        Class.forName(MethodInfo.class.getName());
        Class.forName(TypeInfo.class.getName());
    }

    // Decodes an obfuscated string constant (first step).
    private static char[] scrambleToChars(String s) {
        char[] chars = s.toCharArray();
        // Changes only a one-character input, by XOR with a fixed key.
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 'o');
        }
        return chars;
    }

    // Decodes an obfuscated string constant (second step).
    private static String unscrambleToString(char[] chars) {
        int length = chars.length;

        char c;

        // The XOR key is chosen by index mod 5, so the sixth char (index 5) uses the same key as
        // the first.
        for (int i = 0; i < length; i++) {
            c = chars[i];
            switch (i % 5) {
                case 0:
                    c = (char) (c ^ 0x5B);
                    break;
                case 1:
                    c = (char) (c ^ 0x52);
                    break;
                case 2:
                    c = (char) (c ^ 0x34);
                    break;
                case 3:
                    c = (char) (c ^ 0x1);
                    break;
                default:
                    c = (char) (c ^ 0x6F);
            }
            chars[i] = c;
        }

        return (new String(chars)).intern();
    }
}
