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
import com.fenvetra.ee.events.ResponsePiggyBackObject;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.RequestTarget;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URI;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The configuration exchange with the controller. Each value is a request parameter named like
 * its accessor: text, numbers and flags as they are, a section object as its serialized form in
 * Base64. What the agent sets goes out with the request; a request loaded from the controller's
 * answer reads the same names back.
 */
public class TrackedRequestImpl extends ControllerRequest implements ConfigChangeRequest {

    /** The classes a section read from the controller's answer may be made of. */
    private static final ObjectInputFilter SECTION_CLASSES =
            ObjectInputFilter.Config.createFilter("com.fenvetra.ee.**;java.lang.*;java.util.*;!*");

    /** Section objects as set, or as read back from the answer. */
    private final Map<String, Object> sections = new HashMap<String, Object>();

    public TrackedRequestImpl(ActivityLogger logger) {
        super(logger);
    }

    public TrackedRequestImpl(ActivityLogger logger, String host, int port, String path) {
        super(host, port, path, logger);
    }

    public TrackedRequestImpl(RequestTarget target, ActivityLogger logger) {
        super(target, logger);
    }

    private void put(String name, Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            setParameter(name, value == null ? null : String.valueOf(value));
            return;
        }
        sections.put(name, value);
        if (value instanceof Serializable) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(value);
                out.close();
                setParameter(name, Base64.getEncoder().encodeToString(bytes.toByteArray()));
            } catch (Exception e) {
                logger.warn("Request value " + name + " not written", e);
            }
        }
    }

    private Object section(String name) {
        String text = getParameter(name);
        if (!sections.containsKey(name) && text != null && !text.isEmpty()) {
            try {
                ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(text)));
                in.setObjectInputFilter(SECTION_CLASSES);
                sections.put(name, in.readObject());
            } catch (Exception e) {
                logger.warn("Answer section " + name + " not readable", e);
                sections.put(name, null);
            }
        }
        return sections.get(name);
    }

    private String text(String name) {
        return getParameter(name);
    }

    private long number(String name) {
        String text = getParameter(name);
        return text == null || text.isEmpty() ? -1L : Long.parseLong(text.trim());
    }

    private boolean flag(String name) {
        return Boolean.parseBoolean(getParameter(name));
    }

    public String toLogString() {
        return toString();
    }

    public ResponsePiggyBackObject getResponse() {
        return (ResponsePiggyBackObject) section("response");
    }

    // ---- registration: what the agent sends

    public void setAgentType(AgentType agentType) { put("agentType", agentType == null ? null : agentType.name()); }

    public void setReregisterNodeTicket(ReregisterNodeTicket ticket) {
        put("newApplicationName", ticket.getNewApplicationName());
        put("newComponentName", ticket.getNewComponentName());
        put("newNodeName", ticket.getNewNodeName());
        put("moveNode", ticket.isMoveNode());
    }

    public void setApplicationName(String name) { put("applicationName", name); }

    public void setTierName(String name) { put("tierName", name); }

    public void setComponentName(String name) { put("componentName", name); }

    public void setNodeName(String name) { put("nodeName", name); }

    public void setDefaultNodeName(String name) { put("defaultNodeName", name); }

    public void setNodeDisplayName(String name) { put("nodeDisplayName", name); }

    public void setNodeNameReused(boolean reused) { put("nodeNameReused", reused); }

    public void setUniqueHostIdentity(String hostInfo, String uniqueLocalId) {
        put("uniqueHostId", hostInfo);
        put("nodeUniqueLocalId", uniqueLocalId);
    }

    public void setRegistrationOptions(Map<String, String> options) { put("registrationOptions", options == null ? null : new HashMap<String, String>(options)); }

    public void markFullRegistration() { put("fullRegistration", true); }

    public boolean isResetRequested() { return flag("fullRegistration"); }

    public void setMetaInfo(NameValuePair[] pairs) { put("metaInfo", pairs); }

    public void setSystemPropertyNames(String[] names) { put("systemPropertyNames", names); }

    public void setSystemProperties(NameValuePair[] properties) { put("systemProperties", properties); }

    public void setEnvironmentVariables(NameValuePair[] variables) { put("environmentVariables", variables); }

    // ---- registration: what the controller answers

    public boolean isSuccessful() { return flag("successful"); }

    public boolean isDebugEnabled() { return flag("debugEnabled"); }

    public String getComponentId() { return text("componentId"); }

    public long getNodeId() { return number("nodeId"); }

    public String getMachineId() { return text("machineId"); }

    public String getApplicationId() { return text("applicationId"); }

    public String getServerId() { return text("serverId"); }

    public String getAccountKeyJava() { return text("accountKeyJava"); }

    public String getAccountGuid() { return text("accountGuid"); }

    public String getControllerGuid() { return text("controllerGuid"); }

    public boolean isSupportCrossAppCorrelation() { return flag("supportCrossAppCorrelation"); }

    public String getVendorId() { return text("vendorId"); }

    public MachinesIPPortConfig getMachinesIPPortConfig() { return (MachinesIPPortConfig) section("machinesIPPortConfig"); }

    // ---- transaction configuration

    public void setLastConfigTimestamp(long timestamp) { put("lastConfigTimestamp", timestamp); }

    public void setRemoteConfigVersion(long version) { put("remoteConfigVersion", version); }

    public long getRemoteConfigVersion() { return number("remoteConfigVersion"); }

    public String getRemoteConfig() { return text("remoteConfig"); }

    public String getTransactionConfigXml() { return text("transactionConfigXml"); }

    public int getConfigStatus() { return (int) number("configStatus"); }

    public Set getStableNodes() { return (Set) section("stableNodes"); }

    public Map getBusinessTransactions() { return (Map) section("businessTransactions"); }

    public Map<String, String> getTransactionSettings() { return (Map<String, String>) section("transactionSettings"); }

    public Object getFocusConfig() { return section("focusConfig"); }

    public BTRequestThresholds getGlobalConfig() { return (BTRequestThresholds) section("globalConfig"); }

    public ErrorConfiguration getErrorConfiguration() { return (ErrorConfiguration) section("errorConfiguration"); }

    public Map<String, Set<Long>> getEntityIdsByType() { return (Map<String, Set<Long>>) section("entityIdsByType"); }

    public Collection getBackends() { return (Collection) section("backends"); }

    public Collection getExitPoints() { return (Collection) section("exitPoints"); }

    public void setBtConfigTimestamp(long timestamp) { put("btConfigTimestamp", timestamp); }

    public void setBtConfigExtTimestamp(long timestamp) { put("btConfigExtTimestamp", timestamp); }

    public BTConfigurations getBtConfigurations() { return (BTConfigurations) section("btConfigurations"); }

    public BTConfigurations getBtConfigurationsExt() { return (BTConfigurations) section("btConfigurationsExt"); }

    public BTConfigurations getSlowBtConfigurations() { return (BTConfigurations) section("slowBtConfigurations"); }

    public AsyncTransactionConfigs getAsyncTransactionConfigs() { return (AsyncTransactionConfigs) section("asyncTransactionConfigs"); }

    public void setDataGathererTimestamp(long timestamp) { put("dataGathererTimestamp", timestamp); }

    public DataGathererConfigs getDataGathererConfigs() { return (DataGathererConfigs) section("dataGathererConfigs"); }

    public void setInfoPointTimestamp(long timestamp) { put("infoPointTimestamp", timestamp); }

    public InfoPointGathererConfigs getInfoPointGathererConfigs() { return (InfoPointGathererConfigs) section("infoPointGathererConfigs"); }

    public void setExitPointTimestamp(long timestamp) { put("exitPointTimestamp", timestamp); }

    public CustomExitPointDefinitons getCustomExitPointDefinitions() { return (CustomExitPointDefinitons) section("customExitPointDefinitions"); }

    public void setConfigObjectsTimestamp(long timestamp) { put("configObjectsTimestamp", timestamp); }

    public long getConfigObjectsTimestamp() { return number("configObjectsTimestamp"); }

    public LatestConfigChangeInfo getConfigObjectsChangeInfo() { return (LatestConfigChangeInfo) section("configObjectsChangeInfo"); }

    public void setConfigObjectsExtTimestamp(long timestamp) { put("configObjectsExtTimestamp", timestamp); }

    public long getConfigObjectsExtTimestamp() { return number("configObjectsExtTimestamp"); }

    public LatestConfigChangeInfo getConfigObjectsExtChangeInfo() { return (LatestConfigChangeInfo) section("configObjectsExtChangeInfo"); }

    public void setConfigObjectsThirdTimestamp(long timestamp) { put("configObjectsThirdTimestamp", timestamp); }

    public long getConfigObjectsThirdTimestamp() { return number("configObjectsThirdTimestamp"); }

    public LatestConfigChangeInfo getConfigObjectsThirdChangeInfo() { return (LatestConfigChangeInfo) section("configObjectsThirdChangeInfo"); }

    public void setEndpointTimestamp(long timestamp) { put("endpointTimestamp", timestamp); }

    public long getEndpointTimestamp() { return number("endpointTimestamp"); }

    public ServiceEndpointDefinition[] getServiceEndpointDefinitions() { return (ServiceEndpointDefinition[]) section("serviceEndpointDefinitions"); }

    public ServiceEndpointMatchConfig[] getServiceEndpointMatchConfigs() { return (ServiceEndpointMatchConfig[]) section("serviceEndpointMatchConfigs"); }

    public void setCollectionTimestamp(long timestamp) { put("collectionTimestamp", timestamp); }

    public long getCollectionTimestamp() { return number("collectionTimestamp"); }

    public Collection getClusters() { return (Collection) section("clusters"); }

    public void setLogAnalyticsTimestamp(long timestamp) { put("logAnalyticsTimestamp", timestamp); }

    public long getLogAnalyticsTimestamp() { return number("logAnalyticsTimestamp"); }

    public AnalyticsConfig getAnalyticsConfig() { return (AnalyticsConfig) section("analyticsConfig"); }

    // ---- application configuration

    public void setModificationTimestamp(long timestamp) { put("modificationTimestamp", timestamp); }

    public void setLastConfigurationTimestamp(long timestamp) { put("lastConfigurationTimestamp", timestamp); }

    public void setLastModifiedTimestamp(long timestamp) { put("lastModifiedTimestamp", timestamp); }

    public ApplicationConfiguration getApplicationConfiguration() { return (ApplicationConfiguration) section("applicationConfiguration"); }

    public NameValuePair[] getEntries() { return (NameValuePair[]) section("entries"); }

    // ---- snapshots and correlation

    public Map<Long, Object[]> getSnapshotRequests() { return (Map<Long, Object[]>) section("snapshotRequests"); }

    public void setCutoffTime(long cutoffTime) { put("cutoffTime", cutoffTime); }

    public long getCutoffTime() { return number("cutoffTime"); }

    public Collection<ApplicationDiagnosticData> getDiagnosticData() { return (Collection<ApplicationDiagnosticData>) section("diagnosticData"); }

    // ---- exit calls and machines

    public void setTimestamp(long timestamp) { put("timestamp", timestamp); }

    public AppAgentExitCallInfo getAppAgentExitCallInfo() { return (AppAgentExitCallInfo) section("appAgentExitCallInfo"); }

    // ---- JMX

    public void setJmxConfigLastUpdated(long timestamp) { put("jmxConfigLastUpdated", timestamp); }

    public void setJmxServerIds(String[] serverIds) { put("jmxServerIds", serverIds); }

    public long getLastFullConfigTime() { return number("lastFullConfigTime"); }

    public JMXMetricRule[] getJmxMetricRules() { return (JMXMetricRule[]) section("jmxMetricRules"); }

    public JMXMetricRule[] getJmxVirtualMetricRules() { return (JMXMetricRule[]) section("jmxVirtualMetricRules"); }

    public Map<String, Set<String>> getDeletedEntities() { return (Map<String, Set<String>>) section("deletedEntities"); }

    // ---- agent operations and memory monitoring

    public void setLastOperationId(long operationId) { put("lastOperationId", operationId); }

    public long getLastOperationId() { return number("lastOperationId"); }

    public void setOperationStatuses(Map<Long, AppAgentOperationStatus> statuses) { put("operationStatuses", statuses == null ? null : new HashMap<Long, AppAgentOperationStatus>(statuses)); }

    public AppAgentOperationInfo getAppAgentOperationInfo() { return (AppAgentOperationInfo) section("appAgentOperationInfo"); }

    public void setCacheConfigTimestamp(long timestamp) { put("cacheConfigTimestamp", timestamp); }

    public CacheConfigurationInfo getCacheConfigurationInfo() { return (CacheConfigurationInfo) section("cacheConfigurationInfo"); }

    public void setMemoryConfigTimestamp(long timestamp) { put("memoryConfigTimestamp", timestamp); }

    public MemoryConfigurationInfo getMemoryConfigurationInfo() { return (MemoryConfigurationInfo) section("memoryConfigurationInfo"); }

    // ---- node properties

    public void setProperties(NodeProperties properties) { put("properties", properties); }

    public NodeProperties getProperties() { return (NodeProperties) section("properties"); }
}
