/*
 * Records calls that leave the application through a custom exit point, naming each one by a
 * target name read from the invoking object. One shared instance is built at class load, and its
 * constructor puts a single fallback property into a map that is then handed out for every call.
 * recordExitCall gets the target name from getTargetName, stores it on the discovery node, and
 * passes the call to the base class's recordExitCallForKey under that name. The display name is
 * read back from the identifying-properties map, which generateIdentifyingProperties fills with
 * the node's resolved name under one key.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.AbstractExitCallInterceptor;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.runtime.util.ExitPointNames;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.Map;

public class CustomExitCallInterceptor2 extends
		AbstractExitCallInterceptor {

	private static final Logger logger;
	private static final CustomExitCallInterceptor2 INSTANCE;
	/**
	 * Holds the single entry added in the constructor; getFallbackProperties returns this same map
	 * to every caller, so every call sees one shared instance.
	 */
	private final Map<String, String> exitProperties = new HashMap<String, String>(
			1);
	private static final String[] emptyStrings;
	private final FrameCollectionContext logHelper;
	private static final String[] maskedStrings;
	static {
		// Index roles, as used below: 0 is the identifying/display-name key, 1 the static method
		// called for the target name, 2 the default target name, 3 the fallback property key, 4
		// the warning message.
		maskedStrings = new String[] { decodeString(stringToChars("")),
				decodeString(stringToChars("")),
				decodeString(stringToChars("")),
				decodeString(stringToChars("")),
				decodeString(stringToChars("")) };
	}

	static {
		logger = Logger.getLogger(decodeString(stringToChars("")));
		// This block runs after the one above, so maskedStrings is already filled when the
		// constructor reads maskedStrings[3]; logger is assigned first because the constructor
		// passes it to FrameCollectionContext.
		INSTANCE = new CustomExitCallInterceptor2();
		emptyStrings = new String[0];
	}

	private CustomExitCallInterceptor2() {
		this.exitProperties.put(maskedStrings[3], ExitPointNames.nullSafeToString(
				TransactionExitPointType.CUSTOM, TransactionExitPointType.CUSTOM));
		this.logHelper = new FrameCollectionContext(logger);
	}

	public static CustomExitCallInterceptor2 getInstance() {
		return INSTANCE;
	}

	@Override
	public String[] createValueArray() {
		// Returns the same zero-length array on every call.
		return CustomExitCallInterceptor2.emptyStrings;
	}

	@Override
	public String getOldFashionedCacheKey(
			TransactionNode discovery, Object invoker) {
		return null;
	}

	@Override
	protected String generateDisplayName(Object invoker,
			String className, String sourceMethodName, Object[] paramValues,
			Throwable thrown, Object additionalParams,
			TransactionNode discoveryInfo,
			Map<String, String> identifyingProperties,
			Map<String, String> customProperties) {
		// Returns null when identifyingProperties has no entry under maskedStrings[0].
		return identifyingProperties.get(maskedStrings[0]);
	}

	@Override
	protected TransactionExitPointType getExitPointType() {
		return TransactionExitPointType.CUSTOM;
	}

	@Override
	protected Map<String, String> getFallbackProperties(Object invoker, String className, String sourceMethodName,
			Object[] paramValues, Throwable thrown, Object additionalParams,
			TransactionNode discoveredProperties) throws Exception {
		return this.exitProperties;
	}

	@Override
	public void recordExitCall(Object invoker, String className,
			String sourceMethodName, Object[] paramValues, Throwable thrown,
			Object additionalParams, CallContext callContext,
			TransactionNode discoveryInfo) {
		try {
			// A reflection failure, or a discoveryInfo that is not an ExitCallRecord
			// (ClassCastException), goes to the catch below, and the base class never records the
			// call.
			String targetName = getTargetName(invoker);
			((ExitCallRecord) discoveryInfo).setExitPointName(targetName);
			super.recordExitCallForKey(invoker, className, sourceMethodName,
					paramValues, thrown, additionalParams, discoveryInfo,
					targetName);
		} catch (Exception e) {
			// Any Exception is logged and swallowed here, so it does not propagate out of
			// recordExitCall.
			logger.warn(maskedStrings[4], e);
		}
	}

	private String getTargetName(Object invoker) throws ReflectionException, ClassNotFoundException {
		// Starts as the default name and is replaced only when the reflective call below returns a
		// non-null String.
		String returnValue = maskedStrings[2];

		Class<?> clazz = ReflectionNameResolver.loadTargetClass(invoker, logger);

		// The static method is invoked only if the class was loaded and the invoker is an instance
		// of it; otherwise the default name is returned.
		if ((null != clazz) && clazz.isAssignableFrom(invoker.getClass())) {
			String name = (String) ReflectionUtil.invokeStatic(clazz,
					invoker, maskedStrings[1], ReflectionUtil.EMPTY_CLASS_ARRAY,
					ReflectionUtil.EMPTY_OBJECT_ARRAY);

			if (null != name) {
				returnValue = name;
			}
		}
		return returnValue;
	}

	@Override
	protected Map<String, String> generateIdentifyingProperties(Object invoker, String className, String sourceMethodName,
			Object[] paramValues, Throwable thrown, Object additionalParams,
			TransactionNode discoveredProperties) throws Exception {

		// A new one-entry map is built on each call, unlike the shared fallback map.
		Map<String, String> identifyingProperties = new HashMap<String, String>(
				1);
		identifyingProperties.put(maskedStrings[0], discoveredProperties
				.getResolvedName());
		return identifyingProperties;
	}

    @Override
    public String getRuntimeValue(ExitCallDefinition exitCallDef, TransactionNode discoveryInfo, Object annotatable)
    {
        return null;
    }

	/**
	 * When the input has fewer than two characters, its first character is XORed with '='; longer
	 * input is returned unchanged as a char array.
	 */
	static private char[] stringToChars(final String s) {
		final char encryptionKey = '=';
		final char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= encryptionKey;
		}

		return chars;
	}

	static private String decodeString(final char[] chars) {
		for (int i = 0, length = chars.length; i < length; i++) {
			char valueToXor;
			// The XOR value cycles every five positions; for example, index 7 gives 7 % 5 = 2, so
			// that character is XORed with 26.
			switch (i % 5) {
			case 0:
				valueToXor = 119;
				break;
			case 1:
				valueToXor = 83;
				break;
			case 2:
				valueToXor = 26;
				break;
			case 3:
				valueToXor = 79;
				break;
			default:
				valueToXor = 61;
			}
			chars[i] ^= valueToXor;
		}

		// The result is interned, so equal decoded strings share one instance.
		return new String(chars).intern();
	}
}
