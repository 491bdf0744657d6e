/*
 * Contract for transaction discovery: deciding from a discovery flag, an entry point and match
 * data whether a business transaction applies, resolving or generating its name, finding or
 * creating the monitored transaction, building service endpoint ids, and attaching or detaching
 * listeners for entry point definitions. Implementations such as the EJB discovery reach these
 * operations through their base class.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EntryPointDefinition;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointId;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.DiscoveryNamingConfig;

public interface EntryPointResolver {

    public boolean discoverTransaction(EnabledFlag metaInfo, int entryPoint, MatchPointProvider customData);

    boolean discoverTransactionWithDefault(EnabledFlag metaInfo, int entryPoint, MatchPointProvider customData);

    /**
     * ConfigListener2 calls this with the current RMI transaction name and returns its result
     * directly as the entry point match.
     */
    boolean handleTransactionProperties(String value);

    boolean handleTransactionCandidate(ActivityHandle proxy);

    MonitoredTransaction getOrCreateTransaction(String transactionName, DiscoveryNamingConfig discoveryInfo, boolean createMonitor);

    ServiceEndpointId createServiceEndpoint(TransactionContext transactionContext,
                                            TransactionContext3 entryPoint, Object param1, String param2, String param3, Object[] param4, int objectHashCode,
                                            AgentContext agentContext, EntryPointHandler param5, EnabledFlag metaInfo);

    String resolveBusinessTransactionName(EnabledFlag sources, int entryPoint, MatchPointProvider customData);

    /**
     * Paired with unregisterListener, which takes the same EntryPointDefinition type.
     */
    void registerListener(EntryPointDefinition definition);

    void unregisterListener(EntryPointDefinition definition);

    String generateName(EnabledFlag metaInfo, DiscoveryNamingConfig discoveryInfo,
                        EntryPointHandler entryPointHandler2);

    ServiceEndpointFactory getServiceEndpointFactory();

    /** The discovery flag that an entry interceptor sets when a marked method ends. */
    EnabledFlag getCollector();
}
