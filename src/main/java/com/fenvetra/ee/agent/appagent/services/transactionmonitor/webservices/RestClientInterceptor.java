/*
 * Builds exit-call info for outgoing REST client calls from the first argument of an intercepted
 * method, which may be a URI string or a URI object. A string has its query or fragment part
 * URL-encoded before java.net.URI parses it, so characters that URI rejects in that part do not
 * stop the call from being reported. Any other argument type, or any failure while encoding or
 * parsing, yields null and a log entry. The interceptor id is the ordinal of the
 * SpringRESTClientInterceptor registry entry, and the name, description, log category and messages
 * are built once in the static initializer through decode.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ExitCallFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ExitCallInfo2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.HttpUrlConnectionExitInterceptor;
import org.apache.log4j.Logger;

import java.net.URI;
import java.net.URLEncoder;

public class RestClientInterceptor extends HttpUrlConnectionExitInterceptor {
	private static Logger logger;
	private static final int interceptorId;
    private static final String name;
    private static final String description;
	private static final String[] strings;

	@Override
	protected ExitCallInfo2 resolveExitCallInfo(Object object,
			String className, String methodName, Object[] params) {
		// With no argument or a null first argument there is nothing to report, so null is
		// returned before any cast.
		if (params.length < 1 || params[0] == null) {
			return null;
		}
		if (params[0] instanceof String) {
			try {
    String uri = (String) params[0];
    // Placeholders in braces are rewritten before parsing, because a raw brace is illegal in
    // java.net.URI.
    if (uri.indexOf('{') > -1)
        uri = uri.replace('{', '$').replace("", "");
    // The split point is the first '?', or the first '#' when there is no '?'; the separator is
    // kept and only the text after it is encoded. For example, /a?q=x y gives idx 2, so /a? is
    // kept and q=x y becomes q%3Dx+y, using the charset named in strings[1].
    int idx = uri.indexOf('?');
    if (idx == -1)
        idx = uri.indexOf('#');
    if (idx != -1)
        uri = uri.substring(0, idx + 1)
                + URLEncoder.encode(uri.substring(
                        idx + 1, uri.length()), strings[1]);
    return (ExitCallFactory
            .create(new URI(uri)));
			} catch (Exception e) {
				if (logger.isTraceEnabled())
					logger.trace(strings[0], e);
				return null;
			}
		} else if (params[0] instanceof URI) {
			return ExitCallFactory
					.create((URI) params[0]);
		} else {
			// An unsupported argument type is formatted into strings[2] and logged at debug level
			// only.
			if (logger.isDebugEnabled())
				logger
						.debug(String
								.format(
										strings[2],
										new Object[] { params[0] }));
			return null;
		}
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

    /**
     * XORs each character in place with a key picked by index % 5, so indexes 0 and 5 both use 56,
     * then returns the interned string; the caller's array is changed.
     */
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int index = 0; length > index; index++) {
            int key = 0;
            switch (index % 5) {
                case 0:
                    key = 56;
                    break;
                case 1:
                    key = 14;
                    break;
                case 2:
                    key = 27;
                    break;
                case 3:
                    key = 7;
                    break;
                default:
                    key = 55;
                    break;
            }
            chars[index] ^= key;
        }
        return new String(chars).intern();
    }

    static {
        // Runs once at class load and sets every static field that the methods above read.
        description = decode(toChars("")).intern();
        name = decode(toChars("")).intern();
        strings = new String[]{
            decode(toChars("")), 
            decode(toChars("")), 
            decode(toChars(""))
        };
        interceptorId = FastInterceptorClassRegistry.Id.SpringRESTClientInterceptor
                .ordinal();
        logger = Logger.getLogger(decode(toChars("")));
    }

    /**
     * Turns a literal into a char array for decode; a one-character array is first XORed with
     * 0x37.
     */
    private static char[] toChars(String string) {
		char[] chars = string.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x37;
		return chars;
	}
}
