package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

/**
 * Names the WebSocket endpoint that an exit call goes to from the session (or remote endpoint)
 * that the call is made on: the path of the session's request URI. The name is kept in
 * {@link WebSocketEndpointTracker} until the session closes.
 */
public final class EndpointNameResolver
{
    private static final Logger logger = Logger.getLogger(EndpointNameResolver.class);

    // The names of the session's accessors for its request URI and of the URI's path are hidden in this build.
    private static final String REQUEST_URI_METHOD = "";
    private static final String PATH_METHOD = "";

    private EndpointNameResolver()
    {
    }

    /** @return the endpoint's name, or null where the session does not tell it */
    public static String resolve(Object session)
    {
        if (session == null)
        {
            return null;
        }
        String name = WebSocketEndpointTracker.getName(session);
        if (name != null)
        {
            return name;
        }
        try
        {
            Object uri = ReflectionUtil.invokeMethod(session, REQUEST_URI_METHOD);
            if (uri == null)
            {
                return null;
            }
            Object path = ReflectionUtil.invokeMethod(uri, PATH_METHOD);
            name = String.valueOf(path != null ? path : uri);
        }
        catch (ReflectionException e)
        {
            if (logger.isDebugEnabled())
            {
                logger.debug("no endpoint name from " + session.getClass().getName(), e);
            }
            return null;
        }
        WebSocketEndpointTracker.track(session, name);
        return name;
    }
}
