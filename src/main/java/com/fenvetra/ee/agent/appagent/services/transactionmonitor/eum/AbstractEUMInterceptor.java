/*
 * Opens an end user monitoring context for a request when a tracked method begins, and closes it
 * when the method ends. The begin hook runs only while EUM is active. It takes a request and a
 * tagger from the subclass's extractArgs, checks their types, and starts a servlet context on the
 * shared context listener unless a valid one already exists. It returns true as its state only
 * when it started that context, and the end hook ends a context only for a non-null state, so
 * nested calls leave the outer context alone. While debug logging is on, a per-thread depth
 * counter prefixes the debug lines.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.AccessorFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestTagger;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

public abstract class AbstractEUMInterceptor extends BaseInterceptor {

    private static final String[] strings;

    /**
     * True when assertions are off for this class, so the argument-length check in the begin hook
     * is skipped.
     */
    private static final boolean assertionsDisabled;
    /**
     * Per-thread nesting depth of intercepted calls, raised at begin and lowered at end only while
     * debug logging is enabled; initDepth creates it lazily.
     */
    private static ThreadLocal<Integer> depth;
    private static final Logger logger;

    /**
     * Subclasses return the arguments with the request at index 0 and the tagger at index 1, or
     * null when none apply; a thrown ReflectionException makes the begin hook return null.
     */
    protected abstract Object[] extractArgs(Object[] params) throws ReflectionException;

    /**
     * Returns Boolean true when this call started a new context, and null otherwise (EUM inactive,
     * a context already valid, or extraction failed); that value comes back as the state in
     * onMethodEndTracked.
     */
    @Override
    public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] params, int trackingId) {
        Object req = null;
        Object tagger = null;

        // check if EUM is enabled
        if (!EumConfigManager.getInstance().isEumActive()) {
            return null;
        }

        if (logger.isDebugEnabled()) {
            initDepth();
            AbstractEUMInterceptor.depth.set(depth.get() + 1);
        }

        final EUMContextListener contextListener = TransactionMonitorService4.getTransactionMonitor().getEumContextListener();

        // An outer call already owns a valid context, so without debug logging there is nothing
        // left to do; with debug on, the code carries on only to log the nested entry.
        if (contextListener.isValidTransaction() && !logger.isDebugEnabled()) {
            return null;
        }

        try {
            Object[] extracted = this.extractArgs(params);
            // Two elements are needed because index 1 is read below; this check runs only with
            // assertions enabled.
            if (!assertionsDisabled && extracted != null && extracted.length < 2) {
                throw new AssertionError();
            }

            if (extracted != null) {
                req = extracted[0];
                tagger = extracted[1];

                // An object of the wrong type is dropped with a warning; the context is still
                // started below, and only initContext is skipped.
                if (!AccessorFactory.getInstance().isRequestClassInstance(req)) {
                    logger.warn(strings[6] + req.getClass().getName());
                    req = null;
                }

                if (!HttpRequestTagger.getInstance().isTaggerInstance(tagger)) {
                    logger.warn(strings[6] + tagger.getClass().getName());
                    tagger = null;
                }
            }
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                logger.error(strings[8], e);
            }

            return null;
        }

        if (logger.isDebugEnabled()) {
            logger.debug(getDepthPrefix() + strings[7] + this.buildMessage(className, methodName, req));
        }

        // Only the outermost call finds no valid context and starts one, so nested intercepted
        // methods on the same transaction do not restart it.
        if (!contextListener.isValidTransaction()) {
            contextListener.startContext(EUMConstants.ContextInitType.SERVLET);

            // Initialize only when both the request and the tagger are usable
            if (req != null && tagger != null) {
                contextListener.initContext(req, tagger, AccessorFactory.getInstance(), HttpRequestTagger.getInstance());
            }
            return true;
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug(getDepthPrefix() + strings[5]);
            }

            return null;
        }
    }

    /**
     * Mirrors the begin hook: it extracts the request again only for the debug message, ends the
     * context only when the state shows this call started it, then lowers the depth.
     */
    @Override
    public void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName, Object[] params, Throwable thrown, Object returnValue, int trackingId) {
        // check if EUM is enabled
        if (!EumConfigManager.getInstance().isEumActive()) {
            return;
        }

        if (logger.isDebugEnabled()) {
            Object req = null;

            // try to extract the request
            try {
                Object[] args = extractArgs(params);
                if (args != null) {
                    req = args[0];
                }
            } catch (ReflectionException e) {
                // ignore the exception here
            }

            logger.debug(getDepthPrefix() + strings[0] + buildMessage(className, methodName, req));
        }

        if (state != null) {
            TransactionMonitorService4.getTransactionMonitor().getEumContextListener().endContext();
        }

        // An extra debug line is written when this call did not start the context or
        // AgentState.branchGuard is non-zero.
        if ((state == null || AgentState.branchGuard != 0) && logger.isDebugEnabled()) {
            logger.debug(getDepthPrefix() + strings[1]);
        }

        // Pairs with the increment made at begin, so the depth returns to its earlier value once
        // the call ends.
        if (logger.isDebugEnabled()) {
            initDepth();
            AbstractEUMInterceptor.depth.set(depth.get() - 1);
        }

    }

    /**
     * Always true, so the end hook runs and can end the context this interceptor started.
     */
    @Override
    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    /**
     * Parameters are required because extractArgs reads the request and tagger from them.
     */
    @Override
    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    /**
     * Class and method names are joined with nothing between them, then two fixed strings follow,
     * then the request's display name, or a fixed placeholder when no request was found.
     */
    private String buildMessage(String className, String methodName, Object request) {
        return className + "" + methodName + strings[3] + strings[2] + (request != null ? AccessorFactory.getInstance().getDisplayName(request) : strings[4]);
    }

    /**
     * Renders the current thread's depth as text, seeding it to 0 first so a thread without an
     * entry yields 0.
     */
    private static String getDepthPrefix() {
        initDepth();
        return StringUtils.toString(((Integer) depth.get()).intValue());
    }

    /**
     * Creates the holder on first use and gives each thread a 0 entry, so the get() plus or minus
     * one in the hooks never unboxes null.
     */
    private static void initDepth() {
        if (depth == null) {
            depth = new ThreadLocal<Integer>();
        }

        if (depth.get() == null) {
            depth.set(0);
        }

    }

    /**
     * A value shorter than two characters has its first character XORed once more with an extra
     * key before decodeString runs.
     */
    private static char[] toXorChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x7a;
        }

        return chars;
    }

    // Reverses the XOR obfuscation of string constants
    private static String decodeString(char[] chars) {
        // The key repeats every five positions, so index 5 uses the same key as index 0; applying
        // the same keys twice restores the input, and the result is interned.
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 34;
                    break;
                case 1:
                    key = 80;
                    break;
                case 2:
                    key = 48;
                    break;
                case 3:
                    key = 74;
                    break;
                default:
                    key = 122;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }

        return (new String(chars)).intern();
    }

    static {
        // Built once at class load; indices 0 to 8 are the debug, warning and error texts used by
        // the hooks.
        strings = new String[]{decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars(""))};
        assertionsDisabled = !AbstractEUMInterceptor.class.desiredAssertionStatus();
        logger = Logger.getLogger(decodeString(toXorChars("")));
    }

}
