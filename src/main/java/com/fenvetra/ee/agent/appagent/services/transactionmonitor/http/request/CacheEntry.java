package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request;

/**
 * What {@link AccessorFactory} has worked out for one request class: its display name, once read.
 */
class CacheEntry
{
    volatile String displayName;
}
