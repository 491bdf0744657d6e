package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;

/**
 * The entry point of a transaction that starts at a method call: the invocation it
 * starts on (object, class, method, arguments), kept for naming and rule matching.
 */
public class ExecutionContext implements EnabledFlag
{
    private MethodExecutionEnvironment methodExecutionEnvironment;
    private boolean enabled = true;

    public ExecutionContext()
    {
    }

    public ExecutionContext create(Object invokedObject, String className, String methodName, Object[] paramValues)
    {
        clearCache();
        this.methodExecutionEnvironment = new MethodExecutionEnvironment(invokedObject, className, methodName, paramValues);
        return this;
    }

    /**
     * Forgets what a subclass worked out from the previous invocation (this class keeps nothing);
     * {@link #create} calls it before it takes a new invocation.
     */
    public void clearCache()
    {
    }

    public MethodExecutionEnvironment getMethodExecutionEnvironment()
    {
        return methodExecutionEnvironment;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public String toString()
    {
        return String.valueOf(methodExecutionEnvironment);
    }
}
