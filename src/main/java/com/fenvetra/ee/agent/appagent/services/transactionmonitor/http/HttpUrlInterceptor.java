/*
 * Turns an intercepted HTTP client request into an exit call. The host and port come from
 * reflected fields of the client object, the path from the first argument, and an optional second
 * argument is either a query string or a header array. The combined target goes into a
 * java.net.URL with the protocol from strings[1], which is handed to ExitCallFactory.
 * captureSnapshot does nothing, so no correlation header is written; reflection and URL errors are
 * logged and yield null.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Builds an HTTP exit call from the intercepted client object and the
 * arguments of the intercepted call.
 */
public class HttpUrlInterceptor extends AbstractHttpInterceptor
{
    /**
     * Resolved once from the registry enum's ordinal.
     */
    private static final int interceptorId = FastInterceptorClassRegistry.Id.HTTPClientGetInterceptor.ordinal();
    private static final String name = "";
    private static final String description = "";
    //HTTP header
    private static final String stringClassName = "";

    //Header NVP
    private static final String headerNameField = "";
    /**
     * Read from each header element with getDeclaredFieldValue, together with headerNameField.
     */
    private static final String headerValueField = "";

    /**
     * base logger
     */
    private static final Logger logger = Logger.getLogger(name);
    /**
     * Index 0 is the port field, 1 the URL protocol, 2 the host field, 3 the reflection warning
     * and 4 the URL error message.
     */
    private static final String[] strings = new String[] {
            "",
            "",
            "",
            "",
            "",
    };

    @Override
    public int getInterceptorId()
    {
        return interceptorId;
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
    protected boolean isEnabled()
    {
        return true;
    }


    @Override
    protected ExitCallInfo2 buildRequestInfo(Object sourceObject, String arg1, String arg2, Object[] arguments)
    {
        try
        {
            String host = (String) ReflectionUtil.getFieldValue(sourceObject, strings[2]);
            // The reflected value is cast to Integer and unboxed, so the field must hold an
            // Integer.
            int port = (Integer) ReflectionUtil.getFieldValue(sourceObject, strings[0]);
            // The first argument must be a String or null, or the cast fails.
            String targetString = (String)arguments[0];
            String query;
            // the optional second argument is either a string or the headers
            if (arguments.length > 1 && arguments[1] != null)
            {
                // strings
                if (arguments[1] instanceof String)
                {
                    query = (String) arguments[1];
                }
                // HTTP header
                else if (arguments[1].getClass().getName().equals(stringClassName))
                {
                    query = joinHeaders(arguments[1]);
                }
                else
                    query = "";
            }
            else
                query = "";

            // A non-empty query is appended directly to the target path.
            if (!StringUtils.isEmpty(query))
                targetString += ("" + query);

            // The four-argument URL constructor throws MalformedURLException, for example for an
            // unknown protocol, which is caught below.
            return ExitCallFactory.create(new URL(strings[1], host, port, targetString));
        }
        catch (ReflectionException ex)
        {
            // Reflection exceptions marked as suppressed are not logged.
            if (!ex.isSuppressed())
                logger.warn(strings[3], ex);
        }
        catch (MalformedURLException e)
        {
            logger.error(strings[4], e);
        }
        return null;
    }

    /** This client's requests get no correlation header. */
    @Override
    protected void captureSnapshot(Object object, String className, String methodName, Object[] args, Throwable exception, Object returnValue, TransactionContext3 context, int flags)
    {
    }

    /**
     * Builds a string with the name and value of every header in the given array.
     */
    private String joinHeaders(Object header) throws ReflectionException
    {
        StringBuffer result = new StringBuffer();

        // The argument must be an Object array; each element provides one name field and one value
        // field.
        for (Object value : (Object[])header)
        {
            String name = (String)ReflectionUtil.getDeclaredFieldValue(value, headerNameField);
            String headerValue = (String)ReflectionUtil.getDeclaredFieldValue(value, headerValueField);
            // Each header adds its name followed by its value.
            result.append(name).append("").append(headerValue).append("");
        }

        // drop the trailing separator
        if (result.length() > 0)
            result.setLength(result.length() - 1);

        String resultString = result.toString();
        return resultString;
    }
}
