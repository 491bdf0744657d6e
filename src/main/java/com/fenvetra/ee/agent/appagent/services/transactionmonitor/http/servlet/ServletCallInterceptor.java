package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet;

/**
 * Bound to the servlet and filter calls that take (request, response): begins the business
 * transaction when the call is entered and ends it when the call returns or throws, recording the
 * thrown exception as the transaction's error (both through {@link ServletInterceptor}).
 */
public class ServletCallInterceptor extends ServletInterceptor {
}
