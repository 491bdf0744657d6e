/*
 * Puts an exit call correlation header on an outgoing ESB HTTP request and resolves the request's
 * target URI. captureSnapshot builds the header value from the current transaction. It then finds
 * the connection object among the call arguments and fetches its header map through a reflective
 * call keyed by correlationKey. If that call returns null, it creates the map and stores it on the
 * object before adding the header. buildRequestInfo reads a URI string from the first argument and
 * turns it into ExitCallInfo2 through ExitCallFactory. All names, keys and log messages are
 * decoded once in the static block, and the logger is exposed to the same package through
 * getLogger.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.esb;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ExitCallFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ExitCallInfo2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.WebServiceNameResolver;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.net.URI;
import java.util.Map;
import java.util.TreeMap;

/**
 * Puts the exit call correlation value into the header map of an outgoing Synapse HTTP request.
 */
@Deprecated
public class SynapseHttpCorrelationInterceptor extends
        com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.AbstractHttpInterceptor {
    private static final int interceptorId = FastInterceptorClassRegistry.Id.SynapseHttpCorrelationInterceptor.ordinal();
    private static final String name;
    private static final String description;
    private static final Logger log;
    private static final String correlationKey;
    /**
     * Holds correlationKey as the single String argument of the reflective header-map call. It is
     * built per instance, after static initialisation has already set correlationKey.
     */
    private final Object[] reflectArgs = new Object[] { correlationKey };
    private static final String[] strings;
    
    /**
     * Copies the input; only when it has fewer than two characters is the first one XORed with 77.
     */
    private static char[] toXorChars(String encoded) {
        char[] chars = encoded.toCharArray();
        if (chars.length < 2) {
            int first = (77) ^ chars[0];
            chars[0] = (char) first;
        }
        return chars;
    }
    
    /**
     * XORs each character in place with the key for its position modulo 5 (56, 6, 11, 52, 77). For
     * example, index 3 uses 52. The result is interned.
     */
    private static String decodeString(char[] chars) {
        int length = chars.length;
        char[] buffer = chars;
        for (int i = 0; length > i; i++) {
            char[] target = buffer;
            int index = i;
            char current = buffer[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 56;
                    break;
                case 1:
                    key = 6;
                    break;
                case 2:
                    key = 11;
                    break;
                case 3:
                    key = 52;
                    break;
                default:
                    key = 77;
                    break;
            }
            char keyChar = (char) key;
            int xored = current ^ keyChar;
            char decoded = (char) xored;
            target[index] = decoded;
        }
        String result = new String(buffer);
        return result.intern();
    }

    static {
        // Decodes name, description and correlationKey first, then the seven-entry strings table,
        // and then the logger category.
        String encoded = "";
        String decoded = decodeString(toXorChars(encoded));
        name = decoded;
        encoded = "";
        decoded = decodeString(toXorChars(encoded));
        description = decoded;
        encoded = "";
        decoded = decodeString(toXorChars(encoded));
        correlationKey = decoded;
        String[] values = new String[7];
        encoded = "";
        decoded = decodeString(toXorChars(encoded));
        values[0] = decoded;
        encoded = "";
        decoded = decodeString(toXorChars(encoded));
        values[1] = decoded;
        encoded = "";
        decoded = decodeString(toXorChars(encoded));
        values[2] = decoded;
        encoded = "";
        decoded = decodeString(toXorChars(encoded));
        values[3] = decoded;
        encoded = "";
        decoded = decodeString(toXorChars(encoded));
        values[4] = decoded;
        encoded = "";
        decoded = decodeString(toXorChars(encoded));
        values[5] = decoded;
        encoded = "";
        decoded = decodeString(toXorChars(encoded));
        values[6] = decoded;
        strings = values;
        encoded = "";
        Logger logger = Logger.getLogger(decodeString(toXorChars(encoded)));
        log = logger;
    }

    public int getInterceptorId() {
        return interceptorId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Computes the header value first, so that it is fixed even when no connection object is found
     * later on.
     */
    @Override
    protected void captureSnapshot(final Object HTTPRequestMessage, final String className, final String methodName, final Object[] params, final Throwable throwable,
            final Object returnValue, final TransactionContext3 transaction, final int tid) {
        String correlationHeader = null;
        String corellation;
        // With no active transaction a disabled header is used, so a value is still written on the
        // request.
        if (transaction != null) {
            correlationHeader = ExitCallCorrelator.buildHeader(transaction, transaction.getTransactionNode());
            corellation = correlationHeader;
        } else {
        	correlationHeader = ExitCallCorrelator.disabledHeader();
        	corellation = correlationHeader;
        }

        // The message is assembled only when debug logging is on, which keeps the normal path free
        // of string building.
        if (log.isDebugEnabled()) {
            StringBuilder builder = new StringBuilder();
            String prefix = strings[4];
            StringBuilder withPrefix = builder.append(prefix);
            StringBuilder withValue = withPrefix.append(corellation);
            String message = builder.toString();
            log.debug(message);
        }
        
    	try {
    		Object javaNetHttpURLConnection = null;
    		// A single argument is taken as the connection. With two or more arguments the second
    		// is used instead. A null or empty array leaves it null.
    		if (params != null) {
    			if (params.length == 1) {
    				javaNetHttpURLConnection = params[0];
    			} else if (params.length > 1) {
    				javaNetHttpURLConnection = params[1];
    			}
    		}
    		if (javaNetHttpURLConnection == null) {
            	log.debug(strings[2]);
            	return;
    		}
			// The reflective call takes correlationKey as its String argument; its result is cast
			// unchecked to a String-to-String map.
			Map<String, String> transportHeaders = (Map<String, String>)ReflectionUtil.invokeMethod(
					javaNetHttpURLConnection,
					strings[3],
					ReflectionFlags.STRING_PARAM,
					reflectArgs);
			if (transportHeaders == null) {
				// No header map yet: create one and store it on the request
				transportHeaders = new TreeMap<String, String>(new HeaderNameComparator(this));
				WebServiceNameResolver.setFieldValue(javaNetHttpURLConnection, correlationKey, transportHeaders);
			}
			// put replaces any value already stored under the same header name.
			transportHeaders.put(strings[6], corellation);
       
		} catch (ReflectionException ex) {
            // Only ReflectionException is caught here, so other runtime failures reach the caller.
            log.warn(strings[5], ex);
		}
        
    }

    /**
     * Reads the request URI by calling a no-argument method, named by strings[0], on the first
     * argument. Any failure, including a non-String result or an unparsable or null URI string, is
     * caught below and leaves the result null.
     */
    @Override
    protected ExitCallInfo2 buildRequestInfo(Object HTTPRequestMessage, String className, String methodName, Object[] params) {
        Object client = params[0];
        ExitCallInfo2 requestInfo = null;

        try {
            if (client != null) {
                String uriProperty = strings[0];
                Object uriValue = ReflectionUtil.invokeMethod(client, uriProperty);
                String uriString = (String) uriValue;
                URI uri = new URI(uriString);
                requestInfo = ExitCallFactory.create(uri);
            }
        }
        catch (Throwable t) {
            log.warn(strings[1], t);
        }

        return requestInfo;
    }

    /**
     * Package-private accessor that lets classes in the same package log under this interceptor's
     * logger.
     */
    static Logger getLogger() {
        return log;
    }
}
