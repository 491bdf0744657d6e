/*
 * Extracts the local part of a qualified-name object, either through the IQName interface or by
 * calling a getter by reflection, and turns each reflection failure into a logged warning and an
 * empty string. The method names it calls and its log texts are encoded constants, decoded once
 * during class initialization by the two private helpers. logLocalPart passes the result of one
 * reflective getter into getLocalPart2.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.services.bciengine.templates.IQName;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class QNameUtils
{
    private static final Logger LOG;
    /**
     * qnameGetter and localPartGetter hold method names decoded in the static block. The first is
     * called on the argument of logLocalPart. The second is called on any name that getLocalPart2
     * does not settle through IQName.
     */
    public static final String qnameGetter;
    public static final String localPartGetter;
    private static final String[] messages = { decodeText(stringToChars("")), decodeText(stringToChars("")) };
    
    /**
     * Always returns the empty string; the getter result is passed to getLocalPart2 without
     * keeping its value, and a reflection failure here is logged with messages[1] unless the
     * exception reports itself as suppressed.
     */
    public static String logLocalPart(final Object qname) {
        try {
            getLocalPart2(ReflectionUtil.invokeMethod(qname, QNameUtils.qnameGetter));
        }
        catch (ReflectionException reflectionException) {
            if (!reflectionException.isSuppressed()) {
                QNameUtils.LOG.warn(QNameUtils.messages[1] + qname, reflectionException);
            }
        }
        return "";
    }
    
    public static String getLocalPart2(final Object name) {
        if (name == null) {
            return "";
        }
        try {
            String localPart;
            if (name instanceof IQName) {
                localPart = ((IQName)name).getLocalPart();
                // For an IQName, the interface value is returned only when AgentState.mode is 0;
                // in any other mode the reflective getter below is called as well and its value
                // replaces it.
                if (AgentState.mode == 0) {
                    return localPart;
                }
            }
            localPart = (String)ReflectionUtil.invokeMethod(name, QNameUtils.localPartGetter);
            return localPart;
        }
        catch (ReflectionException ex) {
            if (!ex.isSuppressed()) {
                QNameUtils.LOG.warn(QNameUtils.messages[0] + name, ex);
            }
            return "";
        }
    }
    
    static {
        qnameGetter = decodeText(stringToChars(""));
        localPartGetter = decodeText(stringToChars(""));
        LOG = Logger.getLogger(decodeText(stringToChars("")));
    }
    
    // Prepares an encoded string constant for decoding.
    private static char[] stringToChars(final String arg0) {
        final char[] chars = arg0.toCharArray();
        if (chars.length < 2) {
            final char[] array = chars;
            final int n = 0;
            array[n] ^= '0';
        }
        return chars;
    }
    
    // Decodes a string constant with a repeating five-character XOR key.
    private static String decodeText(final char[] chars) {
        char[] decoded = chars;
        for (int len = decoded.length, i = 0; i < len; ++i) {
            final char okey = decoded[i];
            int key;
            switch (i % 5) {
                case 0: {
                    key = 'e';
                    break;
                }
                case 1: {
                    key = ']';
                    break;
                }
                case 2: {
                    key = '\u001f';
                    break;
                }
                case 3: {
                    key = ',';
                    break;
                }
                default: {
                    key = '0';
                    break;
                }
            }
            decoded[i] = (char)(okey ^ key);
        }
        return new String(decoded).intern();
    }
}
