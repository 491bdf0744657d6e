/*
 * Builds the exit-call record for an outgoing HTTP call and writes a correlation header onto the
 * response. buildRequestInfo reads a request object from a field of the invoked object, then reads
 * its URI, port and host through reflective method calls. It pairs them with the current
 * transaction's correlation header in an ExitCallInfo2. captureSnapshot reads a response object
 * from another field and sets a header built from the transaction context through a two-String
 * setter. Every member name and log text is a masked constant, unmasked once when the class loads.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.AbstractHttpInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ExitCallInfo2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class HttpCorrelationInterceptor extends AbstractHttpInterceptor {
    /**
     * Names of the fields and no-argument methods looked up reflectively on the invoked object,
     * its request and its response. unmaskChars resolves each one once during class initialisation
     * and interns it.
     */
    public static final String requestUriField = unmaskChars(toMaskedChars(""));
    public static final String portField = unmaskChars(toMaskedChars(""));
    public static final String description = unmaskChars(toMaskedChars(""));
    public static final String hostField = unmaskChars(toMaskedChars(""));
    public static final String responseField = unmaskChars(toMaskedChars(""));
    /**
     * The id is the enum constant's ordinal, so it changes if constants are reordered in
     * FastInterceptorClassRegistry.Id.
     */
    private static final int interceptorId = FastInterceptorClassRegistry.Id.GlueHTTPCorrelationInterceptor.ordinal();
    static Logger logger = Logger.getLogger(unmaskChars(toMaskedChars("")));
    private static final String interceptorName = unmaskChars(toMaskedChars(""));
    public static final String requestField = unmaskChars(toMaskedChars(""));
    public static final String setHeaderMethod = unmaskChars(toMaskedChars(""));
    /**
     * Entries 0 to 4 are log message prefixes; entry 5 is the header name passed to the response
     * setter in captureSnapshot.
     */
    private static final String[] strings;
    public static final Class[] headerSetterParamTypes;
    static {
        String[] stringArray = new String[6];
        stringArray[0] = unmaskChars(toMaskedChars(""));
        stringArray[1] = unmaskChars(toMaskedChars(""));
        stringArray[2] = unmaskChars(toMaskedChars(""));
        stringArray[3] = unmaskChars(toMaskedChars(""));
        stringArray[4] = unmaskChars(toMaskedChars(""));
        stringArray[5] = unmaskChars(toMaskedChars(""));
        strings = stringArray;
        // These must match the setter's signature exactly for the reflective lookup of
        // setHeaderMethod to find it.
        headerSetterParamTypes = new Class[]{String.class, String.class};
    }

    @Override
    protected boolean isEnabled() {
        // Not gated by any configuration, so this interceptor is always active once bound.
        return true;
    }

    @Override
    protected ExitCallInfo2 buildRequestInfo(Object invokedObject, String className, String methodName, Object[] args) {
        try {
            Object target;
            Object request = ReflectionUtil.getFieldValue((target = invokedObject).getClass(), target, requestField, true);
            String uri = (String)ReflectionUtil.invokeMethod(request, requestUriField);
            int port = (Integer)ReflectionUtil.invokeMethod(request, portField);
            String host = (String)ReflectionUtil.invokeMethod(request, hostField);
            TransactionContext3 transactionContext = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
            // A correlation value is attached only when there is a current transaction and it has
            // a non-null header. Every other case falls through to the empty-string correlation
            // below.
            if (transactionContext != null) {
                String correlation = transactionContext.getCorrelationHeader();
                if (correlation != null) {
                    ExitCallInfo2 exitCallInfo = new ExitCallInfo2(host, uri, port, request, correlation);
                    if (logger.isDebugEnabled()) {
                        logger.debug(strings[0] + exitCallInfo.toString());
                    }
                    return exitCallInfo;
                }
            }
            return new ExitCallInfo2(host, uri, port, request, "");
        }
        catch (ReflectionException reflectionException) {
            // Suppressed reflection failures are not logged. Either way a placeholder with empty
            // strings and port 0 is returned, so callers never receive null.
            if (!reflectionException.isSuppressed()) {
                logger.warn(strings[1] + invokedObject, reflectionException);
            }
            return new ExitCallInfo2("", "", 0, "", "");
        }
    }

    @Override
    protected void captureSnapshot(Object invokedObject, String className, String methodName, Object[] args, Throwable throwable, Object returnValue, TransactionContext3 transactionContext, int status) {
        if (logger.isDebugEnabled()) {
            logger.debug(strings[3] + transactionContext);
        }
        Object target = invokedObject;
        try {
            Object response = ReflectionUtil.getFieldValue(target.getClass(), target, responseField, true);
            // With no transaction context, the disabled header is sent instead, so the response
            // still carries the header.
            String header = transactionContext != null ? ExitCallCorrelator.buildHeader(transactionContext, transactionContext.getTransactionNode()) : ExitCallCorrelator.disabledHeader();
            ReflectionUtil.invokeMethod(response, setHeaderMethod, headerSetterParamTypes, new Object[]{strings[5], header});
            if (logger.isDebugEnabled()) {
                logger.debug(strings[2] + header + "");
            }
        }
        catch (Throwable error) {
            logger.warn(strings[4] + error.getMessage(), error);
        }
    }

    @Override
    public String getName() {
        return interceptorName;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public int getInterceptorId() {
        return interceptorId;
    }

    /**
     * Input shorter than two characters gets an extra XOR with 48. unmaskChars then applies 51 at
     * index 0, so the net mask is 48 ^ 51 = 3. Longer input is returned unchanged.
     */
    private static char[] toMaskedChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char)(chars[0] ^ 48);
        }
        return chars;
    }

    // Strings are stored XOR-masked with a five-value key.
    private static String unmaskChars(char[] chars) {
        // The key cycles on index % 5; for example, index 7 gives 7 % 5 = 2, so key 126. XOR is
        // its own inverse, and the array is overwritten in place.
        int length = chars.length;
        int index = 0;
        while (length > index) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 51;
                    break;
                case 1:
                    key = 41;
                    break;
                case 2:
                    key = 126;
                    break;
                case 3:
                    key = 106;
                    break;
                default:
                    key = 48;
                    break;
            }
            chars[index] = (char)(chars[index] ^ key);
            ++index;
        }
        return new String(chars).intern();
    }
}
