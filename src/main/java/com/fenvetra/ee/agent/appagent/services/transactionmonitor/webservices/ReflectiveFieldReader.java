/*
 * Reads one field, named by the static fieldName, from any object through ReflectionUtil and
 * returns it as text. A missing value or failed read becomes an empty string, so callers never get
 * null; reflection errors are logged at warn level unless the exception reports itself as
 * suppressed.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class ReflectiveFieldReader {
    private static final Logger log;

    public static final String fieldName;
    private static final String warnPrefix;

    Object target = null;

    /**
     * Besides storing the target, flips the shared AgentState.toggleFlag whenever
     * AgentState.toggleCounter is nonzero, so each construction changes that global.
     */
    public ReflectiveFieldReader(Object target) {
        boolean toggle = AgentState.toggleFlag;
        this.target = target;
        if (AgentState.toggleCounter != 0) {
            AgentState.toggleFlag = !toggle;
        }
    }

    /**
     * Read the value of the named field from the target object
     */
    public String readFieldValue()
    {
        try {
            Object val = ReflectionUtil.getFieldValue(this.target, fieldName);
            // A null field value maps to "" instead of the text "null" that String.valueOf would
            // give.
            if (val == null) {
                return "";
            }
            return String.valueOf(val);
        } catch (ReflectionException ex) {
            if (!ex.isSuppressed()) {
                log.warn(warnPrefix + ex.getMessage(), ex);
            }
        }
        return "";
    }

    static {
        fieldName = fromXorChars(toXorChars(""));
        warnPrefix = fromXorChars(toXorChars(""));
        log = Logger.getLogger(fromXorChars(toXorChars("")));
    }
    /**
     * Copies the string to a new array; an input shorter than two chars also has element 0 XORed
     * with 0x7a before fromXorChars applies its index-keyed pass.
     */
    private static char[] toXorChars(String s) {
        char[] xored = s.toCharArray();

        if (xored.length < 2) {
            xored[0] ^= 0x7a;
        }
        return xored;
    }
    private static String fromXorChars(char[] xored) {
        for (int i = 0, ii = xored.length; i < ii; i++) {
            switch (i % 5) {
                case 0: {
                    xored[i] ^= 0x59;
                    break;
                }
                case 1: {
                    xored[i] ^= 0x53;
                    break;
                }
                case 2: {
                    xored[i] ^= 0x79;
                    break;
                }
                case 3: {
                    xored[i] ^= 0x5D;
                    break;
                }
                default: {
                    xored[i] ^= 0x7A;
                    break;
                }
            }
        }
        return new String(xored).intern();
    }
}
