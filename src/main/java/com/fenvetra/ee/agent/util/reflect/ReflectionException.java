package com.fenvetra.ee.agent.util.reflect;

/**
 * A reflective lookup or call on an application object failed. A suppressed failure is one that is
 * expected where the application lacks the member (or the platform refuses the access): callers skip it
 * without logging.
 */
public class ReflectionException extends Exception {

    private static final long serialVersionUID = 1L;

    private final boolean suppressed;

    public ReflectionException(String message) {
        super(message);
        this.suppressed = false;
    }

    public ReflectionException(Throwable cause) {
        this(cause, cause instanceof NoSuchMethodException || cause instanceof NoSuchFieldException);
    }

    public ReflectionException(String message, Throwable cause) {
        super(message, cause);
        this.suppressed = false;
    }

    public ReflectionException(Throwable cause, boolean suppressed) {
        super(cause);
        this.suppressed = suppressed;
    }

    public boolean isSuppressed() {
        return suppressed;
    }

    public boolean isNoSuchMethod() {
        return getCause() instanceof NoSuchMethodException;
    }
}
