package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitPointResolver;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.net.URI;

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

	// Apache HttpClient 4 members, reached by reflection in the application's class loader:
	// a route's target host, a host's scheme, name and port, a request's URI and request line.
	// Their names are hidden in this build, like the decorators' other strings; they stay empty.
	private static final String TARGET_HOST = "";
	private static final String SCHEME_NAME = "";
	private static final String HOST_NAME = "";
	private static final String PORT = "";
	private static final String URI_ACCESSOR = "";
	private static final String[] REQUEST_URI = {"", ""};

	/**
	 * The exit call to the host (an HttpHost, or an HttpRoute for its target host) of the request.
	 */
	protected ExitCallInfo2 createExitCallInfo(Object host, Object request) throws ReflectionException {
		if (ReflectionUtil.hasMethod(host.getClass(), TARGET_HOST)) {
			host = ReflectionUtil.invokeMethod(host, TARGET_HOST);
		}
		String scheme = (String) ReflectionUtil.invokeMethod(host, SCHEME_NAME);
		String hostName = (String) ReflectionUtil.invokeMethod(host, HOST_NAME);
		int port = ((Number) ReflectionUtil.invokeMethod(host, PORT)).intValue();
		return new ExitCallInfo2(scheme, hostName, port, describeRequest(request), null);
	}

	/**
	 * The exit call to the URI of a request that carries its full URI; null when it has none.
	 */
	protected ExitCallInfo2 createExitCallInfoFromRequest(Object request) {
		try {
			Object uri = (request != null) ? ReflectionUtil.invokeMethod(request, URI_ACCESSOR) : null;
			if (uri instanceof URI) {
				return ExitCallFactory.create((URI) uri);
			}
		} catch (ReflectionException e) {
			if (getLogger().isDebugEnabled()) {
				getLogger().debug(getName(), e);
			}
		}
		return null;
	}

	/** The URI of the request's request line, or null without a request. */
	protected String describeRequest(Object request) throws ReflectionException {
		Object uri = (request != null) ? ReflectionUtil.invokeMethodChain(request, REQUEST_URI) : null;
		return (uri != null) ? uri.toString() : null;
	}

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
