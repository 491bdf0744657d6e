/*
 * HTTP interceptor for a call whose fourth argument is a request object. buildRequestInfo reads a
 * java.net.URL from a field of that object to create exit-call info. captureSnapshot resolves a
 * transaction name from the transaction context and passes it back to the same object through a
 * reflective call to a two-String method. Both steps read params[3], so they depend on the same
 * argument layout. Failures inside either method's try block are caught and logged as warnings
 * instead of being thrown.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.AbstractHttpInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ExitCallFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ExitCallInfo2;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.string.StringUtils;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallNameResolver;
import org.apache.log4j.Logger;

import java.net.URL;

public class WebServiceHttpInterceptor extends AbstractHttpInterceptor {
	public static final String description;
	private static final String headerSetterName;
	private static final String name;
	private static final String[] strings;
	private static final int interceptorId;
	private static final Logger logger;
	/**
	 * The parameter signature used to find the setter reflectively: (String, String).
	 */
	private static final Class[] headerSetterParamTypes;
	/**
	 * One resolver per interceptor instance, shared by every captured call.
	 */
	private final ExitCallNameResolver transactionNamer = new ExitCallNameResolver();

    static {
        description = decode(toChars(""));
        headerSetterName = decode(toChars(""));
        name = decode(toChars(""));
        strings = new String[]{
	        decode(toChars("")), decode(toChars("")), decode(toChars("")), 
	        decode(toChars("")), decode(toChars("")), decode(toChars(""))
        };

        // The id is the ordinal of the WebMethodsTransactionDecorator entry, so reordering that
        // enum changes the id.
        interceptorId = FastInterceptorClassRegistry.Id.WebMethodsTransactionDecorator.ordinal();
        logger = Logger.getLogger(decode(toChars("")));
        headerSetterParamTypes = new Class[]{String.class, String.class};
    }

	/**
	 * Reads the target URL from the fourth argument.
	 * 
	 * @return ExitCallInfo2
	 */
	@Override
	protected ExitCallInfo2 buildRequestInfo(Object object, String className,
			String methodName, Object[] params) {
		try {
			// Fewer than four arguments raise ArrayIndexOutOfBoundsException here; the catch below
			// turns that into a warning and null.
			if (params[3] == null) {
				return null;
			}
            // The field named by strings[5] must hold a java.net.URL. Any other value, including
            // null, means the call is not tracked.
            final Object urlObj = ReflectionUtil.getFieldValue(params[3], strings[5]);
			if (!(urlObj instanceof URL)) {
				return null;
			} else {
				return (ExitCallFactory.create((URL) urlObj));
			}
		} catch (final Throwable throwable) {
			// The whole argument list is appended to the warning to show the shape of the failing
			// call.
			logger.warn(strings[4]
					+ StringUtils.arrayToString(params), throwable);
			return null;
		}
	}
	
	/**
	 * Passes the resolved transaction name to the request object through
	 * a reflective call.
	 * 
	 */
	@Override
	protected void captureSnapshot(Object result, String clazz, String method,
			Object[] params, Throwable exception, Object exception2,
			TransactionContext3 data, int xId) {
        // Debug state is read once, so both debug messages below follow the same decision.
        final boolean trace = logger.isDebugEnabled();
		if (trace)
			logger.debug(strings[3] + data);
		try {
            // The name is computed from data, then set on params[3] with strings[0] as the first
            // argument and the name as the second.
            final String transactionName = this.transactionNamer
					.resolveName(data);
			ReflectionUtil.invokeMethod(params[3],
					headerSetterName, headerSetterParamTypes,
					new Object[] { strings[0], transactionName });
			if (trace)
				logger.debug(strings[2] + transactionName
						+ "");
		} catch (final Throwable e) {
			// A failure in naming or in the reflective call is logged with the call's result and
			// then dropped.
			logger.warn(strings[1] + result, e);
		}
	}

	@Override
	public int getInterceptorId() {
		return interceptorId;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDescription() {
		return description;
	}

    /**
     * Each character is XORed in place with 52, 119, 51, 30 or 85, picked by its index mod 5, and
     * the interned string is returned.
     */
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int index = 0; length > index; index++) {
            int key = 0;
            switch (index % 5) {
                case 0:
                    key = 52;
                    break;
                case 1:
                    key = 119;
                    break;
                case 2:
                    key = 51;
                    break;
                case 3:
                    key = 30;
                    break;
                default:
                    key = 85;
                    break;
            }
            chars[index] ^= key;
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String string) {
		char[] chars = string.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x55;
		return chars;
	}
}
