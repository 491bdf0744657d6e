/*
 * Variant of ServletCorrelationInterceptor that takes its correlation source from a field read
 * reflectively on the servlet object, not from the first call parameter. The parent's begin
 * handling then correlates from that object. Reflection failures are logged unless suppressed and
 * become null, which the parent treats as nothing to correlate.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class Mule34ServletCorrelationInterceptor extends ServletCorrelationInterceptor {

	private static final int interceptorId = FastInterceptorClassRegistry.Id.Mule34HTTPServerCorrelationInterceptor.ordinal();
	private static final String strings[] = {
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare(""))
	};

	private static final Logger log = Logger.getLogger(decode(prepare("")));

	@Override
	protected Object getCorrelationSource(Object servlet, Object[] request) {
		try {
			// The request array is ignored; only the servlet field named by strings[3] is read.
			return ReflectionUtil.getFieldValue(servlet, strings[3], true);
		} catch (ReflectionException e) {
			if (!e.isSuppressed()) {
				log.error(strings[2], e);
			}
			return null;
		}
	}

	@Override
	public int getInterceptorId() {
		return interceptorId;
	}

	@Override
	public String getName() {
		// Name and description come from strings indexes 0 and 1; index 2 is the error log
		// message.
		return strings[0];
	}

	@Override
	public String getDescription() {
		return strings[1];
	}

	// Prepares an encoded string constant for decoding.
	private static char[] prepare(String s) {
		char[] cs = s.toCharArray();
		if (cs.length < 2) {
			cs[0] ^= 0x3b;
		}
		return cs;
	}

	// Decodes a string constant with a repeating five-value XOR key.
	private static String decode(char[] cs) {
		for (int x = 0; x < cs.length; x++) {
			int key;
			switch (x % 5) {
				case 0:
					key = 77;
					break;
				case 1:
					key = 66;
					break;
				case 2:
					key = 91;
					break;
				case 3:
					key = 67;
					break;
				default:
					key = 59;
					break;
			}
			cs[x] = (char) (cs[x] ^ key);
		}
		return new String(cs).intern();
	}
}
