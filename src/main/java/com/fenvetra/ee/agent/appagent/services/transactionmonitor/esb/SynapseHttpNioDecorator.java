/*
 * Before the intercepted method runs, copies a header value from an object reachable through the
 * invoked object onto the method's first argument. The chain starts with a declared field of the
 * invoked object and a one-String method called on it with defaultArgs. It then takes a declared
 * field of that result and, from it, the field named strings[9], whose value is set on the first
 * argument under the same name. Each missing link is logged as a warning and ends the hook; no
 * state is returned, and the end hook does nothing.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.esb;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.WebServiceNameResolver;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class SynapseHttpNioDecorator  extends BaseInterceptor {

    private static final String[] strings;

    private static final String name;

    private static final String description;

    private static final int interceptorId;

    private static final Logger log;

    /**
     * Instance initializers run after the static block has filled strings, so this sees the
     * decoded value; the same one-element array is reused on every call as the single String
     * argument.
     */
    private final Object[] defaultArgs = {strings[10]};

    static {
        String[] values = new String[11];
        name = decode(prepare(""));
        description = decode(prepare(""));
        values[0] = decode(prepare(""));
        values[1] = decode(prepare(""));
        values[2] = decode(prepare(""));
        values[3] = decode(prepare(""));
        values[4] = decode(prepare(""));
        values[5] = decode(prepare(""));
        values[6] = decode(prepare(""));
        values[7] = decode(prepare(""));
        values[8] = decode(prepare(""));
        values[9] = decode(prepare(""));
        values[10] = decode(prepare(""));
        strings = values;
        interceptorId = FastInterceptorClassRegistry.Id.SynapseHttpNioDecorator.ordinal();
        log = Logger.getLogger(decode(prepare("")));
    }

    public int getInterceptorId() {
        return interceptorId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
    
    /**
     * Enabled because onMethodBeginTracked reads paramValues[0].
     */
    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }
        
    /**
     * Empty because the begin hook returns null and keeps no state.
     */
    public void onMethodEndTracked(Object invokedObject, Object returnValue,
		String className, String methodName, Object[] paramValues,
		Throwable thrownException, Object state, int bciClassHash) {}

    public Object onMethodBeginTracked(Object invokedObject, String className,
            String methodName, Object[] paramValues, int bciClassHash) {
        if (invokedObject == null){
        	log.warn(strings[4]);
       		return null;
        }
        // A null or empty parameter array skips the copy and logs strings[3]; every path returns
        // null.
        if (paramValues != null && paramValues.length != 0) {
            try {
                Object target = ReflectionUtil.getDeclaredFieldValue(invokedObject, strings[5]);
                if (target == null) {
                    log.warn(strings[6]);
                    return null;
                }
                Object context = ReflectionUtil.invokeMethod(target, strings[7],
                        ReflectionFlags.STRING_PARAM, defaultArgs);
                if (context == null) {
                    log.warn(strings[0]);
                    return null;
                }
                // strings[9] serves both as the field read from the nested object and as the key
                // passed with the value, so the name read is the name written; a null value is
                // passed through as is.
                String headerValue = (String) WebServiceNameResolver.getFieldValue(
                        ReflectionUtil.getDeclaredFieldValue(context, strings[1]), strings[9]);
                // copy the header value onto the first argument
                ReflectionUtil.invokeMethod(paramValues[0], strings[2], ReflectionFlags.STRING_STRING_PARAMS,
                        new Object[]{strings[9], headerValue});
            } catch (ReflectionException e) {
                // Reflection failures flagged as suppressed are dropped without logging; others
                // are warned with strings[8], and the call proceeds either way.
                if (!e.isSuppressed()) {
                    log.warn(strings[8], e);
                }
            }
            return null;
        }
        log.warn(strings[3]);
        return null;
    }

    /**
     * Returns the characters, XORing the first with 0x5d when the string has fewer than two.
     */
    private static char[] prepare(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x5d;
        }
        return chars;
    }

    /**
     * Overwrites the array in place, XORing each character with the key chosen by index mod 5, and
     * returns the interned string so equal results share one instance.
     */
    private static String decode(char[] chars) {
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 47;
                    break;
                case 1:
                    key = 43;
                    break;
                case 2:
                    key = 63;
                    break;
                case 3:
                    key = 50;
                    break;
                default:
                    key = 93;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
