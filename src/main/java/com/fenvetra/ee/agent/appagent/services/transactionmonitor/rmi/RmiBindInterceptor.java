package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import org.apache.log4j.Logger;

/**
 * Intercepts the binding of a remote object under a name (its first argument) in an RMI registry.
 * RmiInterceptorRegistrar2 binds it with the export rules; it only traces the call in the debug log.
 */
public class RmiBindInterceptor extends BaseInterceptor {

    private static final Logger logger = Logger.getLogger(RmiBindInterceptor.class);

    private static final int interceptorId = FastInterceptorClassRegistry.Id.RmiBindInterceptor.ordinal();

    public int getInterceptorId() {
        return interceptorId;
    }

    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] params, int bindingId) {
        if (logger.isDebugEnabled()) {
            logger.debug(getDescription() + ": " + (params != null && params.length > 0 ? params[0] : null) + " by " + className + "." + methodName);
        }
        return null;
    }

    public void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName, Object[] params, Throwable thrownException, Object returnValue, int bindingId) {
        if (thrownException != null && logger.isDebugEnabled()) {
            logger.debug(className + "." + methodName + " failed", thrownException);
        }
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    public String getDescription() {
        return "RMI registry bind";
    }
}
