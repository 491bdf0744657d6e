package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.constants.AppAgentOperationStatus;
import com.fenvetra.ee.controller.api.dto.AnalyticsConfig;
import com.fenvetra.ee.controller.api.dto.ApplicationConfiguration;
import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;
import com.fenvetra.ee.controller.api.dto.ErrorConfiguration;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.ReregisterNodeTicket;
import com.fenvetra.ee.controller.api.dto.jmx.JMXMetricRule;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointDefinition;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointMatchConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BTRequestThresholds;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * The agent's configuration exchange with the controller. As a request it carries the node's
 * identity (at registration) and, per configuration section, the timestamp of the last change the
 * agent holds (-1: send the whole section); each RequestHandler puts its section's timestamp on it.
 * As the controller's answer it holds the ids the controller assigned and the sections that changed.
 */
public interface ConfigChangeRequest extends RequestHandler {

    /** Sends the request to the controller. */
    ControllerExchange send();

    Map<String, String> getParameters();

    // ---- registration: what the agent sends

    void setAgentType(AgentType agentType);

    void setReregisterNodeTicket(ReregisterNodeTicket ticket);

    void setApplicationName(String name);

    void setTierName(String name);

    void setComponentName(String name);

    void setNodeName(String name);

    void setDefaultNodeName(String name);

    void setNodeDisplayName(String name);

    void setNodeNameReused(boolean reused);

    void setUniqueHostIdentity(String hostInfo, String uniqueLocalId);

    void setRegistrationOptions(Map<String, String> options);

    /** Asks the controller to register the node in full, and every section in full. */
    void markFullRegistration();

    /** @return whether every section is asked in full (its handler sets its timestamp to -1) */
    boolean isResetRequested();

    void setMetaInfo(NameValuePair[] pairs);

    void setSystemPropertyNames(String[] names);

    void setSystemProperties(NameValuePair[] properties);

    void setEnvironmentVariables(NameValuePair[] variables);

    // ---- registration: what the controller answers

    boolean isSuccessful();

    boolean isDebugEnabled();

    String getComponentId();

    long getNodeId();

    String getMachineId();

    String getApplicationId();

    String getServerId();

    String getAccountKeyJava();

    String getAccountGuid();

    String getControllerGuid();

    boolean isSupportCrossAppCorrelation();

    String getVendorId();

    MachinesIPPortConfig getMachinesIPPortConfig();

    // ---- transaction configuration

    void setLastConfigTimestamp(long timestamp);

    void setRemoteConfigVersion(long version);

    long getRemoteConfigVersion();

    String getRemoteConfig();

    /** The transaction configuration as an XML document. */
    String getTransactionConfigXml();

    int getConfigStatus();

    Set getStableNodes();

    Map getBusinessTransactions();

    Map<String, String> getTransactionSettings();

    Object getFocusConfig();

    BTRequestThresholds getGlobalConfig();

    ErrorConfiguration getErrorConfiguration();

    /** Ids of the entities the controller removed, by entity type. */
    Map<String, Set<Long>> getEntityIdsByType();

    Collection getBackends();

    Collection getExitPoints();

    void setBtConfigTimestamp(long timestamp);

    void setBtConfigExtTimestamp(long timestamp);

    BTConfigurations getBtConfigurations();

    BTConfigurations getBtConfigurationsExt();

    BTConfigurations getSlowBtConfigurations();

    AsyncTransactionConfigs getAsyncTransactionConfigs();

    void setDataGathererTimestamp(long timestamp);

    DataGathererConfigs getDataGathererConfigs();

    void setInfoPointTimestamp(long timestamp);

    InfoPointGathererConfigs getInfoPointGathererConfigs();

    void setExitPointTimestamp(long timestamp);

    CustomExitPointDefinitons getCustomExitPointDefinitions();

    void setConfigObjectsTimestamp(long timestamp);

    long getConfigObjectsTimestamp();

    LatestConfigChangeInfo getConfigObjectsChangeInfo();

    void setConfigObjectsExtTimestamp(long timestamp);

    long getConfigObjectsExtTimestamp();

    LatestConfigChangeInfo getConfigObjectsExtChangeInfo();

    void setConfigObjectsThirdTimestamp(long timestamp);

    long getConfigObjectsThirdTimestamp();

    LatestConfigChangeInfo getConfigObjectsThirdChangeInfo();

    void setEndpointTimestamp(long timestamp);

    long getEndpointTimestamp();

    ServiceEndpointDefinition[] getServiceEndpointDefinitions();

    ServiceEndpointMatchConfig[] getServiceEndpointMatchConfigs();

    void setCollectionTimestamp(long timestamp);

    long getCollectionTimestamp();

    Collection getClusters();

    void setLogAnalyticsTimestamp(long timestamp);

    long getLogAnalyticsTimestamp();

    AnalyticsConfig getAnalyticsConfig();

    // ---- application configuration (call graph, EUM, bind variables)

    void setModificationTimestamp(long timestamp);

    void setLastConfigurationTimestamp(long timestamp);

    void setLastModifiedTimestamp(long timestamp);

    ApplicationConfiguration getApplicationConfiguration();

    NameValuePair[] getEntries();

    // ---- snapshots and correlation

    Map<Long, Object[]> getSnapshotRequests();

    void setCutoffTime(long cutoffTime);

    long getCutoffTime();

    Collection<ApplicationDiagnosticData> getDiagnosticData();

    // ---- exit calls and machines

    void setTimestamp(long timestamp);

    AppAgentExitCallInfo getAppAgentExitCallInfo();

    // ---- JMX

    void setJmxConfigLastUpdated(long timestamp);

    void setJmxServerIds(String[] serverIds);

    long getLastFullConfigTime();

    JMXMetricRule[] getJmxMetricRules();

    JMXMetricRule[] getJmxVirtualMetricRules();

    /** Ids of the JMX entities the controller removed, by entity type. */
    Map<String, Set<String>> getDeletedEntities();

    // ---- agent operations and memory monitoring

    void setLastOperationId(long operationId);

    long getLastOperationId();

    void setOperationStatuses(Map<Long, AppAgentOperationStatus> statuses);

    AppAgentOperationInfo getAppAgentOperationInfo();

    void setCacheConfigTimestamp(long timestamp);

    CacheConfigurationInfo getCacheConfigurationInfo();

    void setMemoryConfigTimestamp(long timestamp);

    MemoryConfigurationInfo getMemoryConfigurationInfo();

    // ---- node properties

    void setProperties(NodeProperties properties);

    NodeProperties getProperties();
}
