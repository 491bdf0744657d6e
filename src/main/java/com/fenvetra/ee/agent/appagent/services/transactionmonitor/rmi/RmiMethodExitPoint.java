/*
 * Handles RMI invocations whose first parameter carries a Method and an attachments map, both read
 * reflectively by field name. Tracking is always on. When a call begins, the base class calls
 * onTransactionStart with a null context, and that method puts a disabled correlation header into
 * the map. The target name combines the method's declaring class with the method name. The
 * endpoint key is built from a field of the invoked object. Reflection failures are logged unless
 * suppressed, and a fallback value is used instead.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.lang.reflect.Method;
import java.util.Map;

public class RmiMethodExitPoint extends AbstractRmiExitPoint {
	@Override
	protected boolean isTrackingEnabled() {
		return true;
	}
	@Override
	protected void onTransactionStart(MethodExecutionEnvironment exitPointEnv, TransactionContext3 trCtx) {
		// Any failure in this block (no first parameter, a missing field, a null map) is caught
		// below and logged with the environment; the call then proceeds without a header.
		Object methodInvocationDto = exitPointEnv.getParamValues()[0];
		try {
			@SuppressWarnings({ "unchecked" })
			Map<String, Object> attachments = (Map<String, Object>)ReflectionUtil.getFieldValue(methodInvocationDto, strings[3]);
			String attachment;
			// The base onMethodBegin passes null, so that path always writes the disabled header.
			if (trCtx != null) {
				attachment = ExitCallCorrelator.buildHeader(trCtx, trCtx.getTransactionNode());
			} else {
				attachment = ExitCallCorrelator.disabledHeader();
			}
			// put replaces any existing value under this key, so repeated calls leave a single
			// header.
			attachments.put(strings[4], attachment);
			if (logger32.isDebugEnabled()) {
				logger32.debug(strings[6] + attachment + "");
			}
		}catch (Exception e) {
			logger32.error(strings[5] + exitPointEnv, e);
		}
	}
	
	@Override
	protected String getTargetName(MethodExecutionEnvironment exitPointEnv) {
		String targetName;
		try {
			Method method = (Method)ReflectionUtil.getFieldValue(exitPointEnv.getParamValues()[0], strings[0]);
			// The parts are joined with no separator, so class Foo and method bar give "Foobar".
			// Only ReflectionException is caught below.
			targetName = method.getDeclaringClass().getSimpleName() + "" + method.getName();
		} catch (ReflectionException e) {
			if (!e.isSuppressed()) logger32.error(strings[1], e);
			targetName = strings[2];
		}
		return targetName;
	}
	@Override
	protected RmiTransactionKey resolveEndpoint(
			MethodExecutionEnvironment exitPointEnv) {
		Object invoker = exitPointEnv.getInvokedObject();
		RmiTransactionKey tk = null;
		try {
			// String.valueOf turns a null field value into the text "null" rather than failing.
			// The key gets no port part.
			String endpointName = String.valueOf(ReflectionUtil.getFieldValue(invoker, strings[9]));
			tk = new RmiTransactionKey(endpointName, null, strings[8]);
		} catch (ReflectionException e) {
			// On failure tk stays null, and the base class falls back to the default key.
			if (!e.isSuppressed()) logger32.error(strings[7], e);
		}
		return tk;
	}
	
	@Override
	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	private static Logger logger32;
	static {
		logger32 = Logger.getLogger(decodeStrings(toXorChars("")));
	}
	private static final String name;
	private static final String description;
	static {
		name = decodeStrings(toXorChars(""));
		description = decodeStrings(toXorChars(""));
	}
	// Prepares an encoded string constant for decoding.
	private static char[] toXorChars(String in) {
		char[] out = in.toCharArray();
		if (out.length < 2) {
			out[0] ^= 110;
		}
		return out;
	}

	// Decodes an encoded string constant with a rotating XOR mask.
	private static String decodeStrings(char[] encodedString) {
		for (int i = 0, max = encodedString.length; i < max; i++) {
			char encodedChar = encodedString[i];
			int xorMask;
			switch (i % 5) {
			case 0:
				xorMask = 78;
				break;
			case 1:
				xorMask = 6;
				break;
			case 2:
				xorMask = 103;
				break;
			case 3:
				xorMask = 96;
				break;
			default:
				xorMask = 110;
			}
			encodedString[i] = (char) (encodedChar ^ xorMask);
		}
		return new String(encodedString).intern();
	}

	private static final String[] strings = new String[] {
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")), };
}
