/*
 * Describes a web-service call using a target object and a java.lang.reflect.Method. The service
 * name is a string field nested inside the target and normalized by
 * WebServiceInfoNames.getNamespace. The operation name comes from an annotation on the method, or
 * else from the method's own name. Reflection failures are logged unless suppressed and yield an
 * empty string instead of propagating.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import org.apache.log4j.Logger;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.string.StringUtils;

import java.lang.reflect.Method;

/**
 * Web service information read reflectively from a target object and one of
 * its methods.
 */
public class ReflectedMethodSpec implements ExitCall {

	private final static Logger logger = Logger.getLogger(decodeString(decodeChars("")));

	private final Method method;
	private final Object target;

	public ReflectedMethodSpec(Object target,
			Object method) {
		// The cast fails with ClassCastException at construction if the second argument is not a
		// Method.
		this.method = (Method) method;
		this.target = target;
	}

	public String resolveServiceName() {
		try {
			// Two-step lookup: first an object held by the target, then a string field of that
			// object.
			Object description = ReflectionUtil.getFieldValue(target, strings[5]);
			String namespace = (String) ReflectionUtil.getFieldValue(description, strings[6]);
			
			return WebServiceInfoNames.getNamespace(namespace);

		} catch (ReflectionException e) {
			if (!e.isSuppressed()) {
				logger.warn(strings[4], e);
			}
			return "";
		}
	}

	public String resolveServiceParameters() {
		
		String opName = "";
		
		// first try to read the name reflectively from the method
		try {
			opName = (String) ReflectionUtil.getAnnotationValue(method, strings[2], strings[1]);
			
		} catch (ReflectionException e) {
			if (!e.isSuppressed()) {
				logger.warn(strings[3], e);
			}
		}
		
		// otherwise fall back to the method name
		if (StringUtils.isEmpty(opName)) {
			opName = method.getName();
		}
		
		return opName;
	}

	public String resolveServiceTag() {
		return strings[0];
	}

	/**
	 * URI, namespace and host are not supported by this ExitCall, so callers must not request
	 * them.
	 */
	public String resolveServiceUri() {
		throw new UnsupportedOperationException();
	}

	public String resolveServiceNamespace() {
		throw new UnsupportedOperationException();
	}

	public String resolveServiceHost() {
		throw new UnsupportedOperationException();
	}

	
	/**
	 * The methods above address these entries by position, so their order must be kept.
	 */
	private static final String[] strings =   
	{ 
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),

		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")) };
	
	private static char[] decodeChars(String data) {
		char[] array = data.toCharArray();
		
		if (array.length<2) {
			array[0] ^= 0x2E;
		}
		
		return array;
		
	}
	
	/**
	 * Each char is XORed with one of five keys chosen by index modulo 5, so index 7 uses the third
	 * key; the result is interned.
	 */
	private static String decodeString(char[] data) {
		for (int i=0, dataLen = data.length; i<dataLen; i++) {
			data[i] = (char)( data[i] ^ ((i % 5 == 0) ? 52 : 
				(i % 5 == 1) ? 77 : 
					(i % 5 == 2) ? 101 : 
						(i % 5 == 3) ? 88 : 
							 46));
		}
		
		return (new String(data)).intern();
	}
	
}
