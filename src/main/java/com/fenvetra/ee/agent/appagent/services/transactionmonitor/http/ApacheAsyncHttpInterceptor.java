/*
 * Intercepts an asynchronous HTTP client call: it derives exit-call details from the request
 * object passed as the first argument, and it writes a correlation header onto that same request.
 * buildRequestInfo reads the host, port and url fields by reflection, then reads the target and
 * query from the url. If the url is a java.net.URL, the exit call comes from ExitCallFactory;
 * otherwise an ExitCallInfo2 is built from the separate parts. captureSnapshot builds the header
 * from the given transaction context, or a disabled header when there is none, and sets it through
 * a reflected two-String method. Field names, the header name and log messages are taken by
 * position from the static strings array.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.net.URL;

/**
 * Interceptor for Apache asynchronous HTTP requests: builds the exit call and
 * adds the correlation header to the request.
 */
public class ApacheAsyncHttpInterceptor extends AbstractHttpInterceptor
{
    /**
     * Resolved once at class load from the registry enum's ordinal and returned unchanged by
     * getInterceptorId.
     */
    private static final int interceptorId = FastInterceptorClassRegistry.Id.ApacheAsyncHTTPTransactionDecorator.ordinal();

    private static final Logger logger = Logger.getLogger(decodeString(toXoredChars("")));

    /**
     * Read once per instance at construction, so a later change of log level does not affect the
     * debug output of existing instances.
     */
    private final boolean debugEnabled = logger
            .isDebugEnabled();

    /**
     * Positions in use: 0 and 3 are debug prefixes, 1 the warning prefix, 2 the header name, 4 the
     * host field, 5 and 6 the url's target and query fields, 7 the url field, 8 the error message
     * and 9 the port field.
     */
    private static final String[] strings = new String[] {
        decodeString(toXoredChars("")),
        decodeString(toXoredChars("")),
        decodeString(toXoredChars("")),
        decodeString(toXoredChars("")),
        decodeString(toXoredChars("")),
        decodeString(toXoredChars("")),
        decodeString(toXoredChars("")),
        decodeString(toXoredChars("")),
        decodeString(toXoredChars("")),
        decodeString(toXoredChars(""))
    };
    private static final String name = decodeString(toXoredChars(""));
    public static final String description = decodeString(toXoredChars(""));

    public static final String setHeaderMethodName = decodeString(toXoredChars(""));
    /**
     * Matches the header setter's name and value arguments, so the method can be found by
     * reflection.
     */
    public static final Class[] setHeaderParamTypes = new Class[]{ String.class, String.class };

    /**
     * Creates the exit call from the request passed as the first argument.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    protected ExitCallInfo2 buildRequestInfo(Object calledObject, String arg1, String methodName,
                                          Object[] args)
    {
        try
        {
            // Requires at least one argument; only ReflectionException is caught below, so any
            // other failure propagates to the caller.
            Object request = args[0];

            String host = (String) ReflectionUtil.getFieldValue(request, strings[4]);
            // Going through String.valueOf and parseInt accepts either a numeric object or a
            // numeric string, e.g. a field holding 8080 becomes "8080" and then 8080.
            int port = Integer.parseInt(String.valueOf(ReflectionUtil.getFieldValue(request, strings[9])));

            Object url = ReflectionUtil.getFieldValue(request, strings[7]);
            String targetString = (String) ReflectionUtil.getFieldValue(url, strings[5]);
            String query = (String) ReflectionUtil.getFieldValue(url, strings[6]);

            // Left null so that ExitCallInfo2 substitutes its default protocol name.
            String protocol = null;
            
            // A URL instance takes priority, and the separately read host, port, target and query
            // are then ignored.
            if (url != null && url instanceof URL)
            {
                //build the exit call using the url preset
                return ExitCallFactory.create((URL)url);
            }
            
            return new ExitCallInfo2(protocol, host, port, targetString, query);
        }
        catch (ReflectionException ex)
        {
            // The failure is logged and the method falls through to return null.
            logger.error(strings[8], ex);
        }
        return null;
    }

    @Override
    protected boolean isEnabled()
    {
        // No configuration is consulted; this interceptor is always active.
        return true;
    }

    /**
     * Adds this agent's correlation header to the request passed as the first argument.
     */
    @Override
    protected void captureSnapshot(Object object, String asyncClientName, String methodName, Object[] arguments,
                                 Throwable throwable, Object returnValue,TransactionContext3 fromTC, int txType)
    {
        if (debugEnabled)
            logger.debug(strings[3] + fromTC);
        final Object request = arguments[0];
        // With a null request no header is built or set.
        if (request != null)
        {
            try
            {
                String corHeader;
                // With a context the header carries that context's transaction node; without one,
                // a disabled header is still set on the request.
                if (fromTC != null)
                    corHeader = ExitCallCorrelator.buildHeader(fromTC, fromTC
                            .getTransactionNode());
                else
                    corHeader = ExitCallCorrelator.disabledHeader();

                // Calls the request's setter with the header name from strings[2] and the built
                // header value.
                ReflectionUtil.invokeMethod(request, setHeaderMethodName,
                        setHeaderParamTypes, new Object[]{strings[2], corHeader});
                if (debugEnabled)
                {
                    logger.debug(strings[0] + corHeader);
                }
            } catch (ReflectionException e)
            {
                // Reflection failures are logged as warnings with their cause and not rethrown.
                logger.warn(strings[1] + e.getMessage(), e
                        .getCause());
            }
        }

    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public String getDescription()
    {
        return description;
    }

    @Override
    public int getInterceptorId()
    {
        return interceptorId;
    }

    /**
     * Returns the input's characters; when there are fewer than two, the first one is XORed with
     * 127, since 2 * 63 + 1 binds before the XOR.
     */
    private static char [] toXoredChars(String string ) {
        char []arr = string.toCharArray();
        if ( arr.length < 2 ) {
            arr[0] = (char) (arr[0] ^ 2 * 63 + 1 );
        }
        return arr;
    }

    /**
     * XORs each character in place with a key chosen by its index modulo 5 (33 at 0, then 107, 24,
     * 75, 127), and interns the result.
     */
    private static String decodeString( char []arr ) {
        for ( int i = 0, len; i < ( len = arr.length ); i++ )
            arr[i] = (char) (arr[i]^((i%5==1)?107:(i%5==3)?75:(i%5==2)?24:(i%5==4)?127: 5*5 + 8 ) );
        return new String( arr ).intern();
    }
}
