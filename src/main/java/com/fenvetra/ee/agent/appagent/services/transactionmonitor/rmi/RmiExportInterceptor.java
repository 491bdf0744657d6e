package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import org.apache.log4j.Logger;

/**
 * Intercepts the export of a remote object (its first argument) to the RMI runtime.
 * RmiInterceptorRegistrar2 binds it with the export rules; it only traces the call in the debug log.
 */
public class RmiExportInterceptor extends BaseInterceptor {

    private static final Logger logger = Logger.getLogger(RmiExportInterceptor.class);

    private static final int interceptorId = FastInterceptorClassRegistry.Id.RmiExportInterceptor.ordinal();

    public int getInterceptorId() {
        return interceptorId;
    }

    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] params, int bindingId) {
        if (logger.isDebugEnabled()) {
            logger.debug("RMI export of " + (params != null && params.length > 0 && params[0] != null ? params[0].getClass().getName() : null) + " by " + className + "." + methodName);
        }
        return null;
    }

    public void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName, Object[] params, Throwable thrownException, Object returnValue, int bindingId) {
        if (thrownException != null && logger.isDebugEnabled()) {
            logger.debug(className + "." + methodName + " failed", thrownException);
        }
    }

    public String getName() {
        return RmiExportInterceptor.class.getSimpleName();
    }

    public String getDescription() {
        return "RMI remote object export";
    }
}
