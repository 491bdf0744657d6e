/*
 * Intercepts an HTTP servlet transport call to describe the outgoing request and attach a
 * correlation header to it, working entirely through reflection. A transport object is read from
 * the first method argument by readField. buildRequestInfo reads URI fields from it into an
 * ExitCallInfo2, and captureSnapshot writes a header into its request-properties map. The static
 * block must fill the string table first, because every field name, method name and log message
 * comes from it by index.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry.Id;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.util.Map;

public class TibcoBwServletTransactionInterceptor extends AbstractHttpInterceptor
{
	/**
	 * Ordinal of a registry enum constant, so reordering that enum changes the id this interceptor
	 * reports.
	 */
	private static final int interceptorId;
	private static final String name;
	private static final String description;

	private static final Logger log;

	/**
	 * Parameter types for the two-argument method invoked on the request-properties map, matching
	 * the key and value passed in captureSnapshot.
	 */
	private static final Class[] reflectParamTypes;

	/**
	 * Field names, a method name and log messages, looked up by fixed index; each slot is assigned
	 * once in the static block.
	 */
	private static final String[] encodedStrings;

	/**
	 * Each value passes through toXorChars and then decodeString, and the array must exist before
	 * its slots are assigned.
	 */
	static
	{
		encodedStrings = new String[14];

		name = decodeString(toXorChars(""));
		description = decodeString(toXorChars(""));

		encodedStrings[0] = decodeString(toXorChars(""));

		encodedStrings[1] = decodeString(toXorChars(""));

		encodedStrings[2] = decodeString(toXorChars(""));

		encodedStrings[3] = decodeString(toXorChars(""));

		encodedStrings[4] = decodeString(toXorChars(""));

		encodedStrings[5] = decodeString(toXorChars(""));

		encodedStrings[6] = decodeString(toXorChars(""));

		encodedStrings[7] = decodeString(toXorChars(""));

		encodedStrings[8] = decodeString(toXorChars(""));

		encodedStrings[9] = decodeString(toXorChars(""));

		encodedStrings[10] = decodeString(toXorChars(""));

		encodedStrings[11] = decodeString(toXorChars(""));

		encodedStrings[12] = decodeString(toXorChars(""));

		encodedStrings[13] = decodeString(toXorChars(""));

		interceptorId = Id.TibcoBWServletTransportDriverTransactionDecorator
				.ordinal();

		log = Logger.getLogger(decodeString(toXorChars("")));

		reflectParamTypes = new Class[] { Object.class,
				Object.class };
	}

	/**
	 * Reads a nested URI object from the transport and then five fields of it, returning null when
	 * the transport is absent or any read fails; methodParameters must hold at least one element.
	 */
	@Override
	protected ExitCallInfo2 buildRequestInfo(Object classInstance, String calledClassName, String calledMethodSignature, Object[] methodParameters)
	{
		String uriInfoFieldName = encodedStrings[8];
		String pathnameFieldName = encodedStrings[10];
		String queryFieldName = encodedStrings[13];
		String hostnameFieldName = encodedStrings[12];
		String portFieldName = encodedStrings[11];
		String protocolFieldName = encodedStrings[9];

		ExitCallInfo2 info = null;

		Object httpTransportInstance = readField(methodParameters[0]);

		if (httpTransportInstance != null) {
			try
			{
				Object clientURIinfo = ReflectionUtil.getFieldValue(httpTransportInstance, encodedStrings[8]);
				String hostname = (String)ReflectionUtil.getFieldValue(clientURIinfo, encodedStrings[12]);
				Integer port = (Integer)ReflectionUtil.getFieldValue(clientURIinfo, encodedStrings[11]);
				String pathname = (String)ReflectionUtil.getFieldValue(clientURIinfo, encodedStrings[10]);
				String query = (String)ReflectionUtil.getFieldValue(clientURIinfo, encodedStrings[13]);
				String protocolName = (String)ReflectionUtil.getFieldValue(clientURIinfo, encodedStrings[9]);

				// A null port field makes intValue throw NullPointerException, which the generic
				// catch logs, leaving info null.
				info = new ExitCallInfo2(protocolName, hostname, port.intValue(), pathname, query);
			}
			catch (ReflectionException ex) {
				// Suppressed reflection failures are dropped silently and the method still returns
				// null.
				if (!ex.isSuppressed())
					log.error(encodedStrings[3], ex);
			}
			catch (Exception ex) {
				log.error(encodedStrings[3], ex);
			}
		}

		return info;
	}

	/**
	 * Builds the correlation header from the transaction context, or a disabled header when the
	 * context is null, and stores it in the transport's request-properties map under a key from
	 * the table.
	 */
	@Override
	protected void captureSnapshot(Object classInstance, String calledClassName, String calledMethodSignature, Object[] methodParameters, Throwable t, Object returnedValue, TransactionContext3 transactionContext, int handle) {
		String requestPropertiesFieldName = encodedStrings[7];
		String putMethodName = encodedStrings[6];

		Object httpTransportInstance = readField(methodParameters[0]);

		if (httpTransportInstance != null) {
			try
			{
				Map requestProperties = (Map)ReflectionUtil.getFieldValue(httpTransportInstance, encodedStrings[7]);

				// A null map ends the call at the return below, without the trailing debug
				// message.
				if (requestProperties != null)
				{
					String correlationContextInfo = transactionContext != null ? ExitCallCorrelator.buildHeader(transactionContext, transactionContext.getTransactionNode()) : ExitCallCorrelator.disabledHeader();

					ReflectionUtil.invokeMethod(requestProperties, encodedStrings[6], reflectParamTypes, new Object[] { encodedStrings[5], correlationContextInfo });

					if (log.isDebugEnabled())
						log.debug(encodedStrings[2] + correlationContextInfo);
				}
				// Returning here keeps the successful path from reaching the fallback debug
				// message at the end.
				return;
			}
			catch (ReflectionException ex) {
				if (!ex.isSuppressed())
					log.error(encodedStrings[3], ex);
				return;
			}
			catch (Exception ex)
			{
				log.error(encodedStrings[3], ex);

				// when the flag is set, execution continues to the debug message below
				if (!AgentState.continueOnError) {
					return;
				}
			}
		}
		// Reached when readField returned null, or after a generic exception while continueOnError
		// is set.
		if (log.isDebugEnabled())
			log.debug(encodedStrings[4]);
	}

	/**
	 * Returns null on a ReflectionException, logging it unless it is suppressed, so callers only
	 * need a null check.
	 */
	private Object readField(Object instance) {
		String fieldName = encodedStrings[1];
		Object value = null;
		try {
			value = ReflectionUtil.getFieldValue(instance, encodedStrings[1]);
		} catch (ReflectionException ex) {
			if (!ex.isSuppressed())
				log.error(encodedStrings[0], ex);
		}
		return value;
	}

	/**
	 * Id, name and description are all fixed once in the static block.
	 */
	@Override
	public int getInterceptorId()
	{
		return interceptorId;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public String getDescription()
	{
		return description;
	}

	// first stage of string decoding: single-character strings get their only char xored with 7
	private static char[] toXorChars(String input)
	{
		char[] chars = input.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 7;
		return chars;
	}

	// second stage of string decoding: xor each char with a repeating five-value key
	private static String decodeString(char[] chars) { int length = chars.length;
		// Index j uses key j % 5; for example, index 6 gives 1 and is xored with 104, and index 4
		// gives 4 and takes the default 7.
		for (int j = 0; j < length; j++) {
			switch (j % 5)
			{
			case 0:
				chars[j] ^= 95; break;
			case 1:
				chars[j] ^= 104; break;
			case 2:
				chars[j] ^= 14; break;
			case 3:
				chars[j] ^= 66; break;
			default:
				chars[j] ^= 7; break;
			}
		}

		// Interning returns the pooled instance, so equal names share one String object.
		return new String(chars).intern();
	}
}
