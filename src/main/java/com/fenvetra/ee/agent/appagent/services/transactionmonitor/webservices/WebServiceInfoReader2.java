/*
 * Reads the endpoint name and service URI of an intercepted web service call by reflectively
 * walking a fixed chain of fields and one getter, and serves them as an ExitCall. A caller sets
 * the target and then calls loadFromTarget once. Afterwards only resolveServiceName and
 * resolveServiceUri return data, and the other resolve methods throw
 * UnsupportedOperationException. Until loading succeeds, both values hold defaults taken from
 * STRINGS.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class WebServiceInfoReader2 implements ExitCall
{
	private static final Logger LOG = Logger.getLogger(decrypt(toChars("")));

	public static final String TARGET_FIELD    = decrypt(toChars(""));
	public static final String NESTED_FIELD    = decrypt(toChars(""));
	public static final String CLIENT_FIELD    = decrypt(toChars(""));

	public static final String GETTER_NAME     = decrypt(toChars(""));
	public static final String OTHER_KEY       = decrypt(toChars(""));
	public static final String CLASS_KEY       = decrypt(toChars(""));
	public static final String HANDLER_CLASS_NAME = decrypt(toChars(""));
	public static final String INNER_FIELD     = decrypt(toChars(""));

	/* Default values and log message parts. */
	private static final String[] STRINGS = {
		decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")) };

	private Object target;
	/**
	 * If loadFromTarget fails before either assignment, both defaults stay in place. A failure
	 * after wsdlUrl is set leaves only endpoint at its default.
	 */
	private String wsdlUrl = STRINGS[0];
	private String endpoint = STRINGS[1];

	public void setTarget(Object target) {
		this.target = target;
	}

	public void loadFromTarget() {
		try {
			// The chain runs handler field, then a getter called with a class loaded from the
			// handler's own loader, then the inner field, then the nested field for the URI. Any
			// exception along the way skips the rest and lands in the catch.
			Object proxyHandler = ReflectionUtil.getFieldValue(target, TARGET_FIELD);
			Class clazz = loadTargetClass(proxyHandler);
			// The getter is invoked with a one-element argument array holding the loaded class.
			Object client = ReflectionUtil.invokeMethod(proxyHandler, GETTER_NAME, ReflectionFlags.CLASS_PARAM_TYPES, new Object[] { clazz });
			client = ReflectionUtil.getFieldValue(client, INNER_FIELD);
			wsdlUrl = QNameUtils.getLocalPart2(ReflectionUtil.getFieldValue(client, NESTED_FIELD));

			Object endpointSource = ReflectionUtil.getFieldValue(client, CLASS_KEY);
			endpointSource = ReflectionUtil.getFieldValue(endpointSource, OTHER_KEY);
			endpointSource = ReflectionUtil.getFieldValue(endpointSource, CLIENT_FIELD);
			endpoint = QNameUtils.getLocalPart2(endpointSource);

		} catch (Exception e) {
			LOG.warn(STRINGS[3], e);
		} finally {
			// Clearing the target in finally drops the reference whether or not reading succeeded.
			target = null;
		}

		// The guard skips building the message when debug is off. The message shows whichever
		// values are current, defaults included.
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder().append(STRINGS[4]).append(endpoint).append("").append(STRINGS[2]).append(wsdlUrl).append("").toString());
		}
	}

	protected Class loadTargetClass(Object proxyHandler) throws ClassNotFoundException {
		// The name is resolved through the handler object's own class loader rather than this
		// class's loader.
		ClassLoader classLoader = proxyHandler.getClass().getClassLoader();
		return classLoader.loadClass(HANDLER_CLASS_NAME);
	}

	public String resolveServiceTag() {
		// Only name and URI are supported by this reader.
		throw new UnsupportedOperationException();
	}

	public String resolveServiceName() {
		return endpoint;
	}

	public String resolveServiceParameters() {
		throw new UnsupportedOperationException();
	}

	public String resolveServiceNamespace() {
		throw new UnsupportedOperationException();
	}

	public String resolveServiceHost() {
		throw new UnsupportedOperationException();
	}

	public String resolveServiceUri() {
		return wsdlUrl;
	}

	/* First step of decoding an obfuscated string literal. */
	private static char[] toChars(String str) {
		final char[] chars = str.toCharArray();
		// A one-character input has its single char XORed with 21 before decrypt runs. Longer
		// inputs pass through unchanged.
		if (chars.length < 2)
			chars[0] = ((char) (chars[0] ^ 21));
		return chars;
	}

	/* Decodes an obfuscated string literal with a repeating five-value XOR key. */
	private static String decrypt(char[] chars) {
		// The key cycles through 35, 79, 39, 70, 21 by index mod 5, so index 7 uses 39.
		for (int i = 0;; ++i) {
			final int l;
			if ((l = chars.length) > i)
				chars[i] = ((char) ((int) chars[i] ^ ((i % 5 == 0) ? 35 : ((i % 5 == 1) ? 79
						: ((i % 5 == 2) ? 39 : (((i % 5 == 3) ? 70 : 21)))))));
			else
				break;
		}

		return new String(chars).intern();
	}
}
