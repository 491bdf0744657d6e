/*
 * Shortens a name string, logs the original and the result, and returns the result, except that
 * names matching urlPattern or containing ':' come back untouched. With a positive depth it cuts
 * trailing separator-delimited segments and returns straight away; otherwise, when useSplit is
 * set, it keeps only the first piece of a split. The pattern and the log message texts are built
 * once from the static XOR helpers.
 */
package com.fenvetra.ee.agent.resolver;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.string.PatternBuilder;

import java.util.regex.Pattern;

public class PathNameResolver
{
    private static final Pattern urlPattern = Pattern.compile(xorToString(xorChars("")));
    private int depth;
    private boolean useSplit;
    private static final String[] messages = { xorToString(xorChars("")), xorToString(xorChars("")) };

    /**
     * A depth above zero turns on both trailing-segment trimming and splitting, while zero or a
     * negative depth turns both off, so truncate then returns the name unchanged after logging it.
     */
    protected PathNameResolver(int depth)
    {
        this.depth = depth;
        this.useSplit = this.depth > 0;
    }

    /**
     * Split-only mode: depth 0 skips trimming, so truncate keeps just the first split piece.
     */
    protected PathNameResolver() {
        this.useSplit = true;

        this.depth = 0;
    }

    public String truncate(String name, ActivityLogger logger) {
        boolean b = AgentState.enabled;

        if ((matchesPattern(name)) || (hasScheme(name)))
        {
            return name;
        }

        String ret = name;
        if (this.depth > 0) {
            // Cut off up to 'depth' trailing segments
            int i = name.length();
            // Each pass moves i back to the previous separator before it, stopping when none is
            // left; for example, depth 2 ends at the second-last separator, and substring keeps
            // everything before it. With AgentState.enabled set, the loop makes a single step
            // regardless of depth.
            for (int j = this.depth; j > 0; j--)
            {
                int k = name.lastIndexOf("", i - 1);
                if ((k < 0) && (!b))
                {
                    break;
                }
                i = k;
                if (b) {
                    break;
                }
            }

            ret = name.substring(0, i);
            // When AgentState.enabled is false, the trimmed result is final and the split step
            // below is skipped.
            if (!b) {
                logger.info(String.format(messages[0], new Object[] { name, ret }));
                return ret;
            }
        }
        if (this.useSplit) {
            // Only the first element of the split is kept, so everything from the first separator
            // onward is dropped.
            ret = PatternBuilder.split(name, messages[1])[0];
        }
        logger.info(String.format(messages[0], new Object[] { name, ret }));
        return ret;
    }

    // 58 is ':'
    private boolean hasScheme(String s)
    {
        return s.indexOf(58) >= 0;
    }

    private boolean matchesPattern(String sequence) {
        return urlPattern.matcher(sequence).matches();
    }

    /**
     * XORs the first char with 0x23 only when the input is shorter than two chars, then returns
     * the same array for xorToString.
     */
    private static char[] xorChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x23;
        }
        return chars;
    }

    /**
     * Rewrites the array in place, XORing each char with a key chosen by index mod 5, and interns
     * the resulting string.
     */
    private static String xorToString(char[] chars)
    {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 127;
                    break;
                case 1:
                    key = 39;
                    break;
                case 2:
                    key = 112;
                    break;
                case 3:
                    key = 49;
                    break;
                default:
                    key = 35;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
