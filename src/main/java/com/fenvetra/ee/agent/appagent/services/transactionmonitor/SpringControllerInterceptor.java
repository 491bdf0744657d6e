package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.ServletInterceptor;

/**
 * Bound by {@link TransactionMonitorService9} to the Spring web entry methods (the handler calls
 * matched by its session rule and the entry points the class listener discovers): begins the
 * business transaction when the call is entered and ends it when the call returns or throws, as
 * {@link ServletInterceptor} does for a servlet call.
 */
public class SpringControllerInterceptor extends ServletInterceptor {
}
