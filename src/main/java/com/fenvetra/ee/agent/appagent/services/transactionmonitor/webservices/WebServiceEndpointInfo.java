/*
 * Describes a web-service endpoint by walking the fields of runtime objects. The constructor
 * resolves the endpoint once from its owner, and each resolver then reads from that endpoint. The
 * URL, reached through a holder object, gives the service name and tag. A service holder gives the
 * parameters, and an operation field gives the host value. Each reflection failure is logged with
 * its own message unless suppressed and yields an empty string; URI and namespace are unsupported.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import org.apache.log4j.Logger;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;

/**
 * Extracts information about a particular endpoint of a service
 */
public class WebServiceEndpointInfo implements ExitCall {

	private final static Logger logger = Logger.getLogger(decodeString(decodeChars("")));

	public static final String endpointHolderField = decodeString(decodeChars(""));

	public static final String urlHolderField = decodeString(decodeChars(""));

	public static final String endpointField = decodeString(decodeChars(""));

	public static final String operationField = decodeString(decodeChars(""));

	public static final String serviceHolderField = decodeString(decodeChars(""));

	public static final String serviceNameField = decodeString(decodeChars(""));

	public static final String urlField = decodeString(decodeChars(""));

	/**
	 * Indexed by purpose: 0 tag, 1 constructor, 2 host, 3 parameters, 4 name.
	 */
	private static final String[] messages = 
	{ decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")) };

	/**
	 * Stays null when the constructor's lookup fails, and the resolvers read from it regardless.
	 */
	private Object endpoint;
	private Object method;

	/**
	 * A reflection failure is logged, not thrown, so it does not abort construction.
	 */
	public WebServiceEndpointInfo(Object owner) {
		try {
			Object endpointHolder = ReflectionUtil.getFieldValue(owner, endpointHolderField);
			this.endpoint = ReflectionUtil.getFieldValue(endpointHolder, endpointField);

		} catch (ReflectionException e) {
			if (!e.isSuppressed()) {
				logger.warn(messages[1] + e.getMessage(), e);
			}
		}

	}

	public String resolveServiceName() {
		try {

			Object urlHolder = ReflectionUtil.getFieldValue(endpoint, urlHolderField);
			String url = (String) ReflectionUtil.getFieldValue(urlHolder, urlField);
			// The service name is the URL text before the position indexOf reports.
			int end = url.indexOf("");
			return url.substring(0, end);

		} catch (ReflectionException e) {
			if (!e.isSuppressed()) {
				logger.warn(messages[4] + e.getMessage(), e);
			}
			return "";
		}

	}

	public String resolveServiceTag() {
		try {

			Object urlHolder = ReflectionUtil.getFieldValue(endpoint, urlHolderField);
			String url = (String) ReflectionUtil.getFieldValue(urlHolder, urlField);
			// The tag is the URL text after the found position, skipping the character at it.
			int path = url.indexOf("");
			return url.substring(path + 1, url.length());

		} catch (ReflectionException e) {
			if (!e.isSuppressed()) {
				logger.warn(messages[0] + e.getMessage(), e);
			}
			return "";
		}

	}

	public String resolveServiceParameters() {
		try {

			Object serviceHolder = ReflectionUtil.getFieldValue(endpoint, serviceHolderField);
			return (String) ReflectionUtil.getFieldValue(serviceHolder, serviceNameField);

		} catch (ReflectionException e) {
			if (!e.isSuppressed()) {
				logger.warn(messages[3] + e.getMessage(), e);
			}
			return "";
		}

	}

	public String resolveServiceUri() {
		throw new UnsupportedOperationException();
	}

	public String resolveServiceNamespace() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns the endpoint's operation field as the host value; on failure opName keeps its empty
	 * default.
	 */
	public String resolveServiceHost() {
		String opName = "";
		try {

			opName = (String) ReflectionUtil.getFieldValue(endpoint, operationField);

		} catch (ReflectionException e) {
			if (!e.isSuppressed()) {
				logger.warn(messages[2] + e.getMessage(), e);
			}
		}
		return opName;
	}

	private static char[] decodeChars(String data) {
		char[] array = data.toCharArray();
		
		if (array.length<2) {
			array[0] ^= 0x63;
		}
		
		return array;
		
	}
	
	/**
	 * Each character is XORed with one of five keys picked by index modulo 5, and the result is
	 * interned.
	 */
	private static String decodeString(char[] data) {
		for (int i=0, dataLen = data.length; i<dataLen; i++) {
			data[i] = (char)( data[i] ^ ((i % 5 == 0) ? 74 : 
				(i % 5 == 1) ? 120 : 
					(i % 5 == 2) ? 38 : 
						(i % 5 == 3) ? 39 : 
							 99));
		}
		
		return (new String(data)).intern();
	}
	
}
