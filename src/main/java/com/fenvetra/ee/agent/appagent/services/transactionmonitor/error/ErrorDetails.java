/*
 * Captures an immutable snapshot of a Throwable: its class names, message, toString text and a
 * depth-limited stack trace, plus the same snapshot for each cause, built recursively. The public
 * constructor reads the maximum depth once from the StackTraceFormatter singleton and passes it
 * down. Every level of one cause chain is therefore cut at the same depth, even if the limit
 * changes meanwhile. StackTraceFormatter's appendDetails and appendCauseFrames read these
 * snapshots when rendering, and equals and hashCode compare them by content.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.protocol.agent.util.ThreadUtil;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;
import org.apache.log4j.Logger;

/**
 * Details of an error that occurred in the application, including its cause chain and stack trace.
 */
public class ErrorDetails {

    private static final Logger logger = Logger.getLogger(decode(toChars("")));

    private final String className;
    private final String simpleName;
    private final ErrorDetails cause;
    private final StackTraceElement[] stackTrace;
    private final String description;
    private final String message;

    public ErrorDetails(Throwable throwable) {
        this(throwable, StackTraceFormatter.getInstance().getMaxDepth());
    }

    private ErrorDetails(Throwable throwable, int maxDepth) {
        this.className = ClassLoaderLookup.getClassName(throwable.getClass());
        this.simpleName = ClassLoaderLookup.getSimpleName(throwable.getClass());

        Throwable errorCause = throwable.getCause();
        // Causes are captured before this level's trace, recursing to the end of the chain with
        // the same maxDepth.
        this.cause = (errorCause == null) ? null : new ErrorDetails(errorCause, maxDepth);
        // className is already assigned at this point, which fetchStackTrace needs for its error
        // log.
        this.stackTrace = fetchStackTrace(throwable, maxDepth);
        this.description = throwable.toString();
        this.message = throwable.getMessage();
    }
    
    public String getClassName() {
        return this.className;
    }

    public ErrorDetails getCause() {
        return this.cause;
    }

    public StackTraceElement[] getStackTrace() {
        return this.stackTrace;
    }

    public String getMessage() {
        return this.message;
    }

    public String getSimpleName() {
        return this.simpleName;
    }

    @Override
    public String toString() {
        return this.description;
    }

    /**
     * Asks ThreadUtil for the trace with maxDepth as the limit. If that throws, the failure is
     * logged with the class name and an empty array is used, so the constructor still completes.
     */
    private StackTraceElement[] fetchStackTrace(Throwable throwable, int maxDepth) {
        StackTraceElement[] stackTrace = null;
        try {
            stackTrace = ThreadUtil.getStackTrace(throwable, maxDepth, new FrameCollectionContext(logger));
        } catch (Exception e) {
            logger.error(errorPrefix + this.className);
            stackTrace = new StackTraceElement[0];
        }
        return stackTrace;
    }

    private final static String errorPrefix = decode(toChars(""));

    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key = switch (i % 5) {
                case 0 -> 120;
                case 1 -> 80;
                case 2 -> 28;
                case 3 -> 79;
                default -> 47;
            };
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x2f;
        }
        return chars;
    }

    /**
     * Equality covers class name, toString text, stack trace and the whole cause chain, compared
     * recursively. Message and simple name are left out, as they are in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ErrorDetails that = (ErrorDetails) o;

        if (this.cause != null ? !this.cause.equals(that.cause) : that.cause != null) {
            return false;
        }

        if (!this.className.equals(that.className)) {
            return false;
        }

        if (!this.description.equals(that.description)) {
            return false;
        }

        if (!CollectionUtils.areEqual(this.stackTrace, that.stackTrace)) {
            return false;
        }

        return true;
    }


    /**
     * Combines the same fields as equals using the usual multiply-by-31 scheme, so equal snapshots
     * hash alike; the cause's hash recurses down the chain.
     */
    @Override
    public int hashCode() {
        final boolean toggle = AgentState.toggleFlag;
        int result = this.className.hashCode();
        result = 31 * result + (this.cause != null ? this.cause.hashCode() : 0);
        result = 31 * result + CollectionUtils.hashCodeOf(this.stackTrace);
        result = 31 * result + this.description.hashCode();
        if (toggle) {
            AgentState.counter++;
        }
        return result;
    }
}
