package com.fenvetra.ee.agent.appagent.entrypoint.bciengine;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry.Id;

/**
 * The interceptor instances that woven code calls, by number: the numbers below Id.values().length
 * are the fixed ids of {@link Id}; the engine adds the others for interceptors bound by class.
 */
public class FastInterceptorClassRegistryBoot {
    private static volatile IFastMethodInterceptor[] instances = new IFastMethodInterceptor[Id.values().length];
    private static int nextDynamicId = Id.values().length;
    static volatile boolean disableCollectionCaptureInstrumentation;

    public static synchronized void bindFastInterceptorInstance(IFastMethodInterceptor interceptor) {
        put(interceptor.getInterceptorId(), interceptor);
    }

    /** Binds an interceptor that has no fixed id under a new number and returns the number. */
    public static synchronized int addInterceptorInstance(IFastMethodInterceptor interceptor) {
        int id = nextDynamicId++;
        put(id, interceptor);
        return id;
    }

    private static void put(int id, IFastMethodInterceptor interceptor) {
        IFastMethodInterceptor[] current = instances;
        if (id >= current.length) {
            IFastMethodInterceptor[] grown = new IFastMethodInterceptor[Math.max(id + 1, current.length * 2)];
            System.arraycopy(current, 0, grown, 0, current.length);
            current = grown;
        }
        current[id] = interceptor;
        instances = current;
    }

    public static IFastMethodInterceptor getFastInterceptorInstance(int id) {
        IFastMethodInterceptor[] current = instances;
        return id >= 0 && id < current.length ? current[id] : null;
    }

    public static void setDisableCollectionCaptureInstrumentation(boolean disable) {
        disableCollectionCaptureInstrumentation = disable;
    }

    public static int getActivityMarkerInterceptorId() {
        return Id.ActivityMarkerInterceptor.ordinal();
    }

    public static int getActivityProcessingLoopInterceptorId() {
        return Id.ActivityProcessingLoopInterceptor.ordinal();
    }

    public static int getActivityProducerInProcessCorrelationInterceptorId() {
        return Id.ActivityProducerInProcessCorrelationInterceptor.ordinal();
    }

    public static int getActivityProducerMultiExitInterceptorId() {
        return Id.ActivityProducerMultiExitInterceptor.ordinal();
    }

    public static int getActivityProducerOutgoingCorrelationInterceptorId() {
        return Id.ActivityProducerOutgoingCorrelationInterceptor.ordinal();
    }
}
