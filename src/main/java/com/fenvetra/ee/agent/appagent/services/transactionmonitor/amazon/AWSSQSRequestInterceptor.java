/*
 * Intercepts an SQS request call only on entry: it reflectively calls a method on the first
 * intercepted argument, passing a one-element String array. shouldPassParamsToOnMethodBegin
 * returns true so data holds the arguments, and shouldCallOnMethodEnd returns false so the empty
 * end hook is skipped. Reflection failures are logged at error level unless the exception reports
 * itself suppressed, and nothing is rethrown, so the intercepted call continues either way.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

/**
 * Intercepts an SQS request call and invokes a method on the request object,
 * passing a single-element String array.
 */
public class AWSSQSRequestInterceptor extends BaseInterceptor {
	/**
	 * The ID is the enum ordinal, so it shifts if entries are reordered in
	 * FastInterceptorClassRegistry.Id.
	 */
	private static final int INTERCEPTOR_ID = FastInterceptorClassRegistry.Id.SQSRequestSingularityMessageAttributeInterceptor.ordinal();
	
	/**
	 * logger
	 */
	private static final Logger LOGGER;
	private static final String DESCRIPTION;
	private static final String NAME;
	private static final String[] STRINGS;
	/**
	 * Selects the overload whose only parameter is a String array.
	 */
	private static final Class[] PARAM_TYPES = new Class[] {String[].class};
	private static final String METHOD_NAME;
	static {
		// LOGGER is assigned last in this block, so nothing earlier in it may log.
		DESCRIPTION = decode(toChars(""));
		METHOD_NAME = decode(toChars(""));
		NAME = decode(toChars(""));
		STRINGS = new String[] {
			decode(toChars("")),
			decode(toChars(""))
		};
		LOGGER = Logger.getLogger(decode(toChars("")));
	}
	public int getInterceptorId() {
		return INTERCEPTOR_ID;
	}
	public Object onMethodBeginTracked(Object invokedObj, String className,
			String methodName, Object[] data, int invocationId) {
		try {
			// data[0] is the first argument of the intercepted method; the String array is wrapped
			// in an Object array so it is passed as one argument rather than spread as separate
			// ones.
			ReflectionUtil.invokeMethod(data[0], METHOD_NAME, PARAM_TYPES, new Object[] {new String[]{STRINGS[1]}});
		} catch (ReflectionException e) {
			if (!e.isSuppressed()) {
				LOGGER.error(STRINGS[0], e);
			}
		}
		// Begin returns null, which would become beginReturnValue, but the end hook is not called.
		return null;
	}
	
	public void onMethodEndTracked(Object invokedObj, Object invocationData,
			String className, String methodName, Object[] data, Throwable error,
			Object beginReturnValue, int invocationId) {
		// no-op	
	}
	public String getName() {
		return NAME;
	}
	public String getDescription() {
		return DESCRIPTION;
	}
	public boolean shouldPassParamsToOnMethodBegin() {
		return true;
	}
	public boolean shouldCallOnMethodEnd() {
		return false;
	}

    /**
     * A one-character string is XORed with 0x78 here and 0x5b in decode, for a combined key of
     * 0x23.
     */
    private static char[] toChars(String s) {
        char ac[] = s.toCharArray();
        if (ac.length < 2)
            ac[0] ^= 0x78;
        return ac;
    }

    /**
     * Applies the repeating keys 0x5b, 0x54, 0x79, 0x0c, 0x78 by index modulo 5 and interns the
     * result.
     */
    private static String decode(char ac[]) {
        for (int i = 0; i < ac.length; i++)
            switch (i % 5) {
            case 0:
                ac[i] ^= 0x5b;
                break;

            case 1:
                ac[i] ^= 0x54;
                break;

            case 2:
                ac[i] ^= 0x79;
                break;

            case 3:
                ac[i] ^= 0xc;
                break;

            default:
                ac[i] ^= 0x78;
                break;
            }

        return (new String(ac)).intern();
    }
}
