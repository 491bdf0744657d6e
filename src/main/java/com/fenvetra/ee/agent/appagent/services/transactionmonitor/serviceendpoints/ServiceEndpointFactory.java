/*
 * Contract for producing ServiceEndpointIds from intercepted calls, described by target object,
 * class name, method name, arguments and an int mode. createServiceEndpoint works inside a live
 * transaction context and also takes the handler, resolver, matcher and enabled flag.
 * createDetachedEndpoint takes correlation info and the transaction monitor service instead.
 * setEnabled switches the factory on or off.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CorrelationInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;

public interface ServiceEndpointFactory {
   ServiceEndpointId createServiceEndpoint(TransactionContext context, TransactionContext3 contextHolder, Object target, String className, String methodName, Object[] args, int mode, AgentContext agentContext, EntryPointHandler handler, EntryPointResolver resolver, MatchPointMatcher matcher, EnabledFlag enabledFlag);

   ServiceEndpointId createDetachedEndpoint(Object target, String className, String methodName, Object[] args, int mode, CorrelationInfo correlationInfo, TransactionMonitorService service, AgentContext agentContext);

   void setEnabled(boolean enabled);
}
