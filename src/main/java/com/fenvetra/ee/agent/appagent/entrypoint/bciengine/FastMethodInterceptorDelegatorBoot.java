package com.fenvetra.ee.agent.appagent.entrypoint.bciengine;

/**
 * The calls that instrumented methods make. Each call finds the interceptor in
 * {@link FastInterceptorClassRegistryBoot} by its id and catches every Throwable it raises, so that
 * an interceptor never breaks the application's method.
 */
public class FastMethodInterceptorDelegatorBoot extends BaseMethodInterceptorDelegatorBoot {

    public static Object safeOnMethodBegin(int interceptorId, int bindingId, Object invokedObject, String className, String methodName, Object[] paramValues) {
        if (agentDisabled) {
            return null;
        }
        IFastMethodInterceptor interceptor = FastInterceptorClassRegistryBoot.getFastInterceptorInstance(interceptorId);
        if (interceptor == null) {
            return null;
        }
        int previous = enter(bindingId);
        try {
            return interceptor.onMethodBegin(invokedObject, className, methodName, paramValues, bindingId);
        }
        catch (Throwable t) {
            return null;
        }
        finally {
            leave(previous);
        }
    }

    public static void safeOnMethodEndNormal(int interceptorId, int bindingId, Object invokedObject, String className, String methodName, Object[] paramValues, Object state, Object returnValue) {
        end(interceptorId, bindingId, invokedObject, className, methodName, paramValues, state, null, returnValue);
    }

    public static void safeOnMethodEndException(int interceptorId, int bindingId, Object invokedObject, String className, String methodName, Object[] paramValues, Object state, Throwable thrownException) {
        end(interceptorId, bindingId, invokedObject, className, methodName, paramValues, state, thrownException, null);
    }

    private static void end(int interceptorId, int bindingId, Object invokedObject, String className, String methodName, Object[] paramValues, Object state, Throwable thrownException, Object returnValue) {
        if (agentDisabled) {
            return;
        }
        IFastMethodInterceptor interceptor = FastInterceptorClassRegistryBoot.getFastInterceptorInstance(interceptorId);
        if (interceptor == null) {
            return;
        }
        int previous = enter(bindingId);
        try {
            if (interceptor.shouldCallOnMethodEnd()) {
                interceptor.onMethodEnd(state, invokedObject, className, methodName, paramValues, thrownException, interceptor.shouldPassReturnValueToOnMethodEnd() ? returnValue : null, bindingId);
            }
        }
        catch (Throwable t) {
            // an interceptor never breaks the instrumented method
        }
        finally {
            leave(previous);
        }
    }

    /** The id of the binding whose interceptor runs on this thread through these calls, 0 if none. */
    public static int getTransformationId() {
        return current();
    }
}
