/*
 * Contract for per-endpoint metric state: mapping ServiceEndpointId to Long ids and removing them,
 * int call, error, response time and concurrency values with setters, a readiness flag, matching
 * against a TransactionContext, a weight and a DiagnosticCollector.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.DiagnosticCollector;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;

public interface EndpointMetricsState {
   Long lookupId(ServiceEndpointId endpoint);

   void removeEndpoint(Long endpointValue);

   void setId(Long id);

   int getCallCount();

   void setCallCount(int count);

   int getErrorCount();

   void setErrorCount(int count);

   int getResponseTime();

   void setResponseTime(int responseTime);

   int getConcurrency();

   void setConcurrency(int concurrency);

   boolean isTracked(ServiceEndpointId endpoint);

   boolean matches(TransactionContext context);

   int getWeight();

   DiagnosticCollector getCollector();

   boolean isReady();

   void setReady(boolean ready);

   boolean isAsyncEndpointEnabled();
}
