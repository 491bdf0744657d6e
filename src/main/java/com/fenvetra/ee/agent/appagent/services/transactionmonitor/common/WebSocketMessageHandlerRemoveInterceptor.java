/*
 * An interceptor whose entry hook removes the call's first argument from WebSocketMessageHandlers
 * while WebSocket support is enabled. The hook returns null on every path, and the exit hook does
 * nothing.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;

/**
 * Handle removing of WebSocket message handlers.
 */
public class WebSocketMessageHandlerRemoveInterceptor extends BaseInterceptor {
    /**
     * The id is the ordinal of the matching FastInterceptorClassRegistry.Id constant, so it
     * follows that enum's order.
     */
    private static final int interceptorId = FastInterceptorClassRegistry.Id.WebSocketMessageHandlerRemoveInterceptor.ordinal();
    private static final String interceptorName = "";
    private static final String interceptorDescription = "";

    public int getInterceptorId() {
        return interceptorId;
    }

    public String getName() {
        return interceptorName;
    }

    public String getDescription() {
        return interceptorDescription;
    }

    /**
     * Returns true so the argument array reaches onMethodBeginTracked; the removal depends on it.
     */
    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    public Object onMethodBeginTracked(Object instance, String className, String methodName, Object[] params, int traceId) {
        if (! WebSocketSupport.isEnabled()) {
            return null;
        }

        // A null or empty argument array and a null first argument are ignored.
        if (params != null && params.length > 0) {
            Object originModel = params[0];

            if (originModel != null) {
                WebSocketMessageHandlers.remove(originModel);
            }
        }

        return null;
    }

    public void onMethodEndTracked(Object instance, Object invoker, String className, String methodName, Object[] params, Throwable exception, Object customReturnValue, final int traceId) {

    }
}
