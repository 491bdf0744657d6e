/*
 * Records an RMI exit call at the moment it begins, when a global configuration gate allows it.
 * onMethodBeginTracked checks TransactionMonitorConfigListener first and returns a null state when
 * the gate is off. The node built by createExitCall is an RmiExitCallIdentifier holding this
 * interceptor and the call target, and addSnapshotDetails casts its node back to that type to take
 * its detail string. Capture runs only at call begin and every call is reported as asynchronous.
 * One shared RmiExitCallInterceptor serves as the handler and as the source of the exit point
 * type.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

/**
 * Exit-call interceptor for JRMP calls.
 */
public class RmiServerInterceptor 
	extends AbstractExitCallInterceptor
{
	/**
	 * Registry ordinal returned by getInterceptorId.
	 */
	private static final int interceptorId =FastInterceptorClassRegistry.Id.JRMPExitPointInterceptor.ordinal();
	/**
	 * Created once per interceptor and handed out for every call by createExitCallHandler, so all
	 * calls share it.
	 */
	private final RmiExitCallInterceptor exitPointHandler = new RmiExitCallInterceptor();
	private static final String name = decode(toChars(""));
    private static final String description = decode(toChars(""));
	private static Logger log = Logger.getLogger(decode(toChars("")));

    @Override
    protected TransactionNode createExitCall(TransactionContext transactionContext, AbstractExitCallInterceptor parentNode, Object target, String thisClass, String methodName, Object[] methodParams, int flags) {
		// Each call gets a new node holding this interceptor and the target.
		return new RmiExitCallIdentifier(this, target);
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

	// Is this transaction monitoring turned on?
	@Override
	protected boolean isEnabled() {
		// Always true here; the on/off check is the configuration gate in onMethodBeginTracked.
		return true;
	}

	@Override
	protected boolean isAsyncCall(TransactionNode tx) {
		// Every node is reported as asynchronous, whatever its contents.
		return true;
	}

	@Override
	protected ExitCallInterceptor createExitCallHandler(Object target, String thisClass, String methodName, Object[] methodParams, Throwable throwableHolder, Object returnValue, CallContext metaData, TransactionNode exitCall) {
		return exitPointHandler;
	}

	@Override
	protected boolean shouldCaptureCallBegin(int flags) {
		return true;
	}

    @Override
    protected boolean shouldCaptureCallEnd(int flags) {
		// only capture at the start of the call
		return false;
    }


	@Override
	protected void captureSnapshot(Object target, String thisClass, String methodName, Object[] methodParams, Throwable throwableHolder, Object returnValue, TransactionContext3 tx, int flags) {
		// ignore
	}
	
	@Override
	protected void addSnapshotDetails(TransactionNode t,Object target, String thisClass, String methodName, Object[] methodParams, Throwable throwableHolder, Object returnValue,SnapshotExitCall snapshot) {
		// The cast assumes the node came from createExitCall above; a node of any other type
		// raises ClassCastException.
		final RmiExitCallIdentifier identifier=(RmiExitCallIdentifier)t;
		snapshot.setDetailString(identifier.getIdentifier(log));
    }
	@Override
	protected TransactionExitPointType getExitPointType() {
		// Delegating keeps the exit point type the same as the handler that createExitCallHandler
		// returns.
		return exitPointHandler.getExitPointType();
	}

    @Override
    public Object onMethodBeginTracked(Object target, String thisClass, String methodName, Object[] params, int flags) {
        Object ret;

        // The flag reflects trace level, and the disabled-gate message is written at trace.
        boolean isDebug = log.isTraceEnabled();

        if (!TransactionMonitorConfigListener.isEnabled()) {
            if(isDebug) {
                  log.trace(gateDisabledMessage);
            }
            // A null state means nothing is tracked for this call, and the base-class begin logic
            // is skipped entirely.
            ret = null;
        }
        else {
            ret = super.onMethodBeginTracked(target, thisClass, methodName, params, flags);
        }

        return ret;
    }

    @Override
    public void onMethodEndTracked(Object state, Object target, String thisClass, String methodName, Object[] params, Throwable throwable, Object returnValue, int flags) {
        // End handling is not gated here; the base class receives whatever state begin returned,
        // including null.
        super.onMethodEndTracked(state, target, thisClass, methodName, params, throwable, returnValue, flags);

    }

    /**
     * Trace message for the disabled gate, set during class initialisation.
     */
    private static final String gateDisabledMessage = decode(toChars(""));

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        // A one-character input has its character XORed with an extra key; longer inputs pass
        // through unchanged.
        if (chars.length < 2) {
            chars[0] ^= 0x29;
        }
        return chars;
    }

    // Decodes an obfuscated string constant.
    private static String decode(char[] chars) {
        // Each character is XORed in place with one of five keys chosen by its index modulo 5, so
        // index 6 uses the case 1 key; the resulting string is interned.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 7;
                    break;
                case 1:
                    key = 123;
                    break;
                case 2:
                    key = 12;
                    break;
                case 3:
                    key = 105;
                    break;
                default:
                    key = 41;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
