package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

/**
 * An exit call that a call context holds as active while it is in flight (for example a MongoDB
 * command between its start and its success or failure event), so that a later interceptor on the
 * same call context can pick it up and complete it.
 */
public interface ActiveExitCall
{
}
