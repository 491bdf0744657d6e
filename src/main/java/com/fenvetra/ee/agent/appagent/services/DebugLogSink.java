/*
 * Logs each message at debug level through the logger from AgentServiceLocator, placing it between
 * two fixed strings built once at class load by charsToString. When the shared
 * AgentState.debugFlag is nonzero at call time, the message is still logged and AgentState.counter
 * is then incremented.
 */
package com.fenvetra.ee.agent.appagent.services;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.collections.MapFactory2;

/**
 * Writes each received item to the debug log.
 */
class DebugLogSink implements MapFactory2 {
    /**
     * Built once at class load; log puts element 1 before the message and element 0 after it.
     */
    private static final String[] decodedStrings = new String[]{charsToString("".toCharArray()), charsToString("".toCharArray())};

    private DebugLogSink() {
    }

    public void log(Object msg) {
        boolean debugFlag = AgentState.debugFlag != 0;
        AgentServiceLocator.getLogger().debug(decodedStrings[1] + msg + decodedStrings[0]);
        if (debugFlag) {
            AgentState.counter++;
        }
    }

    /**
     * Lets code in this package create an instance even though the no-argument constructor is
     * private; the marker argument is ignored.
     */
    DebugLogSink(ConstructorMarker access) {
        this();
    }

    // Decodes an obfuscated string constant: XOR with a repeating five-value key.
    private static String charsToString(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            char key;
            // The key is chosen by position modulo 5; for example, index 7 gives 7 % 5 = 2, which
            // selects key 37.
            switch (i % 5) {
                case 0: {
                    key = 17;
                    break;
                }
                case 1: {
                    key = 63;
                    break;
                }
                case 2: {
                    key = 37;
                    break;
                }
                case 3: {
                    key = 91;
                    break;
                }
                default: {
                    key = 12;
                    break;
                }
            }
            // XOR is applied in place, so the array the caller passed in is changed.
            chars[i] = (char)(chars[i] ^ key);
        }
        // Interning returns the JVM's canonical instance, so equal results share one String
        // object.
        return new String(chars).intern();
    }
}
