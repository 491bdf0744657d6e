package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.util.collections.ConcurrentKeyMap;

/**
 * How {@link ClassNames} reads the text of each exception class; the classes are held weakly, so that an application
 * can unload them.
 */
final class LookupCache extends ConcurrentKeyMap<Class, ALoggerInterceptorHelper.State> {
}
