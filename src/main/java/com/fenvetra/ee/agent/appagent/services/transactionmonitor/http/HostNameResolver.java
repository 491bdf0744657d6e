/*
 * Resolves the local host name once, caches it in a static field, and falls back to the caller's
 * alternate on any error.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import java.net.InetAddress;

class HostNameResolver
{

    private static String cachedHostName = null;

    static String getHostName2(String alternate)
    {
        if (HostNameResolver.cachedHostName == null)
        {
            try
            {
                HostNameResolver.cachedHostName = InetAddress.getLocalHost().getHostName();
            }
            catch (Throwable unexpected)
            {
                // on any error fall back to the given name
                HostNameResolver.cachedHostName = alternate;
            }
        }
        // Once the cache is non-null, later alternates are ignored and resolution is not retried.
        return HostNameResolver.cachedHostName;
    }

}
