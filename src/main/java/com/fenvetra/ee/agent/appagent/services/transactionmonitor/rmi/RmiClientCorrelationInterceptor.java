/*
 * Writes a correlation identifier into the object an intercepted call returns, after the call has
 * ended. Begin capture is off, end capture is on, and the base class is told to pass the return
 * value along, so captureSnapshot receives it. captureSnapshot builds the identifier from the
 * thread's transaction context, or a disabled header when there is none. putCorrelation then
 * stores it either in a map read from the return object or through a reflective two-argument call
 * on that object. No exit-call node, handler or snapshot detail is produced here.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

import java.io.Serializable;
import java.util.Map;

/**
 * Exit-call interceptor that attaches a correlation identifier to the return value of the intercepted call.
 */
public class RmiClientCorrelationInterceptor extends AbstractExitCallInterceptor {
	/**
	 * Registry ordinal of this interceptor, returned by getInterceptorId.
	 */
	private static final int clientInterceptorId = FastInterceptorClassRegistry.Id.SpringRMIClientCorrelationInterceptor.ordinal();
	private static final String name = decode(toChars(""));
	private static final String description = decode(toChars(""));

	/**
	 * Must stay true: captureSnapshot reads returnValue, which is the object the identifier is
	 * written into.
	 */
	@Override
	public boolean shouldPassReturnValueToOnMethodEnd() {
		return true;
	}

	@Override
	public int getInterceptorId() {
		return clientInterceptorId;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDescription() {
		return description;
	}
	
	private static final Logger log = Logger.getLogger(decode(toChars("")));

	@Override
	protected TransactionNode createExitCall(TransactionContext context, AbstractExitCallInterceptor interceptor,
            Object target, String thisClass, String methodName, Object[] params, int flags) {

		// No exit-call node is created; correlation happens only in captureSnapshot.
		return null;
	}

	@Override
	protected boolean isEnabled() {
		return false;
	}

	@Override
	protected boolean isAsyncCall(TransactionNode node) {
		return false;
	}

	@Override
	protected ExitCallInterceptor createExitCallHandler(Object target, String thisClass, String methodName,
            Object[] methodParams, Throwable throwableHolder, Object returnValue, CallContext callContext, TransactionNode node) {
		return null;
	}

	@Override
	protected boolean shouldCaptureCallBegin(int flags) {
		// Nothing is done before the call, since the return object does not exist until the call
		// ends.
		return false;
	}

	@Override
	protected boolean shouldCaptureCallEnd(int flags) {
		// only capture at the end of the call
		return true;
	}

	@Override
	protected void captureSnapshot(Object target, String thisClass, String methodName, Object[] methodParams,
            Throwable throwableHolder, Object returnValue, TransactionContext3 threadLocal, int flags) {


        // A null context yields the disabled header rather than skipping, so the return object
        // still receives an identifier.
        try {
            // Build the string used for correlation
            String correlationId = threadLocal != null?
                    ExitCallCorrelator.buildHeader(threadLocal, threadLocal.getTransactionNode()) :
                    ExitCallCorrelator.disabledHeader();

            putCorrelation(returnValue, correlationId);

		} catch (ReflectionException e) {
            // Suppressed reflection failures are dropped silently; others are logged at warn level
            // together with the exception.
            if (!e.isSuppressed()) {
                log.warn(strings[0], e);
            }
		}
	}

	@Override
	protected void addSnapshotDetails(TransactionNode node, Object target, String thisClass, String methodName,
            Object[] params, Throwable throwableHolder, Object returnValue, SnapshotExitCall call) {

	}

	@Override
	protected TransactionExitPointType getExitPointType() {
		return TransactionExitPointType.RMI;
	}

	// Stores the correlation identifier in the map read from the return object; when no map is
	// returned, the identifier is handed to the return object through a reflective call.
	private void putCorrelation(Object returnObj, String correlationId) throws ReflectionException {
		// A null return value has nothing to carry the identifier, so the identifier is only
		// logged at debug level.
		if (returnObj == null) {
            if (log.isDebugEnabled()) {
                log.debug(strings[6] + correlationId + strings[4]);
            }
			return;
		}

		// Reads a map from the return object through a reflective call; a null result selects the
		// fallback branch below.
		Map properties = (Map) ReflectionUtil.invoke(returnObj, strings[8], true);

		if (properties == null) {
			// no map returned -> pass the identifier to the return object reflectively
			ReflectionUtil.invokeMethod(returnObj, strings[2], signatureTypes, new Object[]{strings[3], correlationId});
            // With debug logging off, the method ends right after the reflective call.
            if (!log.isDebugEnabled()) {
                return;
            }
            StringBuilder buf = new StringBuilder();
            buf.append(strings[9]);
            buf.append(correlationId);
            buf.append(strings[7]);
            buf.append(strings[5]);
            log.debug(buf.toString());
            if (AgentState.flag == 0) {
                return;
            }
        }
		// Map.put replaces any value already stored under strings[3].
		properties.put(strings[3], correlationId);
        if (log.isDebugEnabled()) {
            StringBuilder buf = new StringBuilder();
            buf.append(strings[9]);
            buf.append(correlationId);
            buf.append(strings[7]);
            buf.append(strings[1]);
            log.debug(buf.toString());
        }
			
	}

	// Parameter types of the reflective call
	private static final Class signatureTypes[] = new Class[] {String.class, Serializable.class};

    /**
     * Message and reflective-name constants at indexes 0 to 9, filled once during class
     * initialisation by the block below.
     */
    private static final String[] strings;
    static {
        String[] s = new String[10];
        s[0] = decode(toChars(""));
        s[1] = decode(toChars(""));
        s[2] = decode(toChars(""));
        s[3] = decode(toChars(""));
        s[4] = decode(toChars(""));
        s[5] = decode(toChars(""));
        s[6] = decode(toChars(""));
        s[7] = decode(toChars(""));
        s[8] = decode(toChars(""));
        s[9] = decode(toChars(""));
        strings = s;
    }

    /**
     * A one-character input has its character XORed with an extra key before decode runs; longer
     * inputs pass through unchanged.
     */
    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x68;
        }
        return chars;
    }

    // Decodes an obfuscated string constant.
    private static String decode(char[] chars) {
        // Each character is XORed in place with one of five keys chosen by its index modulo 5, so
        // index 7 uses the case 2 key; the resulting string is interned.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 41;
                    break;
                case 1:
                    key = 33;
                    break;
                case 2:
                    key = 124;
                    break;
                case 3:
                    key = 85;
                    break;
                default:
                    key = 104;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
