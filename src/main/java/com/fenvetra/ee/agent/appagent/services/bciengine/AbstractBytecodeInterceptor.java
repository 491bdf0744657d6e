package com.fenvetra.ee.agent.appagent.services.bciengine;

/**
 * An interceptor that also takes part in weaving: among the interceptors bound to one method, the
 * one of higher priority is called first on entry and last on exit; and it may refuse to be woven
 * into a method that its rule matched.
 */
public abstract class AbstractBytecodeInterceptor extends BaseInterceptor implements BytecodeInterceptor {

    public int getPriority() {
        return 0;
    }

    /**
     * Asked once per matched method while the class is woven; the engine passes the identity hash
     * of the class loader, the hash of the class name, 0 and the binding id before the names.
     */
    public boolean shouldTransformationOccur(int classLoaderHash, int classHash, long reserved, long bindingId, String className, String methodName, String methodDescriptor) {
        return true;
    }

    /** Woven calls go through the common delegator. */
    public Class getDelegator() {
        return com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastMethodInterceptorDelegatorBoot.class;
    }
}
