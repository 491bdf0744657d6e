/*
 * Reads web service call details from an arbitrary target object by reflection. Each resolve
 * method reads named fields, or invokes a named method, through ReflectionUtil, using names
 * decoded in the static initializer. Every method that catches ReflectionException returns an
 * empty string on failure and logs a warning unless the exception is suppressed, so callers never
 * receive that exception. resolveServiceName falls back through getDefaultName to
 * resolveServiceUri when its nested field is null. resolveServiceTag always throws
 * UnsupportedOperationException.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class WebServiceReflectionAccessor implements ExitCall
{
    private static final Logger logger;
    public static final String targetServiceField;
    public static final String rawNameField;
    public static final String invokedNameField;
    public static final String targetClassField;
    public static final String defaultPortName;
    public static final String endpointField;
    public static final String unusedName;
    /**
     * The object that every resolve method inspects. It is set in the constructor and not
     * reassigned anywhere in this class.
     */
    private Object target;
    public static final String operationField;
    public static final String portField;
    /**
     * A one-element argument list holding defaultPortName, passed to the invoked method in
     * resolveServiceParameters. It is built last in the static block, after defaultPortName has
     * been set.
     */
    private static final Object[] invokeArgs;
    private static final String[] decodedStrings;
    
    public WebServiceReflectionAccessor(final Object target) {
        super();
        this.target = target;
    }
    
    /**
     * Walks three levels: the targetClassField field of the target, then endpointField on that
     * object, then operationField on the result. A non-null result is cast to String; a null one
     * falls back to the raw name read by resolveServiceUri.
     */
    public String resolveServiceName() {
        try {
            final Object service = ReflectionUtil.getFieldValue(this.target, WebServiceReflectionAccessor.targetClassField);
            final Object endpoint = ReflectionUtil.getFieldValue(service, WebServiceReflectionAccessor.endpointField);
            final Object name = ReflectionUtil.getFieldValue(endpoint, WebServiceReflectionAccessor.operationField);
            if (name != null) {
                return (String)name;
            }
            return this.getDefaultName();
        }
        catch (ReflectionException ex) {
            // A suppressed exception is dropped without logging, but either way the caller gets
            // "".
            if (!ex.isSuppressed()) {
                WebServiceReflectionAccessor.logger.warn(WebServiceReflectionAccessor.decodedStrings[3] + ex.getMessage(), ex);
            }
            return "";
        }
    }
    
    public String getDefaultName() {
        return this.resolveServiceUri();
    }
    
    /**
     * Returns "" when the service field is null or reflection fails. If the service exists but its
     * operationField value is null, the result is null rather than "".
     */
    public String resolveServiceHost() {
        try {
            final Object service = ReflectionUtil.getFieldValue(this.target, WebServiceReflectionAccessor.targetServiceField);
            if (service == null) {
                return "";
            }
            return (String)ReflectionUtil.getFieldValue(service, WebServiceReflectionAccessor.operationField);
        }
        catch (ReflectionException ex) {
            if (!ex.isSuppressed()) {
                WebServiceReflectionAccessor.logger.warn(WebServiceReflectionAccessor.decodedStrings[2] + ex.getMessage(), ex);
            }
            return "";
        }
    }
    
    public String resolveServiceTag() {
        throw new UnsupportedOperationException();
    }
    
    /**
     * A single-level read of rawNameField, cast to String, so a null field value comes back as
     * null. resolveServiceNamespace, by contrast, maps null to "".
     */
    public String resolveServiceUri() {
        try {
            return (String)ReflectionUtil.getFieldValue(this.target, WebServiceReflectionAccessor.rawNameField);
        }
        catch (ReflectionException ex) {
            if (!ex.isSuppressed()) {
                WebServiceReflectionAccessor.logger.warn(WebServiceReflectionAccessor.decodedStrings[4] + ex.getMessage(), ex);
            }
            return "";
        }
    }
    
    public String resolveServiceParameters() {
        try {
            // Invokes the method named invokedNameField on the target with the STRING_PARAM flag
            // and the one-element invokeArgs, then casts the return value to String.
            return (String)ReflectionUtil.invokeMethod(this.target, WebServiceReflectionAccessor.invokedNameField, ReflectionFlags.STRING_PARAM, WebServiceReflectionAccessor.invokeArgs);
        }
        catch (ReflectionException ex) {
            if (!ex.isSuppressed()) {
                WebServiceReflectionAccessor.logger.warn(WebServiceReflectionAccessor.decodedStrings[1] + ex.getMessage(), ex);
            }
            return "";
        }
    }
    
    public String resolveServiceNamespace() {
        // Starts as "" and is replaced only by a non-null portField value. As a result, a null
        // service, a null port or a reflection failure each yield "" and never null.
        String portName = "";
        try {
            final Object service = ReflectionUtil.getFieldValue(this.target, WebServiceReflectionAccessor.targetServiceField);
            if (service != null) {
                portName = (String)ReflectionUtil.getFieldValue(service, WebServiceReflectionAccessor.portField);
                if (portName == null) {
                    portName = "";
                }
            }
        }
        catch (ReflectionException ex) {
            if (!ex.isSuppressed()) {
                WebServiceReflectionAccessor.logger.warn(WebServiceReflectionAccessor.decodedStrings[0] + ex.getMessage(), ex);
            }
        }
        return portName;
    }
    
    static {
        unusedName = decode(toXorChars(""));
        invokedNameField = decode(toXorChars(""));
        targetClassField = decode(toXorChars(""));
        targetServiceField = decode(toXorChars(""));
        operationField = decode(toXorChars(""));
        rawNameField = decode(toXorChars(""));
        portField = decode(toXorChars(""));
        defaultPortName = decode(toXorChars(""));
        endpointField = decode(toXorChars(""));
        // Warning prefixes by index: 0 for the namespace, 1 for the parameters, 2 for the host, 3
        // for the name and 4 for the URI.
        decodedStrings = new String[] { decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")) };
        logger = Logger.getLogger(decode(toXorChars("")));
        invokeArgs = new Object[] { WebServiceReflectionAccessor.defaultPortName };
    }
    
    // Applies the extra XOR step to single-character constants.
    private static char[] toXorChars(final String s) {
        // A one-character array gets an extra XOR with '*', which is the same character as this
        // class's index-4 key in decode.
        final char[] charArray = s.toCharArray();
        if (charArray.length < 2) {
            final char[] array = charArray;
            final int n = 0;
            array[n] ^= '*';
        }
        return charArray;
    }
    
    // Reverses the rolling XOR encoding of string constants.
    private static String decode(final char[] array) {
        // XORs in place with five keys cycled by n % 5. In a six-character array, positions 0 and
        // 5 both take the index-0 key.
        char[] array2 = array;
        int length = array2.length;
        int n = 0;
        while (length > n) {
            final char[] array3 = array2;
            final int n2 = n;
            char c = '\0';
            switch (n % 5) {
                case 0: {
                    c = '\u001a';
                    break;
                }
                case 1: {
                    c = 'q';
                    break;
                }
                case 2: {
                    c = '\u0018';
                    break;
                }
                case 3: {
                    c = '5';
                    break;
                }
                default: {
                    c = '*';
                    break;
                }
            }
            array3[n2] ^= c;
            length = (array2 = array).length;
            ++n;
        }
        return new String(array).intern();
    }
}
