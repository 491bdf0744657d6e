/*
 * Turns plain Java method calls into POJO transaction entry points, ranked at priority 9900.
 * Resolving asks the ExecutionContext flag in the current transaction context to build the entry
 * point from the target object, class, method and arguments. Attaching records POJO properties
 * against the request context. A call counts as a request only while the monitor's current context
 * has a transaction or an activity handle.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import org.apache.log4j.Logger;

public abstract class PojoEntryPoint extends AbstractTransactionInterceptor {

	private static final Logger LOG = Logger.getLogger(decodeString("".toCharArray()));

	@Override
	public EnabledFlag resolveEntryPoint(TransactionContext context, Object thisObject, String className, String methodName, Object[] args, boolean isClassStatic, int hashCode) {
		return createEntryPoint(context, thisObject, className, methodName, args, hashCode);
	}

	@Override
	protected EnabledFlag createEntryPoint(TransactionContext context, Object thisObject, String className, String methodName, Object[] args, int hashCode) {
		// The cast assumes the context holds an ExecutionContext flag; if getEnabledFlag returns
		// null, the create call on the next line throws NullPointerException.
		final ExecutionContext execCtx = (ExecutionContext) context.getEnabledFlag(ExecutionContext.class);
		return execCtx.create(thisObject, className, methodName, args);
	}

	@Override
	protected void attachEntryPoint(TransactionContext context, String name, EnabledFlag entryPoint) {
		// The name and entryPoint arguments are not used; only the context and its request context
		// go to the property recorder.
		final TransactionContext2 txContext = context.getRequestContext();
		PojoPropertyRecorder.recordProperty(context, LOG, txContext);
	}

    @Override
    protected boolean matchesRequest(Object invokedObject, String methodName, String params, Object[] errorTripper) {
        TransactionContext context = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
        // Returns false only when there is neither a current transaction nor an activity handle;
        // either one alone is enough to match.
        if (context.getCurrentTransaction() == null && context.getActivityHandle() == null) {
            return false;
        } else {
            return true;
        }
    }

	@Override
	public TransactionEntryPointType getEntryPointType() {
		return TransactionEntryPointType.POJO;
	}

	@Override
	public int getPriority() {
		return 9900;
	}

	private static String decodeString(char[] chars) {
		// Each character is XORed with one of five keys, chosen by its index modulo 5, and the
		// resulting string is interned.
		for (int i = 0, charsLength = chars.length, iChar; i < charsLength; i++) {
			iChar = chars[i];
			switch (i % 5) {
				case 0:
					iChar = iChar ^ 102;
					break;
				case 1:
					iChar = iChar ^ 109;
					break;
				case 2:
					iChar = iChar ^ 110;
					break;
				case 3:
					iChar = iChar ^ 74;
					break;
				default:
					iChar = iChar ^ 39;
					break;
			}
			chars[i] = ((char) iChar);
		}
		return new String(chars).intern();
	}
}
