/*
 * HTTP exit interceptor for a client call whose first argument carries a URL. buildRequestInfo
 * turns that argument into exit call info through ExitCallFactory. captureSnapshot later resolves
 * the exit call's display name from the transaction context and passes it, after a fixed first
 * string, to a two-String method on the invoked client object through reflection. Method names,
 * log text and the logger category are static strings set in the static initializer, which runs
 * before any instance can use them.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallNameResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.AbstractHttpInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ExitCallFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ExitCallInfo2;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.net.MalformedURLException;
import java.net.URL;

public class WebMethodsHttpClientInterceptor extends AbstractHttpInterceptor {

    public static final String description;
    public static final String targetMethodName;
    public static final java.lang.Class[] signatureTypes;
    public static final Logger logger;
    /**
     * Taken from the ordinal of this interceptor's registry enum entry, so it changes if that enum
     * is reordered.
     */
    private static final int interceptorId = FastInterceptorClassRegistry.Id.WebMethodsHTTPClientInterceptor.ordinal();
    private static final String[] strings;
    /**
     * One resolver per interceptor instance, created in the constructor and used only by
     * captureSnapshot.
     */
    private final ExitCallNameResolver exitCallHelper;

    @Override
    protected ExitCallInfo2 buildRequestInfo(final Object invokedObject, final String className,
            final String methodName, final Object[] params) {

        // With no target object there is nothing to build an exit call from.
        if (invokedObject == null)
            return null;

        // params is expected to have at least one element; a null first argument is logged at info
        // level and no exit call is made.
        if (params[0] == null) {
            logger.info(strings[0]);
            return null;
        }

        // The argument's toString() must be an absolute URL, such as one with an http scheme and
        // host; a string without a scheme makes the URL constructor throw MalformedURLException.
        try {
            return ExitCallFactory.create(new URL(params[0].toString()));
        } catch (MalformedURLException e) {
            if (logger.isDebugEnabled()) {
                logger.debug(strings[1] + params[0], e);
            }
            // Every path through here returns null. With flowSwitch set, a malformed URL also
            // falls through to the info log below; otherwise it returns at once.
            if (!AgentState.flowSwitch) {
                return null;
            }
        }
        logger.info(strings[0]);
        return null;
    }

    @Override
    protected void captureSnapshot(final Object invokedObject, final String className, final String methodName,
            final Object[] params, final java.lang.Throwable excp, final Object retValue,
            final TransactionContext3 transactionContext, int resultCode) {
        // The debug check is read once so both debug logs below agree.
        final boolean trace = logger.isDebugEnabled();

        if (trace) {
            logger.debug(strings[5] + transactionContext);
        }

        try {
            final String displayName = exitCallHelper.resolveName(transactionContext);
            // signatureTypes must match the target method exactly, two String parameters, and the
            // argument array has two entries in the same order: the fixed string, then the
            // resolved display name.
            ReflectionUtil.invokeMethod(invokedObject, targetMethodName, signatureTypes,
                    new Object[] { strings[2], displayName });
            if (trace) {
                logger.debug(strings[4] + displayName + "");
            }
        } catch (ReflectionException e) {
            // Suppressed reflection errors are dropped quietly, and the rest are logged; neither
            // kind leaves this method.
            if (!e.isSuppressed()) {
                logger.error(strings[3], e);
            }
        }
    }

    @Override
    protected boolean isEnabled() {
        // Always on; this interceptor has no switch of its own.
        return true;
    }

    static {
        description = decodeString(encodeChars(""));
        targetMethodName = decodeString(encodeChars(""));
        strings = new String[7];
        strings[0] = decodeString(encodeChars(""));
        strings[1] = decodeString(encodeChars(""));
        strings[2] = decodeString(encodeChars(""));
        strings[3] = decodeString(encodeChars(""));
        strings[4] = decodeString(encodeChars(""));
        strings[5] = decodeString(encodeChars(""));
        strings[6] = decodeString(encodeChars(""));
        logger = Logger.getLogger(decodeString(encodeChars("")));
        // Two String parameters, paired with the two-element argument array built in
        // captureSnapshot.
        signatureTypes = new java.lang.Class[] { String.class, String.class };
    }

    public WebMethodsHttpClientInterceptor() {
        super();
        this.exitCallHelper = new ExitCallNameResolver();
    }

    @Override
    public String getName() {
        return strings[6];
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
     * Returns the string's chars, and for a single-character string first XORs that char with a
     * fixed key.
     */
    private static char[] encodeChars(final String s) {
        final char[] c = s.toCharArray();
        if (c.length < 2) {
            c[0] = (char) (c[0] ^ '~');
        }
        return c;
    }

    /**
     * Rewrites the array in place, XORing each char with one of five keys chosen by index modulo
     * 5, then interns the result.
     */
    private static String decodeString(final char[] c) {
        for (int i = 0, max = c.length; i < max; i++) {
            c[i] = (char) (c[i] ^ ((i % 5 == 0) ? 27
                    : (i % 5 == 1) ? 101 : (i % 5 == 2) ? 43 : (i % 5 == 3) ? 11 : 126));
        }
        return new String(c).intern();
    }
}
