/*
 * Adds a correlation header to an outgoing HTTP connection and builds exit call info from that
 * connection's URL. captureSnapshot builds the header from the current transaction and sets it on
 * the invoked connection through a two-String method called by name. buildRequestInfo reads the
 * URL through a URLConnection method looked up reflectively and passes it to ExitCallFactory.
 * Names, messages and reflective handles are resolved once in the static initializer. A lookup
 * failure there is logged and leaves the handle null instead of stopping class loading.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.AbstractHttpInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ExitCallFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ExitCallInfo2;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;

/**
 * An interceptor for injecting correlation headers into http connections
 * of an OC4J jvm and resolving their urls.
 *
 */
public class Oc4jHttpCorrelationInterceptor extends AbstractHttpInterceptor
{
    /**
     * The ordinal of the Oc4JHTTPCorrelationInterceptor constant in
     * FastInterceptorClassRegistry.Id.
     */
    private static final int interceptorId;
    private static final String interceptorName;
    public static final String description;

    private static final Logger logger;
    /**
     * Null if the static lookup failed; extractUrl then returns null for every connection.
     */
    private static final Method urlGetter;
    private static final Field urlField;
    private static final Class[] headerSetterParamTypes;

    private static final String[] messages;
    private static final String headerSetterName;

    @Override
    protected void captureSnapshot(Object invokedObject, String className, String methodName, Object[] params, Throwable t, Object retVal,
                                TransactionContext3 currentTxContext, int exitPointDepth) {
        Object httpConnection = invokedObject;
        // Without a transaction context a header is still set, built by disabledHeader instead of
        // from the transaction node.
        String header = currentTxContext != null ?
                ExitCallCorrelator.buildHeader(currentTxContext, currentTxContext.getTransactionNode()) :
                ExitCallCorrelator.disabledHeader();

        try {
            // The header setter takes two Strings; messages[2] is the first argument and the built
            // header the second.
            ReflectionUtil.invokeMethod(httpConnection, headerSetterName, headerSetterParamTypes,
                            new String[] { messages[2], header });
            if (logger.isDebugEnabled()) {
                logger.debug(messages[1]);
            }
        } catch (ReflectionException e) {
            // Suppressed reflection failures are dropped silently; others are logged at error
            // level with the invoked object appended to the message.
            if (!e.isSuppressed()) {
                logger.error(messages[0] + invokedObject, e);
            }
        }
    }
    @Override
    protected ExitCallInfo2 buildRequestInfo(Object invokedObject, String className, String methodName, Object[] params){
        return extractUrl(invokedObject);
    }

    private ExitCallInfo2 extractUrl(Object httpConnection)
    {
        if (urlGetter ==  null)
        {
            return null;
        }

        try
        {
            // Any failure, including a failed invocation or a result that is not a URL, lands in
            // the catch, which logs it and returns null.
            URL url = (URL)urlGetter.invoke(httpConnection);

            if (logger.isDebugEnabled())
            {
                logger.debug(messages[6]+url+messages[4]+messages[3]+messages[7]);
            }

            // A null URL is turned into a null result instead of being passed to
            // ExitCallFactory.create.
            if (url == null)
            {
                return null;
            }

            return ExitCallFactory.create(url);
        }
        catch (Exception e)
        {
            logger.error(messages[5], e);
            return null;
        }
    }


    @Override
    public int getInterceptorId()
    {
        return interceptorId;
    }

    @Override
    public String getName() {
        return interceptorName;
    }

    @Override
    public String getDescription() {
        return description;
    }

    private static char[] toChars(String x){
            char[] chars = x.toCharArray();

            // A one-character literal is pre-XORed with the key decodeString uses for positions
            // where i % 5 is 4.
            if(chars.length < 2){
                chars[0] ^= '\u0016';
            }

            return chars;
        }

        // XOR-decodes an obfuscated string constant
        private static String decodeString(char[] chars){
        // Each character is XORed with one of five keys chosen by i % 5, and the result is
        // interned.
        for(int i = 0; i < chars.length; i++){
            switch(i % 5){
                case 0: chars[i] ^= '?'; break;
                case 1: chars[i] ^= '{'; break;
                case 2: chars[i] ^= '('; break;
                case 3: chars[i] ^= 'H'; break;
                    default: chars[i] ^= '\u0016';
                }
            }

        return new String(chars).intern();
        }

    static{
        // Built first so the array exists before any later step of this initializer.
        messages = new String[]{
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
                decodeString(toChars("")),
        };

        description = decodeString(toChars(""));
        interceptorName = decodeString(toChars(""));
        interceptorId = FastInterceptorClassRegistry.Id.Oc4JHTTPCorrelationInterceptor.ordinal();

        // The logger is named by interceptorName, so interceptorName must already be assigned at
        // this point.
        logger = Logger.getLogger(interceptorName);
        headerSetterName = decodeString(toChars(""));
        headerSetterParamTypes = new Class[] { String.class, String.class };

        // A local is used because the static final urlGetter can be assigned only once, which a
        // try/catch cannot do directly; failure leaves it null.
        Method urlMethod = null;
        try{ urlMethod = URLConnection.class.getMethod(decodeString(toChars("")));}
        catch (NoSuchMethodException e)
        {
            logger.error(decodeString(toChars("")), e);
        }
        urlGetter = urlMethod;

        Field urlFieldTemp = null;
        String urlFieldName = decodeString(toChars(""));
        try
        {
            // setAccessible can fail at run time, so the catch takes any Exception, logs it and
            // leaves urlField null.
            urlFieldTemp = URLConnection.class.getDeclaredField(urlFieldName);
            urlFieldTemp.setAccessible(true);
        }
        catch (Exception e)
        {
            logger.error(decodeString(toChars("")), e);
        }
        urlField = urlFieldTemp;
    }
}
