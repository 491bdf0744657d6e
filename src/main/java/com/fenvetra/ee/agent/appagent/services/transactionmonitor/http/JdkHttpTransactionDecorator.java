/*
 * Handles calls on HttpURLConnection. buildRequestInfo passes the connection's URL to
 * ExitCallFactory. captureSnapshot reads a field of the connection, declared on a class loaded by
 * name, and calls a two-String setter on it with a header name and the correlation value. Both
 * enablement overrides return false, and isAsyncCall reports every node as asynchronous. Names and
 * message texts come from the strings table, which the static initializer fills.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.net.HttpURLConnection;
import java.net.URL;

public class JdkHttpTransactionDecorator extends AbstractHttpInterceptor {

    private static final int interceptorId;

    /**
     * Read once in the constructor, so a later change to the logger level is not seen by an
     * existing instance.
     */
    private boolean debugEnabled;
    public static final String description;
    private static final String name;
    private static final Logger logger;
    private static final String[] strings;
    public static final String urlFieldName;
    public static final String setHeaderMethodName;
    /**
     * The setter takes a header name and a header value.
     */
    public static final Class[] setHeaderParamTypes = new Class[]{String.class, String.class};


    public JdkHttpTransactionDecorator() {
        this.debugEnabled = logger.isDebugEnabled();
    }

    @Override
    protected void captureSnapshot(Object invokedObject, String className, String methodName, Object[] paramValues, Throwable thrown, Object returnValue, TransactionContext3 transactionContext, int operationId) {
        if (this.debugEnabled) {
            // Built only when debug was enabled at construction, which avoids string concatenation
            // on the normal path.
            logger.debug(strings[2] + transactionContext);
        }
        Object connection = invokedObject;
        try {
            // Class.forName with one argument uses this class's defining loader, so the named
            // class must be visible from there.
            Class targetClass = Class.forName(strings[1]);
            Object fieldValue = ReflectionUtil.getFieldValue(targetClass, connection, urlFieldName, true);
            // With no transaction context the header value comes from disabledHeader(), so a value
            // is set either way.
            String correlationHeader = transactionContext != null ? ExitCallCorrelator.buildHeader(transactionContext, transactionContext.getTransactionNode()) : ExitCallCorrelator.disabledHeader();
            ReflectionUtil.invokeMethod(fieldValue, setHeaderMethodName, setHeaderParamTypes, new Object[]{strings[0], correlationHeader});
            if (this.debugEnabled) {
                logger.debug(strings[3] + correlationHeader + "");
            }
        }
        catch (Throwable t) {
            logger.warn(strings[4] + invokedObject, t);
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

    @Override
    protected boolean isEnabledForCall() {
        return false;
    }

    @Override
    protected ExitCallInfo2 buildRequestInfo(Object invokedObject, String className, String methodName, Object[] paramValues) {
        // The cast assumes the intercepted object is an HttpURLConnection. A different type throws
        // ClassCastException here, since this method catches nothing.
        URL url = ((HttpURLConnection)invokedObject).getURL();
        return ExitCallFactory.create(url);
    }

    @Override
    protected boolean isEnabled() {
        return false;
    }

    @Override
    protected boolean isAsyncCall(TransactionNode node) {
        // Returns true for every node, whatever its state.
        return true;
    }

    static {
        // Five slots: 0 is the header name, 1 the class that declares the field, and 2 to 4 are
        // log message pieces.
        String[] values = new String[5];
        urlFieldName = JdkHttpTransactionDecorator.xorDecode(JdkHttpTransactionDecorator.prepareChars(""));
        setHeaderMethodName = JdkHttpTransactionDecorator.xorDecode(JdkHttpTransactionDecorator.prepareChars(""));
        description = JdkHttpTransactionDecorator.xorDecode(JdkHttpTransactionDecorator.prepareChars(""));
        name = JdkHttpTransactionDecorator.xorDecode(JdkHttpTransactionDecorator.prepareChars(""));
        values[0] = JdkHttpTransactionDecorator.xorDecode(JdkHttpTransactionDecorator.prepareChars(""));
        values[1] = JdkHttpTransactionDecorator.xorDecode(JdkHttpTransactionDecorator.prepareChars(""));
        values[2] = JdkHttpTransactionDecorator.xorDecode(JdkHttpTransactionDecorator.prepareChars(""));
        values[3] = JdkHttpTransactionDecorator.xorDecode(JdkHttpTransactionDecorator.prepareChars(""));
        values[4] = JdkHttpTransactionDecorator.xorDecode(JdkHttpTransactionDecorator.prepareChars(""));
        strings = values;
        // The id is the registry enum's ordinal, so it depends on that enum's order.
        interceptorId = FastInterceptorClassRegistry.Id.JDKHTTPTransactionDecorator.ordinal();
        logger = Logger.getLogger(JdkHttpTransactionDecorator.xorDecode(JdkHttpTransactionDecorator.prepareChars("")));
    }

    // Decodes an obfuscated string constant with a repeating five-value XOR key.
    private static String xorDecode(char[] chars) {
        char[] decoded = chars;
        int length = chars.length;
        for (int i = 0; i < length; ++i) {
            char c = decoded[i];
            char xored = (char)(c ^ JdkHttpTransactionDecorator.xorKey(i));
            decoded[i] = xored;
        }
        return new String(decoded).intern();
    }

    /**
     * The key cycles over five positions, for example index 2 gets 96 and index 6 gets 7.
     */
    private static int xorKey(int index) {
        switch (index % 5) {
            case 0: {
                return 105;
            }
            case 1: {
                return 7;
            }
            case 2: {
                return 96;
            }
            case 3: {
                return 101;
            }
        }
        return 6;
    }

    // Single-character constants get an extra XOR before decoding.
    private static char[] prepareChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            char c = chars[0];
            // A one-character input ends up as c ^ 6 ^ 105, because the index-0 key is applied
            // next.
            chars[0] = (char)(c ^ 6);
        }
        return chars;
    }
}
