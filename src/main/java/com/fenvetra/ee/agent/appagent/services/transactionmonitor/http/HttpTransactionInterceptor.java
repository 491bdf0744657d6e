/*
 * Adds exit-call tracking and correlation to an HTTP client that is reached only by reflection.
 * buildRequestInfo reads host, port and path from the connection and request found in the
 * intercepted call's four arguments and builds a URL-based ExitCallInfo2. captureSnapshot sets a
 * correlation header on the same request. Every call into the client goes through invokeOnTarget,
 * which invokes a dispatch method with the call context, a method name and a typed argument array.
 * Class names, method names, the header name and message texts come from the strings table, which
 * the static initializer fills.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpTransactionInterceptor extends AbstractHttpInterceptor {
    private static final Logger logger;
    /**
     * Taken from the ordinal of the JRubyHttpCorrelationInterceptor registry entry, so reordering
     * that enum changes this id.
     */
    private static final int interceptorId;

    private static final String name;
    public static final String description;
    /**
     * The factory method called in captureSnapshot takes one String, the text it wraps.
     */
    private static final Class[] headerSetterParamTypes;
    private static final String headerSetterName;
    /**
     * A fixed-position table. Slots 0 and 1 name the dispatch class and its method. Slots 7, 9, 12
     * and 14 are client method names, 5 a request field, 4 the header name and 8 the URL protocol.
     * Slot 13 is the fallback host, and the rest are log message pieces.
     */
    private static final String[] strings;

    public HttpTransactionInterceptor() {
    }

    @Override
    protected ExitCallInfo2 buildRequestInfo(Object invokedObject, String className, String methodName, Object[] paramValues) {
        // The expected call shape is exactly four arguments: [0] a call context, [1] the
        // connection, and [2] an array whose first element is the request. Anything else yields
        // null, meaning no exit call is built.
        if (paramValues == null || paramValues.length != 4 || paramValues[0] == null || paramValues[1] == null || paramValues[2] == null || !paramValues[2].getClass().isArray()) {
            return null;
        }
        Object connection = paramValues[1];
        Object request = ((Object[])paramValues[2])[0];
        // Each lookup below has its own default and its own catch, so a failure for one field
        // leaves the others intact.
        String host = strings[13];
        try {
            Object result = this.invokeOnTarget(connection, strings[14], new Object[0], paramValues[0]);
            if (result != null) {
                host = result.toString();
            }
        }
        catch (Exception e) {
            logger.warn(strings[16] + host + strings[17], e);
        }
        // If the port lookup throws or returns null, the port stays 80.
        int port = 80;
        try {
            Object result = this.invokeOnTarget(connection, strings[9], new Object[0], paramValues[0]);
            if (result != null) {
                // The result is parsed from its string form. A non-numeric value throws
                // NumberFormatException, which the catch turns into a warning and the port stays
                // 80.
                port = Integer.parseInt(result.toString());
            }
        }
        catch (Exception e) {
            logger.warn(strings[15] + port + strings[17], e);
        }
        String path = "";
        try {
            Object result = this.invokeOnTarget(request, strings[12], new Object[0], paramValues[0]);
            if (result != null) {
                path = result.toString();
            }
        }
        catch (Exception e) {
            logger.warn(strings[10] + path + strings[17], e);
        }
        try {
            // The path becomes the URL's file part, so host "a", port 8080 and path "/x" give a
            // URL whose getPort() is 8080. A failure here is the only case after the shape check
            // that returns null.
            URL url = new URL(strings[8], host, port, path);
            return new ExitCallInfo2(url.getProtocol(), url.getHost(), url.getPort(), url, "");
        }
        catch (MalformedURLException e) {
            logger.warn(strings[11], e);
            return null;
        }
    }

    @Override
    protected void captureSnapshot(Object invokedObject, String urlString, String methodName, Object[] paramValues, Throwable thrown, Object returnValue, TransactionContext3 transactionContext, int operationId) {
        try {
            // The same shape check as buildRequestInfo, except that the connection in slot 1 is
            // not needed here.
            if (paramValues == null || paramValues.length != 4 || paramValues[0] == null || paramValues[2] == null || !paramValues[2].getClass().isArray()) {
                return;
            }
            Object request = ((Object[])paramValues[2])[0];
            // A field of the request holds a factory object. Its class and the instance are used
            // to turn both the header name and the header value into objects for the request's
            // setter.
            Object factory = ReflectionUtil.getFieldValue(request, strings[5]);
            Class factoryClass = factory.getClass();
            Object callContext = paramValues[0];
            // With no transaction context a header is still set, using the value from
            // disabledHeader().
            String correlationHeader = transactionContext != null ? ExitCallCorrelator.buildHeader(transactionContext, transactionContext.getTransactionNode()) : ExitCallCorrelator.disabledHeader();
            // The factory method is called twice with the same signature, first to wrap the header
            // name and then to wrap the correlation value.
            Object headerName = ReflectionUtil.invokeStatic(factoryClass, factory, headerSetterName, headerSetterParamTypes, new Object[]{strings[4]});
            Object headerValue = ReflectionUtil.invokeStatic(factoryClass, factory, headerSetterName, headerSetterParamTypes, new Object[]{correlationHeader});
            this.invokeOnTarget(request, strings[7], new Object[]{headerName, headerValue}, callContext);
            logger.info(strings[3] + correlationHeader + strings[6]);
        }
        catch (Exception e) {
            logger.warn(strings[2], e);
        }
    }

    private Object invokeOnTarget(Object target, String methodName, Object[] args, Object callContext) throws Exception {
        // When copyOnlyFirst is set, only the first argument is copied and later slots stay null.
        // For example, two arguments give [a0, null].
        boolean copyOnlyFirst = AgentState.copyOnlyFirst;
        // The dispatch class is loaded through the target's own class loader, so it resolves in
        // the client's class space rather than the agent's.
        Class targetType = Class.forName(strings[0], true, target.getClass().getClassLoader());
        // The array's component type is the dispatch class, so every argument must be an instance
        // of it or the store throws ArrayStoreException.
        Object[] typedArgs = (Object[])Array.newInstance(targetType, args.length);
        int index = 0;
        while (index < args.length) {
            typedArgs[index] = args[index];
            index++;
            if (copyOnlyFirst)
                break;
        }
        // getDeclaredMethod needs the exact runtime class of callContext as the first parameter
        // type, and it finds only methods declared on the dispatch class itself. Reflection
        // failures reach the callers, which catch and log them.
        return targetType.getDeclaredMethod(strings[1], callContext.getClass(), String.class, typedArgs.getClass()).invoke(target, callContext, methodName, typedArgs);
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

    static {
        // Eighteen slots, matching the highest index used, 17.
        String[] values = new String[18];
        headerSetterName = HttpTransactionInterceptor.xorDecode(HttpTransactionInterceptor.prepareChars(""));
        name = HttpTransactionInterceptor.xorDecode(HttpTransactionInterceptor.prepareChars(""));
        description = HttpTransactionInterceptor.xorDecode(HttpTransactionInterceptor.prepareChars(""));
        values[0] = HttpTransactionInterceptor.xorDecode(HttpTransactionInterceptor.prepareChars(""));
        values[1] = HttpTransactionInterceptor.xorDecode(HttpTransactionInterceptor.prepareChars(""));
        values[2] = HttpTransactionInterceptor.xorDecode(HttpTransactionInterceptor.prepareChars(""));
        values[3] = HttpTransactionInterceptor.xorDecode(HttpTransactionInterceptor.prepareChars(""));
        values[4] = HttpTransactionInterceptor.xorDecode(HttpTransactionInterceptor.prepareChars(""));
        values[5] = HttpTransactionInterceptor.xorDecode(HttpTransactionInterceptor.prepareChars(""));
        values[6] = HttpTransactionInterceptor.xorDecode(HttpTransactionInterceptor.prepareChars(""));
        values[7] = HttpTransactionInterceptor.xorDecode(HttpTransactionInterceptor.prepareChars(""));
        values[8] = HttpTransactionInterceptor.xorDecode(HttpTransactionInterceptor.prepareChars(""));
        values[9] = HttpTransactionInterceptor.xorDecode(HttpTransactionInterceptor.prepareChars(""));
        values[10] = HttpTransactionInterceptor.xorDecode(HttpTransactionInterceptor.prepareChars(""));
        values[11] = HttpTransactionInterceptor.xorDecode(HttpTransactionInterceptor.prepareChars(""));
        values[12] = HttpTransactionInterceptor.xorDecode(HttpTransactionInterceptor.prepareChars(""));
        values[13] = HttpTransactionInterceptor.xorDecode(HttpTransactionInterceptor.prepareChars(""));
        values[14] = HttpTransactionInterceptor.xorDecode(HttpTransactionInterceptor.prepareChars(""));
        values[15] = HttpTransactionInterceptor.xorDecode(HttpTransactionInterceptor.prepareChars(""));
        values[16] = HttpTransactionInterceptor.xorDecode(HttpTransactionInterceptor.prepareChars(""));
        values[17] = HttpTransactionInterceptor.xorDecode(HttpTransactionInterceptor.prepareChars(""));
        strings = values;
        logger = Logger.getLogger(HttpTransactionInterceptor.xorDecode(HttpTransactionInterceptor.prepareChars("")));
        interceptorId = FastInterceptorClassRegistry.Id.JRubyHttpCorrelationInterceptor.ordinal();
        // A one-element signature array for the factory call in captureSnapshot.
        headerSetterParamTypes = new Class[]{String.class};
    }

    // Single-character constants get an extra XOR before decoding.
    private static char[] prepareChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            char c = chars[0];
            // A one-character input ends up as c ^ 0x57 ^ 107, because xorDecode then applies the
            // index-0 key.
            chars[0] = (char)(c ^ 0x57);
        }
        return chars;
    }

    // Decodes an obfuscated string constant with a repeating five-value XOR key.
    private static String xorDecode(char[] chars) {
        char[] decoded = chars;
        int length = chars.length;
        for (int i = 0; i < length; ++i) {
            char c = decoded[i];
            char xored = (char)(c ^ HttpTransactionInterceptor.xorKey(i));
            decoded[i] = xored;
        }
        return new String(decoded).intern();
    }

    /**
     * The key cycles with period five: index 3 gets 90, and index 9 gets 87 because 9 % 5 is 4,
     * which reaches the final return.
     */
    private static int xorKey(int index) {
        switch (index % 5) {
            case 0: {
                return 107;
            }
            case 1: {
                return 112;
            }
            case 2: {
                return 125;
            }
            case 3: {
                return 90;
            }
        }
        return 87;
    }
}
