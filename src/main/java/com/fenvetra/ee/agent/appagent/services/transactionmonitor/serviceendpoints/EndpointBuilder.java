/*
 * Turns a ServiceEndpointRules set, with an enabled flag, a match point matcher, an entry point
 * handler and a resolver, into a ServiceEndpointId through one method.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointResolver;

public interface EndpointBuilder {
   ServiceEndpointId createEndpointFor(ServiceEndpointRules rules, EnabledFlag enabledFlag, MatchPointMatcher matcher, EntryPointHandler handler, EntryPointResolver resolver);
}
