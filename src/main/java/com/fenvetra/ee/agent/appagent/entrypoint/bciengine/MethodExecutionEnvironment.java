package com.fenvetra.ee.agent.appagent.entrypoint.bciengine;

/**
 * One execution of an instrumented method as an {@link AMethodInterceptor} sees it: the invoked
 * object, the names, the parameters and, at the end, the return value or the thrown exception.
 */
public class MethodExecutionEnvironment {
    private final Object invokedObject;
    private final String className;
    private final String methodName;
    private final Object[] paramValues;
    private Object returnValue;
    private Throwable thrownException;
    Object state;

    public MethodExecutionEnvironment(Object invokedObject, String className, String methodName, Object[] paramValues) {
        this.invokedObject = invokedObject;
        this.className = className;
        this.methodName = methodName;
        this.paramValues = paramValues;
    }

    public Object getInvokedObject() {
        return this.invokedObject;
    }

    public String getClassName() {
        return this.className;
    }

    public String getMethodName() {
        return this.methodName;
    }

    public Object[] getParamValues() {
        return this.paramValues;
    }

    public Object getReturnValue() {
        return this.returnValue;
    }

    void setReturnValue(Object returnValue) {
        this.returnValue = returnValue;
    }

    public Throwable getThrownException() {
        return this.thrownException;
    }

    public void setThrownException(Throwable thrownException) {
        this.thrownException = thrownException;
    }

    public String getClassAndMethodName() {
        return this.className + "." + this.methodName;
    }

    /** The class name, or the invoked object's class name where the woven code passed none. */
    public String safeGetClassName() {
        if (this.className != null) {
            return this.className;
        }
        return this.invokedObject == null ? null : this.invokedObject.getClass().getName();
    }

    public String toString() {
        return this.getClassAndMethodName();
    }

    /** Describes a method execution for a log line: the invoked object, the method and its parameters. */
    public static String toString(Object invokedObject, String className, String methodName, Object[] paramValues) {
        StringBuilder sb = new StringBuilder();
        sb.append(className).append('.').append(methodName).append('(');
        if (paramValues != null) {
            for (int i = 0; i < paramValues.length; i++) {
                sb.append(i == 0 ? "" : ", ").append(String.valueOf(paramValues[i]));
            }
        }
        sb.append(')');
        if (invokedObject != null) {
            sb.append(" on ").append(invokedObject.getClass().getName());
        }
        return sb.toString();
    }

    /** The same, with the execution's outcome: the return value or the thrown exception. */
    public static String toString(Object invokedObject, String className, String methodName, Object[] paramValues,
                                  Throwable thrown, Object returnValue) {
        String call = toString(invokedObject, className, methodName, paramValues);
        return thrown != null ? call + " threw " + thrown : call + " returned " + returnValue;
    }
}
