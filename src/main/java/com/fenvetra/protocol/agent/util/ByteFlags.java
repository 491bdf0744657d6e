/*
 * Merges small flag bytes into a value that may be wrapped in a CrossAppBreadCrumb. applyFlags
 * takes the breadcrumb's inner value, ORs it with the incoming byte when both are Bytes, then
 * writes the result back into the breadcrumb or returns it directly. A combined value of zero
 * becomes null. flagsOf packs four booleans into such a byte, and wrapFlag passes bit 1 or nothing
 * into applyFlags.
 */
package com.fenvetra.protocol.agent.util;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CrossAppBreadCrumb;
import org.apache.log4j.Logger;

public class ByteFlags {

    public static Object wrapFlag(Object obj, boolean isFlag) {
        return applyFlags(obj, isFlag ? Byte.valueOf((byte)1) : null);
    }

    public static Object applyFlags(Object obj, Byte other) {
        Object result = null;
        Object normal = obj;
        if (obj instanceof CrossAppBreadCrumb) {
            normal = ((CrossAppBreadCrumb) obj).getValue();
        }

        // A missing side yields the other side unchanged, so two nulls give null.
        if (normal == null) {
            result = other;
        } else if (other == null) {
            result = normal;
        } else {
            if (normal instanceof Byte) {
                result = combineFlags((Byte)normal, other);
            } else {
                // log and ignore
                log.warn(warnMessage);
                // An existing non-Byte value is dropped and replaced by the incoming flags.
                result = other;
            }
        }

        if (obj instanceof CrossAppBreadCrumb) {
            ((CrossAppBreadCrumb)obj).setValue(normalizeFlag(result));
            // The same breadcrumb is returned, mutated in place, rather than a new object.
            result = obj;
        } else {
            result = normalizeFlag(result);
        }

        return result;
    }

    private static Object combineFlags(Byte b1, Byte b2) {
        // For example, 4 | 1 gives 5, while 0 | 0 gives 0, which normalizes to null.
        return normalizeFlag((byte)(b1 | b2));
    }

    private static Object normalizeFlag(Object result) {
        if (result instanceof Byte && ((byte)result) == emptyValue) {
            return null;
        } else {
            return result;
        }
    }

    /**
     * Bits are 1 for method begin, 2 for trace info, 4 for start and 8 for async. All false
     * returns Byte 0 rather than null, because this method does not normalize.
     */
    public static Object flagsOf(boolean isStart, boolean async, boolean isOnMethodBegin, boolean includesTraceInfo) {
        byte result = 0;
        if (isStart) result |= 4;
        if (async) result |= 8;
        if (isOnMethodBegin) result |= 1;
        if (includesTraceInfo) result |= 2;
        return Byte.valueOf(result);
    }

    static Logger log = Logger.getLogger(xorDecode(toXoredChars("")));
    private static final String warnMessage = xorDecode(toXoredChars(""));

    /**
     * Zero is treated as "no flags" and is replaced by null.
     */
    private static byte emptyValue = 0;

    private static char[] toXoredChars(String s)
    {
        char[] cs = s.toCharArray();
        if(cs.length < 2)
            cs[0] = (char)(cs[0] ^ 40);
        return cs;
    }

    // XORs each char with a key cycling through 9, 77, 62, 21, 40
    private static String xorDecode(char ac[])
    {
        int i = 0;
        char ac1[] = ac;
        // Overwrites the passed array in place before building the interned string.
        for(int j = ac1.length; j > i; i++)
            ac1[i] = (char)(ac1[i] ^ ((i % 5) == 0 ? 9 : (i % 5) != 1 ? (i % 5) != 2 ? (i % 5) != 3 ? 40 : 21 : 62 : 77));

        return (new String(ac1)).intern();
    }

}
