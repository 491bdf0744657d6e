/*
 * HTTP interceptor for web service calls that writes a correlation header into an outgoing buffer
 * and describes the remote endpoint for exit call tracking. It relies on a fixed argument layout:
 * params[2] is a URL, params[3] is the StringBuffer that receives the header, params[4] is the
 * remote host, and params[5] is the port. Its name, description, labels and logger name are
 * computed once in the static initializer.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.AbstractHttpInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ExitCallInfo2;
import org.apache.log4j.Logger;

import java.net.URL;

public class WebServiceEntryInterceptor extends AbstractHttpInterceptor {
	private static final int interceptorId;
	private static Logger logger;
	private static final String name;
	public static final String description;
	private static final String[] labels;

	static {
		String[] strings = new String[4];
		name = decodeString(encodeChars(""));
		description = decodeString(encodeChars(""));
		strings[0] = decodeString(encodeChars(""));
		strings[1] = decodeString(encodeChars(""));
		strings[2] = decodeString(encodeChars(""));
		strings[3] = decodeString(encodeChars(""));
		labels = strings;
		// The id is the enum constant's ordinal, so it depends on the declaration order in the
		// registry enum.
		interceptorId = FastInterceptorClassRegistry.Id.AxisHTTPCorrelationInterceptor.ordinal();
		logger = Logger.getLogger(decodeString(encodeChars("")));
	}

	@Override
	protected void captureSnapshot(
			Object in,
			String category,
			String m,
			Object[] params,
			Throwable throwable,
			Object out,
			TransactionContext3 txnContext, int state) {
		// The header is appended in place to the caller's buffer, so the caller sees it without
		// any return value.
		final StringBuffer output = (StringBuffer) params[3];
		// Without a transaction context a disabled header is written, so the buffer still receives
		// a header line.
		final String exitCallName =
				txnContext != null ? ExitCallCorrelator.buildHeader(txnContext,
						txnContext.getTransactionNode()) : ExitCallCorrelator.disabledHeader();
		output
				.append(labels[0])
				.append(labels[2])
				.append(exitCallName)
				.append(labels[3]);
		if (logger.isDebugEnabled()) {
			logger.debug(labels[1] + exitCallName);
		}
	}

	@Override
	protected ExitCallInfo2 buildRequestInfo(
			Object in,
			String m,
			String t,
			Object[] params) {
		final String remoteHost = (String) params[4];
		// Unboxing throws NullPointerException if the port argument is null.
		final int remotePort = (Integer) params[5];
		URL url = (URL) params[2];
		return new ExitCallInfo2(url.getProtocol(), remoteHost,
				remotePort, url.getPath(), url.getQuery());
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public int getInterceptorId() {
		return interceptorId;
	}

	private static char[] encodeChars(String s) {
		char[] ca;
		if ((ca = s.toCharArray()).length >= 2) {
			return ca;
		}
		// Only input shorter than two characters has its first character XORed here.
		ca[0] = (char) (ca[0] ^ 0x47);
		return ca;
	}

	/**
	 * XORs each character in place with a key chosen by index modulo five, then interns the
	 * string.
	 */
	private static String decodeString(char[] encodedChars) {
		int arrayLength = encodedChars.length;
		char[] decodedChars = encodedChars;
		for (int index = 0; arrayLength > index; index++) {
			char c = decodedChars[index];
			char n;
			switch (index % 5) {
				case 0:
					n = '>';
					break;
				case 1:
					n = 'S';
					break;
				case 2:
					n = '\033';
					break;
				case 3:
					n = 'U';
					break;
				default:
					n = 'G';
			}
			decodedChars[index] = (char) (c ^ n);
		}
		return new String(decodedChars).intern();
	}
}
