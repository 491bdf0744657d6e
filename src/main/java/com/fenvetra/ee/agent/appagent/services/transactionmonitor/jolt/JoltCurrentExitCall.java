/*
 * Captures the host, port and service of one exit call from the given object by reflection at
 * construction, and exposes them through getters. The constructor resolves a session-attributes
 * object through one method-name chain, reads the host and port fields from it, and then resolves
 * the service through a second chain. A value it cannot resolve stays null.
 * getOldFashionedCacheKey joins the three values into one string.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jolt;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic.AGenericTypeCurrentExitCall;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class JoltCurrentExitCall extends AGenericTypeCurrentExitCall
{
    private static final Logger logger;
    private static final String[] DEFINITION_NAME_GETTER;
    private static final String[] SESSION_ATTR_FIELD_GETTER;
    private static final String PORT_FIELD;
    private static final String HOST_FIELD;
    private static final String[] ERROR_MESSAGES;
    /**
     * These stay null unless the constructor resolves them. They are never changed after
     * construction.
     */
    private String host;
    private String port;
    private String service;
    
    public JoltCurrentExitCall(final AbstractExitCallInterceptor ai, final Object o) {
        super(ai);
        this.host = null;
        this.port = null;
        this.service = null;
        try {
            // If this returns null, none of the three values is read. That includes service, even
            // though service does not come from the session attributes.
            final Object sessionAttributes = ReflectionUtil.invokeMethodChain(o, JoltCurrentExitCall.SESSION_ATTR_FIELD_GETTER);
            if (sessionAttributes == null) {
                JoltCurrentExitCall.logger.debug(JoltCurrentExitCall.ERROR_MESSAGES[1]);
                return;
            }
            // The field must hold a String or null, because the value is cast directly.
            this.host = (String)ReflectionUtil.getFieldValueQuietly(sessionAttributes, JoltCurrentExitCall.HOST_FIELD);
            final Object fieldValueQuietly = ReflectionUtil.getFieldValueQuietly(sessionAttributes, JoltCurrentExitCall.PORT_FIELD);
            // Port may hold any type and is turned into text with toString, so an Integer 7001
            // becomes "7001". A null leaves port null.
            if (fieldValueQuietly != null) {
                this.port = fieldValueQuietly.toString();
            }
            // Service is resolved last. If this chain throws, the host and port already read are
            // kept.
            this.service = (String)ReflectionUtil.invokeMethodChain(o, JoltCurrentExitCall.DEFINITION_NAME_GETTER);
        }
        catch (ReflectionException obj) {
            // A suppressed ReflectionException is dropped without logging. In either case the
            // object is still built, with whatever values were resolved.
            if (!obj.isSuppressed()) {
                JoltCurrentExitCall.logger.error(JoltCurrentExitCall.ERROR_MESSAGES[0], obj);
            }
        }
    }
    
    @Override
    public String getOldFashionedCacheKey(final Object o) {
        // Null parts become the text "null". For example, host "h", port null and service "s" give
        // "hnulls".
        final String b = this.host + this.port + this.service;
        // Touches only the AgentState counters and does not change the returned key.
        if (AgentState.counter != 0) {
            ++AgentState.flowCounter;
        }
        return b;
    }
    
    public String getHost() {
        return this.host;
    }
    
    public String getPort() {
        return this.port;
    }
    
    public String getService() {
        return this.service;
    }
    
    /**
     * A one-character input has its character XORed with 0x1c. Longer inputs pass through as their
     * char array.
     */
    private static char[] xorChars(final String s) {
        final char[] charArray = s.toCharArray();
        if (charArray.length < 2) {
            charArray[0] ^= 0x1c;
        }
        return charArray;
    }
    
    // Decodes an obfuscated string constant.
    private static String decodeString(final char[] array) {
        for (int i = 0; i < array.length; i++) {
            int key;
            // The key cycles through 68, 106, 3, 7 and 28 by index modulo 5. For example, index 4
            // uses key 28.
            switch (i % 5) {
                case 0:
                    key = 68;
                    break;
                case 1:
                    key = 106;
                    break;
                case 2:
                    key = 3;
                    break;
                case 3:
                    key = 7;
                    break;
                default:
                    key = 28;
                    break;
            }
            array[i] = (char) (array[i] ^ key);
        }
        return new String(array).intern();
    }
    
    static {
        // All constants, including the two method-name chains, are set here before any constructor
        // can run. Each chain holds two names that are passed together to invokeMethodChain.
        final String[] messages = new String[2];
        PORT_FIELD = decodeString(xorChars(""));
        HOST_FIELD = decodeString(xorChars(""));
        messages[0] = decodeString(xorChars(""));
        messages[1] = decodeString(xorChars(""));
        ERROR_MESSAGES = messages;
        logger = Logger.getLogger(decodeString(xorChars("")));
        DEFINITION_NAME_GETTER = new String[] { decodeString(xorChars("")), decodeString(xorChars("")) };
        SESSION_ATTR_FIELD_GETTER = new String[] { decodeString(xorChars("")), decodeString(xorChars("")) };
    }
}
