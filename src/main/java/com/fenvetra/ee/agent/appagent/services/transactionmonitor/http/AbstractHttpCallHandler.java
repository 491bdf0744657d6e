package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitPointResolver;
import org.apache.log4j.Logger;

abstract class AbstractHttpCallHandler extends AbstractHttpInterceptor {
	private final ExitPointResolver nameExtractor;
	protected final InvocationTarget target;
	private static final String decodedSeparator = decodeString("".toCharArray());

	protected AbstractHttpCallHandler(InvocationTarget target, ExitPointResolver nameExtractor) {
		this.target = target;
		this.nameExtractor = nameExtractor;
	}

	@Override
	protected void captureSnapshot(Object invokedOn, String className, String methodName, Object[] args, Throwable exception, Object returnValue, TransactionContext3 context, int techId) {

		Logger log = getLogger();
		if (log.isDebugEnabled()) {
			log.debug(getName() + decodedSeparator + context);
		}
		Object ctx = buildResult(args);
		String callName = describeExitCall(context);
		target.invokeTarget(ctx, callName);
	}

	protected String describeExitCall(TransactionContext3 ctx) {
		return nameExtractor.resolveName(ctx);
	}

	protected abstract Logger getLogger();

	protected abstract Object buildResult(Object[] args);

	@Override
	protected boolean isEnabledForCall() {
		return true;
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
				return '\u0013';
			case 1:
				return '\u001a';
			case 2:
				return '\u005a';
			case 3:
				return '\u000b';
			default:
				return '\u006c';
		}
	}
}
