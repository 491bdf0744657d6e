package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import org.apache.log4j.Logger;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;

/**
 * Reads values from web-service library objects by reflection.
 */
public class WebServiceReflector {

	private static final Logger logger = Logger.getLogger(decodeString(decodeChars("")) + WebServiceReflector.class.getSimpleName());

	private static final String[] strings =
	{ decodeString(decodeChars("")),

	decodeString(decodeChars("")),

	decodeString(decodeChars("")),

	decodeString(decodeChars("")),

	decodeString(decodeChars("")) };

	private static final Object[] noArgs = { decodeString(decodeChars("")) };
	private static final Object[] oneArg = { decodeString(decodeChars("")) };

	private static final String fieldNames[] = { decodeString(decodeChars("")), decodeString(decodeChars("")),
			decodeString(decodeChars("")) };

	/**
	 * Follows a fixed path of properties on the given object and returns the
	 * value found at its end as a String.
	 * 
	 * @param object
	 *            a target object in which we try to find the value
	 * @return the string value, or null if it could not be read
	 */
	public static String getStringField(Object object) {
		try {
			return (String) ReflectionUtil.getNestedValue(object, fieldNames);

		} catch (ReflectionException e) {
			if (logger.isDebugEnabled()) {
				logger.debug(strings[4], e);
			}
			return null;
		}
	}

	/**
	 * Invokes a declared method on the state object of the given object and
	 * returns its result as a String.
	 * 
	 * @param object
	 *            a target object holding the state object
	 * @return the string result, or null if it could not be read
	 */
	public static String getStringProperty(Object object) {
		try {
			Object memberFields = getStateObject(object);

			if (memberFields == null) {
				return null;
			}

			return (String) ReflectionUtil.invokeMethod(memberFields, strings[1], ReflectionFlags.STRING_PARAM, noArgs);

		} catch (ReflectionException e) {
			if (logger.isDebugEnabled()) {
				logger.debug(strings[0], e);
			}
			return null;
		}
	}

	/**
	 * Invokes a declared method on the state object of the given object and
	 * returns its result.
	 * 
	 * @param object
	 *            a target object holding the state object
	 * @return the result, or null if it could not be read
	 */
	public static Object getObjectProperty(Object object) {
		try {
			Object memberFields = getStateObject(object);

			if (memberFields == null) {
				return null;
			}

			return ReflectionUtil.invokeMethod(memberFields, strings[1], ReflectionFlags.STRING_PARAM, oneArg);

		} catch (ReflectionException e) {
			if (logger.isDebugEnabled()) {
				logger.debug(strings[2], e);
			}
			return null;
		}

	}

	private static Object getStateObject(Object object) throws ReflectionException {
		return ReflectionUtil.getFieldValue(object, strings[3], true);
	}

	private static char[] decodeChars(String data) {
		char[] array = data.toCharArray();

		if (array.length < 2) {
			array[0] ^= 0x76;
		}

		return array;
	}

	private static String decodeString(char[] data) {
		for (int i = 0, dataLen = data.length; i < dataLen; i++) {
			data[i] = (char) (data[i] ^ ((i % 5 == 0) ? 33 : (i % 5 == 1) ? 3 : (i % 5 == 2) ? 99
					: (i % 5 == 3) ? 18 : 118));
		}

		return (new String(data)).intern();
	}
}
