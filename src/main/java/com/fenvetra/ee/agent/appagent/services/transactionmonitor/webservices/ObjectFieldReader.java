/*
 * Extracts web-service identity from an intercepted call. The constructor reads nested fields by
 * reflection from the first call argument and from the invoked object, and stores them as the
 * operation name, service name and transport URL. The getters only return those stored values. All
 * texts, including field paths and log messages, are built once in the static initializer, before
 * any instance exists.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

/**
 * This class is used by BT Rules Interceptors classes.
 * Its purpose is to read the contents of object fields of the invoked and parameter objects.
 */
public class ObjectFieldReader implements WebServiceInfo {

    public static final Logger logger;
    /**
     * Each array is a path of field names that ReflectionUtil.getNestedValue walks in order. The
     * first is walked from the invoked object, the second from the first argument, and the last
     * from the invoked object again to reach a String.
     */
    public static final String[] invokedObjectFieldNames;
    public static final String[] paramFieldNames;
    public static final String[] stringFieldNames;

    private String objectValue;
    private String fieldValue;
    private String paramValue;
    /**
     * Log prefixes as the constructor uses them: index 2 before the operation, 3 before the
     * service, 0 before the transport URL, and 1 for the failure warning.
     */
    private static final String[] messages = {decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare(""))};

    static {
        logger = Logger.getLogger(decode(prepare("")));
        invokedObjectFieldNames = new String[]{decode(prepare("")), decode(prepare("")), decode(prepare(""))};
        paramFieldNames = new String[]{decode(prepare("")), decode(prepare(""))};
        stringFieldNames = new String[]{decode(prepare("")), decode(prepare("")), decode(prepare("")),
                decode(prepare(""))};
    }

    /**
     * Create a new field reader from the instrumented context
     *
     * @param env instrumented context
     */
    public ObjectFieldReader(MethodExecutionEnvironment env) {
        // Any exception, such as a call with no arguments or a non-String at the end of the field
        // path, is logged as a warning and stops the remaining reads. Values read before the
        // failure are kept and the later ones stay null.
        try {
            Object param  = ReflectionUtil.getNestedValue(env.getParamValues()[0], paramFieldNames);
            // QNameUtils reduces the object found at the parameter field path to its local part,
            // which becomes the operation name.
            paramValue= QNameUtils.getLocalPart2(param);
            if(logger.isDebugEnabled()) {
                logger.debug(messages[2] + paramValue);
            }

            Object invoked = ReflectionUtil.getNestedValue(env.getInvokedObject(), invokedObjectFieldNames);
            objectValue = QNameUtils.getLocalPart2(invoked);

            if(logger.isDebugEnabled()) {
                logger.debug(messages[3] + objectValue);
            }

            fieldValue = (String) ReflectionUtil.getNestedValue(env.getInvokedObject(), stringFieldNames);
            if(logger.isDebugEnabled()) {
                logger.debug(messages[0] + fieldValue);
            }
        } catch(Exception e) {
            logger.warn(messages[1], e);
        }
    }

      public String getServiceName() {
        return objectValue;
    }

    public String getTransportUrl() {
        return fieldValue;
    }

    public String getOperationName() {
        return paramValue;
    }

      public String getSoapAction()  {
        // No SOAP action is extracted, so callers always get null.
        return null;
    }

    // Flips the first character of texts shorter than two characters.
    private static char[] prepare(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 5;
        }
        return chars;
    }

    // Undoes the position-keyed XOR applied to the stored text.
    private static String decode(char[] chars) {
        // Works in place on the array from prepare, then builds a new interned String from it.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 91;
                    break;
                case 1:
                    key = 121;
                    break;
                case 2:
                    key = 72;
                    break;
                case 3:
                    key = 100;
                    break;
                default:
                    key = 5;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
