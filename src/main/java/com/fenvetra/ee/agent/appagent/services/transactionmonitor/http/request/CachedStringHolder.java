/*
 * Holds one string in a volatile field, so writes are visible across threads.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request;

class CachedStringHolder
{
  volatile String cachedValue;
}
