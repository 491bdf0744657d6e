package com.fenvetra.ee.agent.appagent.entrypoint.bciengine;

/**
 * Runs an {@link AMethodInterceptor}, which works on a {@link MethodExecutionEnvironment}, through
 * the fast call contract that woven code uses.
 */
public class MethodInterceptorDelegatorBoot extends BaseMethodInterceptorDelegatorBoot {
    private static final ThreadLocal<int[]> envBinding = new ThreadLocal<int[]>() {
        protected int[] initialValue() {
            return new int[1];
        }
    };

    /** The id of the binding whose environment interceptor runs on this thread, 0 if none. */
    public static int getTransformationId() {
        return envBinding.get()[0];
    }

    public static IFastMethodInterceptor adapt(final AMethodInterceptor interceptor, final int interceptorId) {
        return new IFastMethodInterceptor() {
            public Object onMethodBegin(Object invokedObject, String className, String methodName, Object[] paramValues, int bindingId) {
                MethodExecutionEnvironment env = new MethodExecutionEnvironment(invokedObject, className, methodName, paramValues);
                int[] holder = envBinding.get();
                int previous = holder[0];
                holder[0] = bindingId;
                try {
                    interceptor.onMethodBegin(env);
                }
                finally {
                    holder[0] = previous;
                }
                return env;
            }

            public void onMethodEnd(Object state, Object invokedObject, String className, String methodName, Object[] paramValues, Throwable thrownException, Object returnValue, int bindingId) {
                MethodExecutionEnvironment env = state instanceof MethodExecutionEnvironment ? (MethodExecutionEnvironment)state : new MethodExecutionEnvironment(invokedObject, className, methodName, paramValues);
                env.setReturnValue(returnValue);
                env.setThrownException(thrownException);
                int[] holder = envBinding.get();
                int previous = holder[0];
                holder[0] = bindingId;
                try {
                    interceptor.onMethodEnd(env);
                }
                finally {
                    holder[0] = previous;
                }
            }

            public int getInterceptorId() {
                return interceptorId;
            }

            public boolean shouldCallOnMethodEnd() {
                return true;
            }

            public boolean shouldPassParamsToOnMethodBegin() {
                return true;
            }

            public boolean shouldPassReturnValueToOnMethodEnd() {
                return true;
            }
        };
    }
}
