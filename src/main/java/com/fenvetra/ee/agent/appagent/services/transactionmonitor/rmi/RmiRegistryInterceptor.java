package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import org.apache.log4j.Logger;

/**
 * Intercepts the RMI registry call that the export rules name (its first argument is logged).
 * RmiInterceptorRegistrar2 binds it with the export rules; it only traces the call in the debug log.
 */
public class RmiRegistryInterceptor extends BaseInterceptor {

    private static final Logger logger = Logger.getLogger(RmiRegistryInterceptor.class);

    private static final int interceptorId = FastInterceptorClassRegistry.Id.RmiRegistryInterceptor.ordinal();

    public int getInterceptorId() {
        return interceptorId;
    }

    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] params, int bindingId) {
        if (logger.isDebugEnabled()) {
            logger.debug("RMI registry call " + className + "." + methodName + " with " + (params != null && params.length > 0 ? params[0] : null));
        }
        return null;
    }

    public void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName, Object[] params, Throwable thrownException, Object returnValue, int bindingId) {
        if (thrownException != null && logger.isDebugEnabled()) {
            logger.debug(className + "." + methodName + " failed", thrownException);
        }
    }

    public String getName() {
        return RmiRegistryInterceptor.class.getSimpleName();
    }

    public String getDescription() {
        return "RMI registry call";
    }
}
