package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.protocol.agent.util.CacheBuilder;
import com.fenvetra.ee.util.collections.ConcurrentKeyMap;
import com.fenvetra.ee.util.collections.ConcurrentReferenceHashMap;
import org.apache.log4j.Logger;

import java.util.EnumSet;

/**
 * The names of the WebSocket endpoints that exit calls went to (see {@link EndpointNameResolver}),
 * kept per endpoint object while its session is open and released when the session closes (see
 * WebSocketOnCloseInterceptor). The endpoints are held weakly and compared by identity.
 */
public final class WebSocketEndpointTracker
{
    private static final Logger logger = Logger.getLogger(WebSocketEndpointTracker.class);

    private static final ConcurrentKeyMap<Object, String> names = new CacheBuilder()
            .withOptions(EnumSet.of(ConcurrentReferenceHashMap.Option.IDENTITY_COMPARISONS))
            .withName(WebSocketEndpointTracker.class.getSimpleName()).build();

    private WebSocketEndpointTracker()
    {
    }

    /** Keeps the name resolved for the endpoint. */
    public static void track(Object endpoint, String name)
    {
        if (endpoint != null && name != null)
        {
            names.put(endpoint, name);
        }
    }

    /** The name kept for the endpoint, or null. */
    public static String getName(Object endpoint)
    {
        return endpoint == null ? null : names.get(endpoint);
    }

    /** Drops what is kept for the endpoint, whose session closed. */
    public static void release(Object endpoint)
    {
        if (endpoint == null)
        {
            return;
        }
        String name = names.remove(endpoint);
        if (name != null && logger.isDebugEnabled())
        {
            logger.debug("released WebSocket endpoint " + name);
        }
    }
}
