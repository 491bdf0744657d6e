/*
 * Reads and writes a String on application objects through ReflectionUtil, taking the method names
 * from parallel arrays indexed by mode 0 or 1. The Safely wrappers catch a ReflectionException,
 * log it, and return null or false. Writing in mode 0 sets the value on one nested object. Mode 1
 * either updates a target of one specific class directly or walks two nested objects and sets the
 * value on them.
 */
package com.fenvetra.ee.agent.appagent.services.logmonitoring.guidmonitor;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class GuidAccessor {
    private static final Logger logger = Logger.getLogger(decodeString(decodeChars("")));

    /**
     * Indexes 5 and 6 prefix the read and write failure logs, index 2 is a class name compared
     * with the target's class name, and indexes 0, 1, 3 and 4 are method names used by mode 1.
     */
    private static final String[] msgs = {
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars(""))
    };

    /**
     * getterNames, targetNames and setterNames are parallel arrays: entry 0 serves mode 0 and
     * entry 1 serves mode 1.
     */
    private static final String[] getterNames = {
            decodeString(decodeChars("")),
            decodeString(decodeChars(""))
    };
    private static final String[] targetNames = {
            decodeString(decodeChars("")),
            decodeString(decodeChars(""))
    };
    private static final String[] setterNames = {
            decodeString(decodeChars("")),
            decodeString(decodeChars(""))
    };
    private static final Class[][] parameterTypes_method = {
            GuidConstants.GET_PARAM_TYPES,
            GuidConstants.SET_PARAM_TYPES_ONE
    };
    private static final String[] fieldNames = {
            decodeString(decodeChars("")),
            decodeString(decodeChars(""))
    };

    /**
     * Null means either that the getter returned null or that the call failed. A non-suppressed
     * failure is logged as an error, and is logged again at debug level only when debugFlag is
     * nonzero; a suppressed failure goes to debug alone.
     */
    public static String readStringSafely(Object obj, int index) {
        try {
            return readString(obj, index);
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                logger.error(msgs[5] + e.getStackTrace());
                if (AgentState.debugFlag == 0) {
                    return null;
                }
            }
            logger.debug(msgs[5] + e.getStackTrace());
            return null;
        }
    }

    /**
     * A null value counts as success, because writeString returns before making any call.
     */
    public static boolean writeStringSafely(String value, Object target, int index) {
        try {
            writeString(value, target, index);
            return true;
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                logger.error(msgs[6] + e.getStackTrace());
                if (AgentState.debugFlag == 0) {
                    return false;
                }
            }
            logger.debug(msgs[6] + e.getStackTrace());
            return false;
        }
    }

    public static String readString(Object obj, int index) throws ReflectionException {
        Object requestAgent = ReflectionUtil.invokeMethod(obj, getterNames[index]);
        return (String) requestAgent;
    }

    /**
     * Any index other than 0 or 1 returns without making a call.
     */
    public static void writeString(String value, Object target, int index) throws ReflectionException {
        int debugFlag = AgentState.debugFlag;
        if (value == null) {
            return;
        }

        if (index == 1) {
            Object prevPointer = null;
            Object currentPointer = null;
            Object[] methodParams = new Object[]{value};

            // a matching target class is updated directly and the nested objects are skipped
            setOnTarget:
            {
                // With debugFlag 0 the labelled block is left here; a nonzero flag also runs the
                // nested-object path below.
                if (target.getClass().getName().equals(msgs[2])) {
                    ReflectionUtil.invokeMethod(target, msgs[1],
                            parameterTypes_method[index], methodParams);

                    if (debugFlag == 0)
                        break setOnTarget;
                }

                // A null result from msgs[4] ends the write without touching anything nested.
                prevPointer = ReflectionUtil.invokeMethod(target, msgs[4]);

                if (prevPointer != null) {
                    currentPointer = ReflectionUtil.invokeMethod(prevPointer, targetNames[index]);

                    ReflectionUtil.invokeMethod(currentPointer, setterNames[index],
                            parameterTypes_method[index], methodParams);

                    // The value also goes onto prevPointer only if its class has a method named
                    // msgs[0]; in that case the msgs[3] call on currentPointer needs a nonzero
                    // debugFlag, otherwise that call always runs.
                    if (ReflectionUtil.hasMethod(prevPointer.getClass(), msgs[0])) {
                        ReflectionUtil.invokeMethod(prevPointer, setterNames[index],
                                parameterTypes_method[index], methodParams);

                        if (debugFlag != 0) {
                            ReflectionUtil.invokeMethod(currentPointer, msgs[3]);
                        }
                    } else
                        ReflectionUtil.invokeMethod(currentPointer, msgs[3]);

                    // msgs[3] runs on prevPointer last, after currentPointer has been handled.
                    ReflectionUtil.invokeMethod(prevPointer, msgs[3]);
                }
            }
        }

        if (index == 0) {
            Object currentPointer = ReflectionUtil.invokeMethod(target, targetNames[index]);

            Object[] methodParams = new Object[]{value};

            // write the value through the setter of the nested object
            ReflectionUtil.invokeMethod(currentPointer, setterNames[index],
                    parameterTypes_method[index], methodParams);
        }
    }

    /**
     * Only arrays shorter than two characters change here: their first character is XORed with an
     * extra constant.
     */
    private static char[] decodeChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 67;
        }
        return chars;
    }

    /**
     * Each character is XORed in place with one of five keys chosen by its position modulo 5, so
     * positions 0, 5 and 10 share a key; interning makes equal results the same instance.
     */
    private static String decodeString(char[] chars) {
        int len = chars.length;
        for (int i = 0; len > i; i++) {
            chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? '\"' : i % 5 == 1 ? 'g' : i % 5 == 2 ? 'R' : i % 5 == 3 ? 29 : 67));
        }
        return new String(chars).intern();
    }
}
