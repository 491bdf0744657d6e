/*
 * Call data for a web service call identified by a URI taken from the execution environment. The
 * constructor asks UriParamExtractor for the URI and keeps its string form, and getServiceName
 * takes the tail of that string. getOperationName names the call after the class of the second
 * parameter, preferring a name stored in the shared WebServiceNameCache. getSoapAction returns
 * null.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import org.apache.log4j.Logger;

import java.net.URI;

public class WebServiceUriExitCall extends AbstractExitCallData {
	/**
	 * Shared cache of names keyed by class name
	 */
	private static final StringMatcher namingSchemes;
	private static final Logger logger = Logger.getLogger(decode(toChars("")));
	private static final String[] strings = new String[]{
		decode(toChars("")), decode(toChars(""))
	};
	/**
	 * Stays null when no URI could be extracted, which makes getServiceName return an empty
	 * string.
	 */
	private String uri;

	public WebServiceUriExitCall(
			MethodExecutionEnvironment env) {
		super(env);
		URI serviceUri = UriParamExtractor.extractUri(env);
		if (serviceUri != null) {
			uri = serviceUri.toString();
		}
	}

	@Override
	public String getServiceName() {
		try {
			String url = getTransportUrl();
			
			if (url == null) {
				return "";
			}
			
			// Keeps the text after the last occurrence of the separator; an
			// IndexOutOfBoundsException from substring is caught below and gives an empty name.
			String name = 
				url.substring(
					url.lastIndexOf("") + 1, url.length());

			return name;
		} catch (IndexOutOfBoundsException e) {
			if (logger.isDebugEnabled())
				logger.debug(strings[0], e);
			return "";
		}
	}

	@Override
	public String getTransportUrl() {
		return uri;
	}

    /**
     * Looks up the class's fully qualified name in the shared cache. UriAwareWebServiceInterceptor
     * treats a null result as no entry and may skip the call.
     */
    public String lookupClassName(Class<?> clazz) {
        return namingSchemes.transform(clazz.getName());
    }

    /**
	 * Uses the cached name for the request object's class, else its simple
	 * name.
	 */
	@Override
	public String getOperationName() {
        // With no parameter array, or fewer than two parameters, the fixed name in strings[1] is
        // used. For a request of class com.x.GetOrder with no cached entry, the result is
        // GetOrder.
        if (environment.getParamValues() != null && environment.getParamValues().length >= 2) {
            final Class<?> clazz = environment.getParamValues()[1].getClass();
            final String namingScheme = lookupClassName(clazz);
            return namingScheme != null ? namingScheme : clazz.getSimpleName();
        }
        return strings[1];
    }

	@Override
	public String getSoapAction() {
		return null;
	}

    /**
     * XORs characters in place with the key 78, 64, 33, 38 or 96, selected by index % 5, then
     * interns the result.
     */
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int index = 0; length > index; index++) {
            int key = 0;
            switch (index % 5) {
                case 0:
                    key = 78;
                    break;
                case 1:
                    key = 64;
                    break;
                case 2:
                    key = 33;
                    break;
                case 3:
                    key = 38;
                    break;
                default:
                    key = 96;
                    break;
            }
            chars[index] ^= key;
        }
        return new String(chars).intern();
    }

    static {
        // All instances share the singleton cache, so a name recorded anywhere through matches is
        // visible here.
        namingSchemes = WebServiceNameCache.getInstance();
    }

    private static char[] toChars(String string) {
		char[] chars = string.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x60;
		return chars;
	}
}
