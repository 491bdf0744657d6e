/*
 * Keeps a set of names filled once in the static initializer and, on request, adds one class-match
 * rule per name to an instrumentation context's exclude rules. Each rule wraps a StringMatch of
 * type EQUALS on that name.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Registers exact-match rules for a fixed set of names.
 */
public class ExactMatchRegistrar
{
    /**
     * A HashSet, so duplicate names collapse to one entry and the order in which rules are added
     * is not fixed.
     */
    private static Set<String> exactMatchNames = new HashSet<String>();

    static
    {
        exactMatchNames.add(xorDecrypt("".toCharArray()));
    }

    /**
     * Appends to the context's exclude rule list rather than replacing it, so calling this twice
     * on one context adds the rules twice.
     */
    public static void addExactMatches(InstrumentationContext context)
    {
        // AgentState.matchCounter is read once on entry; when it is non-zero the loop ends right
        // after the first rule is added.
        int count = AgentState.matchCounter;
        for (Iterator<String> iter = exactMatchNames.iterator(); iter.hasNext();)
        {
            final String name = iter.next();
            context.getExcludeRules().add(new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, name)));
            if (count != 0)
            {
                break;
            }
        }
    }

    // Decodes an XOR-obfuscated string.
    private static String xorDecrypt(char[] chars) {
        int n = chars.length;
        char[] cArray = chars;
        for (int n2 = 0; n > n2; ++n2) {
            char[] cArray2 = cArray;
            int n3 = n2;
            // Each character is XORed in place with one of five keys chosen by its index mod 5;
            // the result is interned, so equal results share one instance.
            cArray2[n3] = (char)(cArray2[n3] ^ switch (n2 % 5) {
                case 0 -> 54;
                case 1 -> 59;
                case 2 -> 55;
                case 3 -> 38;
                default -> 71;
            });
        }
        return new String(cArray).intern();
    }
}
