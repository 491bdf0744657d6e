package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import org.apache.log4j.Logger;

/**
 * The message handlers of WebSocket sessions, as the agent follows them: a handler that the
 * application takes off its session (see WebSocketMessageHandlerRemoveInterceptor) no longer
 * receives messages for it, so what the agent keeps for it is dropped.
 */
public final class WebSocketMessageHandlers
{
    private static final Logger logger = Logger.getLogger(WebSocketMessageHandlers.class);

    private WebSocketMessageHandlers()
    {
    }

    /** Drops what is kept for the handler (a handler may itself be the endpoint the session serves). */
    public static void remove(Object handler)
    {
        if (logger.isDebugEnabled())
        {
            logger.debug("message handler removed: " + handler.getClass().getName());
        }
        WebSocketEndpointTracker.release(handler);
    }
}
