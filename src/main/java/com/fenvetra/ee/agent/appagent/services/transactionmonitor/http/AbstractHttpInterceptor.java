package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

public abstract class AbstractHttpInterceptor extends AbstractExitCallInterceptor {
	private static final Logger log = Logger.getLogger(decodeString(encodeChars("")));
	private static final String[] decodedStrings = new String[] {
		decodeString(encodeChars("")),
		decodeString(encodeChars(""))
	};

	protected abstract ExitCallInfo2 buildRequestInfo(Object object, String className, String methodName, Object[] args);

	@Override
	protected TransactionNode createExitCall(TransactionContext context, AbstractExitCallInterceptor caller, Object invokedOn, String className, String methodName, Object[] args, int techId) {
		ExitCallInfo2 requestInfo = buildRequestInfo(invokedOn, className, methodName, args);
		if (requestInfo == null) {
			return null;
		}
		return new HttpExitCall(this, requestInfo);
	}

	@Override
	protected ExitCallInterceptor createExitCallHandler(Object invokedOn, String className, String methodName, Object[] args, Throwable exception, Object returnValue, CallContext context, TransactionNode subCall) {
		return HttpExitCallInterceptor.getInstance();
	}

	@Override
	protected void addSnapshotDetails(TransactionNode subCall, Object invokedOn, String className, String methodName, Object[] args, Throwable exception, Object returnValue, SnapshotExitCall snapshot) {
		ExitCallInfo2 requestInfo = ((HttpExitCall) subCall).getRequestInfo();
		if (log.isDebugEnabled()) {
			log.debug(decodedStrings[0] + getClass().getSimpleName() + decodedStrings[1] + requestInfo);
		}
		snapshot.setDetailString(requestInfo.getIdentity());
	}

	@Override
	protected abstract void captureSnapshot(Object object, String className, String methodName, Object[] args, Throwable exception, Object returnValue, TransactionContext3 context, int flags);

	@Override
	protected TransactionExitPointType getExitPointType() {
		return TransactionExitPointType.HTTP;
	}

	@Override
	protected boolean isEnabledForCall() {
		return false;
	}

	@Override
	protected boolean shouldCaptureCallBegin(int techId) {
		return true;
	}

	@Override
	protected boolean shouldCaptureCallEnd(int techId) {
		return false;
	}

	@Override
	protected boolean isAsyncCall(TransactionNode transactionNode) {
		return true;
	}

	@Override
	protected boolean isEnabled() {
		return true;
	}

	private static char[] encodeChars(String str) {
		char[] charArray = str.toCharArray();
		if (charArray.length < 2)
			charArray[0] = (char) (charArray[0] ^ '\u0070');
		return charArray;
	}

	// Deobfuscates a string constant with a repeating XOR key
	private static String decodeString(char[] charArray) {
		for (int i = 0, length = charArray.length; i < length; i++) {
			charArray[i] = (char) (charArray[i] ^ getXorKey(i));
		}
		return new String(charArray).intern();
	}

	private static char getXorKey(int index) {
		switch (index % 5) {
			case 0:
				return '\u004b';
			case 1:
				return '\u0021';
			case 2:
				return '\u0007';
			case 3:
				return '\u0034';
			default:
				return '\u0070';
		}
	}
}
