/*
 * Keeps the agent's transaction-monitoring configuration in step with the controller through a
 * request/response cycle. handleRequest stamps each outgoing ConfigChangeRequest with the version
 * timestamps of the configuration sections already applied, or with -1 values when a reset is
 * asked for. handleResponse then parses and applies each section present in the reply. Those
 * sections reach the transaction registry, the entry point handlers, the custom exit point
 * monitor, the EUM beacon tracker and the hotspot tracker, and handleResponse records each
 * section's new timestamp. The timestamp fields are the state the two methods share: whatever a
 * response stores is what the next request reports back, so a section is only re-sent once it
 * changes.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.config;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import com.fenvetra.ee.agent.appagent.kernel.JavaAgent;
import com.fenvetra.ee.agent.appagent.kernel.ProxyRequestHandler;
import com.fenvetra.ee.agent.appagent.kernel.RequestHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.HotspotSnapshotManager;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.HotspotTracker;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionExitPointMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EumBeaconTracker;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EumConfigManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoTransactionManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointTypes;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointHandler;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.dto.AnalyticsConfig;
import com.fenvetra.ee.controller.api.dto.ErrorConfiguration;
import com.fenvetra.ee.controller.api.dto.LogAnalyticsConfig;
import com.fenvetra.ee.controller.api.dto.StallConfiguration;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointDefinition;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointMatchConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BTRequestThresholds;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.SLA;
import com.fenvetra.ee.rest.controller.request.AsyncTransactionConfigs;
import com.fenvetra.ee.rest.controller.request.BTConfiguration;
import com.fenvetra.ee.rest.controller.request.BTConfigurations;
import com.fenvetra.ee.rest.controller.request.CustomExitPointDefinitons;
import com.fenvetra.ee.rest.controller.request.DataGathererConfigs;
import com.fenvetra.ee.rest.controller.request.InfoPointGathererConfigs;
import com.fenvetra.ee.rest.controller.request.LatestConfigChangeInfo;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.runtime.util.XmlElementUtil;
import com.fenvetra.runtime.util.XmlWriter;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.DefaultValueHolder;
import com.fenvetra.ee.util.spi.ValueHolder;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the RequestHandler for transaction configuration; getStallConfiguration and
 * getDataGathererHolder expose the last applied stall and data gatherer settings to the rest of
 * the monitor.
 */
public class TransactionConfigHandler implements RequestHandler {

    private static final Logger logger;

    /**
     * Holds log message fragments and the XML element and attribute names that the parsing code
     * looks up by index, so the order of entries matters; each entry goes through toXorChars and
     * xorDecode once during class initialization.
     */
    private static final String[] STRINGS = {xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars(""))};

    static {
        // The logger name is produced the same way as the STRINGS entries, and this block runs
        // after the array initializer above.
        logger = Logger.getLogger(TransactionConfigHandler.xorDecode(TransactionConfigHandler.toXorChars("")));
    }

    /**
     * Version of the combined transaction configuration document, read from an attribute on its
     * root element; like the other section timestamps it starts at -1, meaning nothing has been
     * received yet.
     */
    private long lastConfigTimestamp;
    private long btConfigTimestamp;
    private long btConfigExtTimestamp;
    private long dataGathererTimestamp;
    private long infoPointTimestamp;
    /**
     * Changes whenever a response carries custom exit point definitions, and is sent back in the
     * next request.
     */
    private long exitPointTimestamp;
    /**
     * Unlike the other timestamps this one is never copied into a request; handleResponse only
     * compares it with incoming async configs to skip re-applying an unchanged set.
     */
    private long asyncConfigTimestamp;
    private long configObjectsTimestamp;
    /**
     * Compared for inequality in handleResponse, so its initial -1 makes the first response apply
     * endpoint definitions and match configs whatever timestamp that response holds.
     */
    private long endpointTimestamp;
    /**
     * Starts at -2, the same value handleRequest offers on a reset, and is updated only after a
     * remote config string has been handed to applyRemoteConfig.
     */
    private long remoteConfigVersion;
    /**
     * Set when a response carries clusters; the reset branch of handleRequest does not clear it.
     */
    private long collectionTimestamp;
    private long configObjectsExtTimestamp;
    private long configObjectsThirdTimestamp;
    private long logAnalyticsTimestamp;

    /**
     * Indexed by ExitPointNames.ordinalOf of an entry point type in the endpoint methods;
     * applyConfigDocument walks the whole array and passes over null slots.
     */
    private final EntryPointHandler[] entryPointHandlers;
    private final PojoTransactionManager configPojo;
    private final TransactionExitPointMonitor customExitPointHandler;
    /**
     * Starts holding a new empty registry, which handleResponse updates in place through
     * updateConfigs rather than replacing.
     */
    private final ValueHolder<DataGathererConfigRegistry> dataGathererHolder;
    /**
     * Created empty and filled only when a response carries a global configuration with a stall
     * configuration.
     */
    private final ValueHolder<StallConfiguration> stallConfigHolder;
    private final TransactionMonitorService4 transactionMonitorContext;
    private final InstrumentationContext instrumentationContext;

    /**
     * All section timestamps start at -1 and the remote config version at -2, so the first request
     * asks the controller for every section in full.
     */
    public TransactionConfigHandler(TransactionMonitorService4 context, InstrumentationContext instrumentationContext, EntryPointHandler[] entryPointHandlers,
                                    PojoTransactionManager configPojo, TransactionExitPointMonitor customExitPointHandler) {
        boolean bl = AgentState.loopFlag != 0;
        this.btConfigTimestamp = -1;
        this.btConfigExtTimestamp = -1;
        this.endpointTimestamp = -1;
        this.remoteConfigVersion = -2;
        this.collectionTimestamp = -1;
        this.exitPointTimestamp = -1;
        this.asyncConfigTimestamp = -1;
        this.lastConfigTimestamp = -1;
        this.dataGathererTimestamp = -1;
        this.infoPointTimestamp = -1;
        this.configObjectsExtTimestamp = -1;
        this.configObjectsThirdTimestamp = -1;
        this.logAnalyticsTimestamp = -1;
        this.configObjectsTimestamp = -1;
        this.transactionMonitorContext = context;
        this.instrumentationContext = instrumentationContext;
        this.entryPointHandlers = entryPointHandlers;
        this.configPojo = configPojo;
        this.customExitPointHandler = customExitPointHandler;
        this.dataGathererHolder = new DefaultValueHolder(new DataGathererConfigRegistry());
        this.stallConfigHolder = new DefaultValueHolder();
        if (AgentState.counter != 0) {
            AgentState.loopFlag = bl ? 0 : 1;
        }
    }

    /**
     * Reads the number of full configuration requests from the monitor's configuration channel;
     * applyConfigTimestamp uses it to let a restricted-mode agent ask for the remote config only
     * on the first full request.
     */
    private int getFullConfigRequestCount() {
        return TransactionMonitorService4.getTransactionMonitor().getConfigurationChannel().getFullConfigRequestsCount();
    }

    /**
     * The version is written only if a hotspot tracker exists and either restricted mode is off,
     * or this is a reset and exactly one full request has been made (&& binds tighter than ||).
     * For example, in restricted mode a reset with a count of 1 sends -2, while the same reset
     * with a count of 2 leaves the request's version untouched.
     */
    private void applyConfigTimestamp(ConfigChangeRequest request, long configVersion, boolean fillOnly) {
        if (TransactionMonitorService4.getTransactionMonitor().getSnapshotService().getHotspotMonitor().getTracker() != null
                && (!instrumentationContext.isRestrictedMode() || fillOnly && this.getFullConfigRequestCount() == 1)) {
            request.setRemoteConfigVersion(configVersion);
            if (logger.isTraceEnabled()) {
                logger.trace(STRINGS[4] + configVersion + STRINGS[2] + !instrumentationContext.isRestrictedMode() + STRINGS[3] + fillOnly
                        + STRINGS[5] + this.getFullConfigRequestCount());
            }
        }
    }

    /**
     * Reports the stored section versions to the controller so that its reply carries only the
     * sections that changed since they were applied.
     */
    @Override
    public void handleRequest(ConfigChangeRequest request) {
        boolean criticalTimestampsCleared = request.isResetRequested();
        if (criticalTimestampsCleared) {
            if (logger.isTraceEnabled()) {
                logger.trace(STRINGS[55]);
            }
            // A reset request gets -1 for each section here and -2 for the remote version, instead
            // of the stored values, so the controller returns those sections in full; the stored
            // fields stay as they are until the response overwrites them, and the collection and
            // log analytics timestamps are not touched in this branch.
            request.setLastConfigTimestamp(-1);
            request.setBtConfigTimestamp(-1);
            request.setBtConfigExtTimestamp(-1);
            request.setDataGathererTimestamp(-1);
            request.setInfoPointTimestamp(-1);
            request.setExitPointTimestamp(-1);
            request.setConfigObjectsTimestamp(-1);
            request.setEndpointTimestamp(-1);
            request.setConfigObjectsExtTimestamp(-1);
            request.setConfigObjectsThirdTimestamp(-1);
            this.applyConfigTimestamp(request, -2, criticalTimestampsCleared);
            if (AgentState.loopFlag == 0) {
                return;
            }
        }
        if (logger.isTraceEnabled()) {
            logger.trace(STRINGS[49] + this.lastConfigTimestamp + "");
            logger.trace(STRINGS[53] + this.btConfigTimestamp + "");
            logger.trace(STRINGS[56] + this.dataGathererTimestamp + "");
            logger.trace(STRINGS[52] + this.infoPointTimestamp + "");
            logger.trace(STRINGS[51] + this.endpointTimestamp + "");
            logger.trace(STRINGS[58] + this.remoteConfigVersion + "");
            logger.trace(STRINGS[54] + this.configObjectsExtTimestamp + "");
            logger.trace(STRINGS[50] + this.configObjectsThirdTimestamp + "");
            logger.trace(STRINGS[57] + this.logAnalyticsTimestamp + "");
        }
        // Normal path: each stored timestamp goes into the request unchanged, except
        // asyncConfigTimestamp, which is never sent.
        request.setLastConfigTimestamp(this.lastConfigTimestamp);
        request.setBtConfigTimestamp(this.btConfigTimestamp);
        request.setBtConfigExtTimestamp(this.btConfigExtTimestamp);
        request.setDataGathererTimestamp(this.dataGathererTimestamp);
        request.setInfoPointTimestamp(this.infoPointTimestamp);
        request.setExitPointTimestamp(this.exitPointTimestamp);
        request.setConfigObjectsTimestamp(this.configObjectsTimestamp);
        request.setEndpointTimestamp(this.endpointTimestamp);
        request.setCollectionTimestamp(this.collectionTimestamp);
        request.setConfigObjectsExtTimestamp(this.configObjectsExtTimestamp);
        request.setConfigObjectsThirdTimestamp(this.configObjectsThirdTimestamp);
        request.setLogAnalyticsTimestamp(this.logAnalyticsTimestamp);
        // The remote config version is not set directly but through the same gate as on reset, so
        // it can stay unset while no hotspot tracker exists or restricted mode blocks it.
        this.applyConfigTimestamp(request, this.remoteConfigVersion, criticalTimestampsCleared);
    }

    /**
     * Returns null both for a null input and for XML that fails to parse; the failure is logged as
     * a warning with the prefix and the raw text, and callers treat null as "no document in this
     * response".
     */
    private Document parseDocument(String xmlDocument, String logPrefix) {
        if (xmlDocument == null) {
            return null;
        }
        Document d = null;
        try {
            d = XmlElementUtil.parseDocument(xmlDocument);
        }
        catch (Exception e) {
            logger.warn(STRINGS[26] + logPrefix + STRINGS[27] + xmlDocument, e);
        }
        return d;
    }

    /**
     * Applies one controller reply section by section: the combined XML document, stable nodes,
     * three config object sets, log appenders, focus settings, BT configurations, clusters, entity
     * removals, error, data gatherer, info point, exit point and async configs, stall config,
     * endpoints and the remote config. Each section is applied only when present, and its stored
     * timestamp changes with it.
     */
    @Override
    public void handleResponse(ConfigChangeRequest changeNum) {
        boolean bl = AgentState.loopFlag != 0;
        String combinedDocString = changeNum.getTransactionConfigXml();
        Document combinedDocument = this.parseDocument(combinedDocString, STRINGS[32]);
        if (logger.isDebugEnabled()) {
            logger.debug(STRINGS[37] + changeNum.getTransactionConfigXml());
        }
        TransactionMonitor transactionMonitorService = TransactionMonitorService4.getTransactionMonitor();
        if (combinedDocument != null) {
            Element combinedDocElm = combinedDocument.getDocumentElement();
            // The version attribute is read and then removed from the root element, so the element
            // handed on to applyConfigDocument carries no version attribute.
            this.lastConfigTimestamp = XmlElementUtil.getLongAttribute(combinedDocElm, STRINGS[38]);
            if (logger.isTraceEnabled()) {
                logger.trace(STRINGS[34] + XmlWriter.toXmlString(combinedDocElm) + STRINGS[29] + STRINGS[47] + this.lastConfigTimestamp + "");
            }
            combinedDocElm.removeAttribute(STRINGS[38]);
            // When the monitor's configuration is locked the document is not applied, yet
            // lastConfigTimestamp has already been updated, so the next request reports this
            // version as received.
            if (!transactionMonitorService.isConfigLocked()) {
                logger.trace(STRINGS[44]);
                this.applyConfigDocument(combinedDocElm);
                if (bl) {
                    int counter = AgentState.counter;
                    ++counter;
                    AgentState.counter = counter;
                    logger.info(STRINGS[35]);
                }
            } else {
                logger.info(STRINGS[35]);
            }
        }
        // Becomes true for stable node updates or BT removals and leads to a single
        // notifyObservers call near the end, after every section has been applied.
        boolean configChanged = false;
        Set stableNodesSet = changeNum.getStableNodes();
        if (stableNodesSet != null) {
            if (logger.isDebugEnabled()) {
                logger.debug(STRINGS[41] + stableNodesSet + "");
            }
            transactionMonitorService.applyStableNodes(stableNodesSet);
            configChanged = true;
        }
        // Each of the three config object sections records its timestamp and is applied only when
        // both the change info and its object set are non-null; an info without objects leaves the
        // old timestamp in place.
        LatestConfigChangeInfo latestThirdPartyObjectsChangeRequest = changeNum.getConfigObjectsChangeInfo();
        if (latestThirdPartyObjectsChangeRequest != null && latestThirdPartyObjectsChangeRequest.getConfigObjects() != null) {
            this.configObjectsTimestamp = changeNum.getConfigObjectsTimestamp();
            if (logger.isDebugEnabled()) {
                logger.debug(STRINGS[42] + latestThirdPartyObjectsChangeRequest.getConfigObjects() + "");
            }
            transactionMonitorService.applyConfigObjects((Set) latestThirdPartyObjectsChangeRequest.getConfigObjects());
        }
        LatestConfigChangeInfo latestMethodCallInvocations = changeNum.getConfigObjectsExtChangeInfo();
        if (latestMethodCallInvocations != null && latestMethodCallInvocations.getConfigObjects() != null) {
            this.configObjectsExtTimestamp = changeNum.getConfigObjectsExtTimestamp();
            if (logger.isDebugEnabled()) {
                logger.debug(STRINGS[46] + latestMethodCallInvocations.getConfigObjects() + "");
            }
            transactionMonitorService.applyConfigObjectsExt((Set) latestMethodCallInvocations.getConfigObjects());
        }
        LatestConfigChangeInfo latestIntegrationObjects = changeNum.getConfigObjectsThirdChangeInfo();
        if (latestIntegrationObjects != null && latestIntegrationObjects.getConfigObjects() != null) {
            this.configObjectsThirdTimestamp = changeNum.getConfigObjectsThirdTimestamp();
            if (logger.isDebugEnabled()) {
                logger.debug(STRINGS[36] + latestIntegrationObjects.getConfigObjects() + "");
            }
            transactionMonitorService.applyConfigObjectsThird((Set) latestIntegrationObjects.getConfigObjects());
        }
        // Log appender configs need both an analytics config and a log analytics config with a
        // non-null appender list before the timestamp moves.
        AnalyticsConfig analyticsConfig = changeNum.getAnalyticsConfig();
        if (analyticsConfig != null) {
            LogAnalyticsConfig logAnalyticsConfig = analyticsConfig.getLogAnalyticsConfig();
            if (logAnalyticsConfig != null && logAnalyticsConfig.getLogAppenderConfigs() != null) {
                this.logAnalyticsTimestamp = changeNum.getLogAnalyticsTimestamp();
                if (logger.isDebugEnabled()) {
                    logger.debug(STRINGS[28] + logAnalyticsConfig + "");
                }
                transactionMonitorService.applyLogAppenderConfigs(logAnalyticsConfig.getLogAppenderConfigs());
            }
        }
        // Focus settings are applied on every response with whatever focus config it holds,
        // whether or not other sections changed.
        transactionMonitorService.getTransactionRegistry().getFocusSettings().apply(changeNum.getFocusConfig());
        // The map is keyed by BT id; SLA and thresholds are applied first, then data gatherer ids,
        // async config ids and EUM flags, all driven by the same map.
        BTConfigurations btConfigurations = changeNum.getBtConfigurations();
        if (btConfigurations != null) {
            this.btConfigTimestamp = btConfigurations.getTimestamp();
            Map confByID = btConfigurations.getConfigurations();
            if (logger.isTraceEnabled()) {
                logger.trace(STRINGS[33] + confByID + STRINGS[43] + STRINGS[31] + this.btConfigTimestamp + "");
            }
            this.updateBtSlaConfigs(confByID);
            this.updateDataGathererIds(confByID);
            this.updateAsyncConfigIds(confByID);
            this.updateEumConfigs(confByID);
        }
        // The extended BT configurations take the same SLA, async and data gatherer steps but skip
        // the EUM update, and keep their own timestamp.
        BTConfigurations btConfigurationsExt = changeNum.getBtConfigurationsExt();
        if (btConfigurationsExt != null) {
            this.btConfigExtTimestamp = btConfigurationsExt.getTimestamp();
            Map confByIDExt = btConfigurationsExt.getConfigurations();
            if (logger.isTraceEnabled()) {
                logger.trace(STRINGS[40] + confByIDExt + STRINGS[43] + STRINGS[31] + this.btConfigExtTimestamp + "");
            }
            this.updateBtSlaConfigs(confByIDExt);
            this.updateAsyncConfigIds(confByIDExt);
            this.updateDataGathererIds(confByIDExt);
        }
        Collection clusters = changeNum.getClusters();
        if (clusters != null) {
            this.collectionTimestamp = changeNum.getCollectionTimestamp();
            transactionMonitorService.getTransactionRegistry().applyClusters(clusters);
        }
        // Lists of entities to drop, keyed by the entity type's string form from
        // ExitPointNames.nullSafeToString.
        Map exitPointMap = changeNum.getEntityIdsByType();
        if (exitPointMap != null) {
            Set btIds = (Set) exitPointMap.get(ExitPointNames.nullSafeToString(EntityType.BUSINESS_TRANSACTION, EntityType.BUSINESS_TRANSACTION));
            if (btIds != null) {
                TransactionRegistry txRegistry = transactionMonitorService.getTransactionRegistry();
                // Removes each listed BT that the registry still knows; ids with no registered
                // transaction are passed over.
                for (Long id : (Set<Long>) btIds) {
                    MonitoredTransaction tx = txRegistry.getTransaction(id);
                    if (tx != null) {
                        txRegistry.removeTransactionById(tx.getId());
                    }
                    if (bl) break;
                }
                // Any non-empty id set marks the configuration as changed, even if none of its ids
                // matched a registered transaction.
                if (btIds != null && btIds.size() > 0) {
                    configChanged = true;
                }
            }
            // Endpoint ids drop the matching endpoint metric state; null entries in the set are
            // passed over.
            Set endpointIds = (Set) exitPointMap.get(ExitPointNames.nullSafeToString(EntityType.SERVICE_END_POINT, EntityType.SERVICE_END_POINT));
            if (endpointIds != null) {
                for (Iterator iterator = endpointIds.iterator(); iterator.hasNext(); ) {
                    Long id = (Long) iterator.next();
                    if (id != null) {
                        transactionMonitorService.getEndpointMetricsState().removeEndpoint(id);
                    }
                    if (bl) break;
                }
            }
        }
        // The general error configuration is passed on for every response, together with this
        // class's logger.
        ErrorConfiguration generalErrorConfiguration = changeNum.getErrorConfiguration();
        ProxyRequestHandler.getDelegate().applyErrorConfiguration(generalErrorConfiguration, TransactionConfigHandler.logger);
        // Data gatherer, info point and custom exit point sections each call reloadConfig on their
        // own, so a response holding all three reloads the configuration three times.
        DataGathererConfigs dataGathererConfigs = changeNum.getDataGathererConfigs();
        if (dataGathererConfigs != null) {
            this.dataGathererTimestamp = dataGathererConfigs.getTimestamp();
            this.dataGathererHolder.get().updateConfigs(dataGathererConfigs.getDataGathererConfigs());
            transactionMonitorService.reloadConfig();
        }
        InfoPointGathererConfigs infoPointGathererConfigs = changeNum.getInfoPointGathererConfigs();
        if (infoPointGathererConfigs != null) {
            this.infoPointTimestamp = infoPointGathererConfigs.getTimestamp();
            this.configPojo.registerConfigs(infoPointGathererConfigs.getInfoPointGathererConfigs());
            transactionMonitorService.reloadConfig();
        }
        CustomExitPointDefinitons customExitPointConfigs = changeNum.getCustomExitPointDefinitions();
        if (customExitPointConfigs != null) {
            this.exitPointTimestamp = customExitPointConfigs.getTimestamp();
            this.customExitPointHandler.applyExitPoints(customExitPointConfigs.getDefinitions());
            Collection backendConfigs = customExitPointConfigs.getBackendConfigs();
            // The backend registry is reconfigured only for a non-empty backend list; an empty or
            // missing list keeps the current backend setup while exit point definitions are still
            // applied.
            if (backendConfigs != null && backendConfigs.size() != 0) {
                transactionMonitorService.getBackendRegistry().configure(backendConfigs, TransactionMonitorService4.exitPointDemarcators, TransactionMonitorService4.customDemarcators);
            }
            transactionMonitorService.reloadConfig();
        }
        AsyncTransactionConfigs asyncConfigs = changeNum.getAsyncTransactionConfigs();
        if (asyncConfigs != null) {
            long ts = asyncConfigs.getTimestamp();
            // Async configs are applied only when their timestamp differs from the stored one,
            // unlike the other sections, which are applied whenever present.
            if (ts != this.asyncConfigTimestamp) {
                this.asyncConfigTimestamp = ts;
                transactionMonitorService.setAsyncConfigs(asyncConfigs);
            }
        }
        if (changeNum.getGlobalConfig() != null) {
            StallConfiguration stallConfig = changeNum.getGlobalConfig().getStallConfig();
            if (stallConfig != null) {
                this.stallConfigHolder.set(stallConfig);
            }
        }
        // Only a config status of 0 marks the configuration as ready; any other status marks it
        // not ready.
        transactionMonitorService.setConfigReady(changeNum.getConfigStatus() == 0);
        if (logger.isDebugEnabled()) {
            logger.debug(STRINGS[30] + this.endpointTimestamp + STRINGS[39] + changeNum.getEndpointTimestamp() + "\n");
        }
        ServiceEndpointDefinition[] ep = changeNum.getServiceEndpointDefinitions();
        ServiceEndpointMatchConfig[] sep = changeNum.getServiceEndpointMatchConfigs();
        // Endpoint definitions go in before match configs, and the timestamp is stored only
        // afterwards. A response whose definitions array is null still clears each type's
        // definition lists, because applyEndpointDefinitions hands every handler empty lists.
        if (this.endpointTimestamp != changeNum.getEndpointTimestamp()) {
            this.applyEndpointDefinitions(ep);
            this.applyEndpointMatchConfigs(sep);
            this.endpointTimestamp = changeNum.getEndpointTimestamp();
        }
        String remoteConfigString = changeNum.getRemoteConfig();
        // remoteConfigVersion is stored after applyRemoteConfig even when that method returns
        // early because of restricted mode or a parse error, so the same version is not requested
        // again.
        if (remoteConfigString != null) {
            logger.info(STRINGS[45] + remoteConfigString);
            this.applyRemoteConfig(remoteConfigString);
            this.remoteConfigVersion = changeNum.getRemoteConfigVersion();
            if (logger.isTraceEnabled()) {
                logger.trace(STRINGS[45] + remoteConfigString);
            }
        }
        if (configChanged) {
            transactionMonitorService.getChangeNotifier().notifyObservers();
        }
        // Transaction settings and the hotspot state are refreshed at the end of every response,
        // after all sections above.
        transactionMonitorService.applyTransactionSettings(changeNum.getTransactionSettings());
        HotspotSnapshotManager.updateHotspotState();
    }

    /**
     * Stages every BT's EUM flag in the beacon tracker and commits them together, so the tracker
     * switches from the old flag set to the new one in one step.
     */
    private void updateEumConfigs(Map<Long, BTConfiguration> confMap) {
        boolean bl = AgentState.loopFlag != 0;
        EumBeaconTracker eumAgentRegistry = EumConfigManager.getInstance().getBeaconTracker();
        eumAgentRegistry.beginStaging();
        for (Long id : confMap.keySet()) {
            BTConfiguration btConf = confMap.get(id);
            eumAgentRegistry.setTracked(id, btConf.isEnabledForEUM());
            if (bl) break;
        }
        eumAgentRegistry.commitStaged();
    }

    /**
     * Groups the match configs by entry point type, keeping array order, and passes each group to
     * the handler at that type's ordinal. For example, configs of types A, B, A give A the first
     * and third and B the second. A null or empty array returns after logging and leaves every
     * handler as it was, and types without configs are not touched.
     */
    private void applyEndpointMatchConfigs(ServiceEndpointMatchConfig[] endpointMatchConfigs) {
        boolean bl = AgentState.loopFlag != 0;
        logger.info(STRINGS[1] + CollectionUtils.toDisplayString(endpointMatchConfigs));
        if (null == endpointMatchConfigs || endpointMatchConfigs.length <= 0) {
            return;
        }
        Map<TransactionEntryPointType, List<ServiceEndpointMatchConfig>> epMap = new HashMap<>();
        for (int index = 0; index < endpointMatchConfigs.length; ++index) {
            ServiceEndpointMatchConfig epmc = endpointMatchConfigs[index];
            TransactionEntryPointType epType = epmc.getEntryPointType();
            List<ServiceEndpointMatchConfig> l = epMap.get(epType);
            if (null == l) {
                l = new ArrayList<>(1);
                epMap.put(epType, l);
            }
            l.add(epmc);
            if (bl) break;
        }
        for (Iterator<TransactionEntryPointType> iterator = epMap.keySet().iterator(); iterator.hasNext(); ) {
            TransactionEntryPointType epType = iterator.next();
            List<ServiceEndpointMatchConfig> l = epMap.get(epType);
            EntryPointHandler handler = this.entryPointHandlers[ExitPointNames.ordinalOf(epType)];
            // An initialized handler is given the list through updateMatchConfigs; one that is not
            // yet initialized gets it through setMatchConfigs.
            if (handler.isInitialized()) {
                handler.updateMatchConfigs(l);
                if (!bl) continue;
            }
            handler.setMatchConfigs(l);
            if (bl) break;
        }
    }

    /**
     * Each type listed by ServiceEndpointTypes gets both an included and an excluded list,
     * possibly empty, so a type with no definitions in this response has its definitions cleared
     * rather than kept.
     */
    private void applyEndpointDefinitions(ServiceEndpointDefinition[] endpoints) {
        boolean bl = AgentState.loopFlag != 0;
        logger.info(STRINGS[48] + CollectionUtils.toDisplayString(endpoints));
        HashMap<TransactionEntryPointType, List<ServiceEndpointDefinition>> included = new HashMap<TransactionEntryPointType, List<ServiceEndpointDefinition>>();
        HashMap<TransactionEntryPointType, List<ServiceEndpointDefinition>> excluded = new HashMap<TransactionEntryPointType, List<ServiceEndpointDefinition>>();
        List<TransactionEntryPointType> epTypeList = ServiceEndpointTypes.getEntryPointTypes();
        for (TransactionEntryPointType epType : epTypeList) {
            included.put(epType, new ArrayList<ServiceEndpointDefinition>());
            excluded.put(epType, new ArrayList<ServiceEndpointDefinition>());
            if (bl) break;
        }
        this.partitionEndpointDefinitions(included, excluded, endpoints);
        for (TransactionEntryPointType epType : epTypeList) {
            EntryPointHandler handler = this.entryPointHandlers[ExitPointNames.ordinalOf(epType)];
            List<ServiceEndpointDefinition> includedDefs = included.get(epType);
            List<ServiceEndpointDefinition> excludedDefs = excluded.get(epType);
            // Initialized handlers receive the update calls, while uninitialized ones receive the
            // set calls for both the match point and exit point definitions.
            if (handler.isInitialized()) {
                handler.updateMatchPointDefinitions(includedDefs);
                handler.updateExitPointDefinitions(excludedDefs);
                if (bl) {
                    handler.setMatchPointDefinitions(includedDefs);
                    handler.setExitPointDefinitions(excludedDefs);
                }
            } else {
                handler.setMatchPointDefinitions(includedDefs);
                handler.setExitPointDefinitions(excludedDefs);
            }
            if (bl) break;
        }
    }

    // Sorts the definitions into the included and excluded lists of their entry point type.
    private void partitionEndpointDefinitions(Map<TransactionEntryPointType, List<ServiceEndpointDefinition>> included, Map<TransactionEntryPointType, List<ServiceEndpointDefinition>> excluded, ServiceEndpointDefinition[] endpoints) {
        boolean bl = AgentState.loopFlag != 0;
        if (endpoints == null || endpoints.length <= 0) {
            return;
        }
        for (int index = 0; index < endpoints.length; ++index) {
            ServiceEndpointDefinition endpointDef = endpoints[index];
            TransactionEntryPointType epType = endpointDef.getEntryPointType();
            // A definition whose match point rule is marked excluded goes to the excluded list and
            // every other one to the included list; its entry point type must be one of the types
            // pre-filled by applyEndpointDefinitions for the map lookup to find a list.
            if (endpointDef.getMatchPointRule().isExcluded()) {
                excluded.get(epType).add(endpointDef);
                if (!bl) continue;
            }
            included.get(epType).add(endpointDef);
            if (bl) break;
        }
    }

    /**
     * Clears the current entry point configuration, then runs the element through an
     * ElementWriteProcessor built from the resolved config file. Each non-null handler gets a
     * fresh XmlEntryPointConfig over the processed element: loadConfig for initialized handlers,
     * applyConfig for the rest. Any exception is logged as a warning and ends the loop, so later
     * handlers keep only the reset state.
     */
    private void applyConfigDocument(Element configElement) {
        boolean bl = AgentState.loopFlag != 0;
        TransactionMonitorService4.getTransactionMonitor().resetEntryPointConfig();
        ElementWriteProcessor elementWriteProcessor = new ElementWriteProcessor(this.transactionMonitorContext.resolveConfigFile());
        try {
            Element ape = elementWriteProcessor.process(configElement);
            EntryPointHandler[] handlers = this.entryPointHandlers;
            for (int index = 0; index < handlers.length; ++index) {
                EntryPointHandler handler = handlers[index];
                if (handler != null) {
                    if (handler.isInitialized()) {
                        handler.loadConfig(new XmlEntryPointConfig(ape));
                        if (!bl) continue;
                    }
                    handler.applyConfig(new XmlEntryPointConfig(ape));
                }
                if (bl) break;
            }
        }
        catch (Exception e) {
            logger.warn(STRINGS[0], e);
        }
    }

    /**
     * Each BT's settings are applied twice, once to the transaction from getTransaction and once
     * to the one from findTransaction, because the two lookups can return different results.
     */
    private void updateBtSlaConfigs(Map<Long, BTConfiguration> confByID) {
        boolean bl = AgentState.loopFlag != 0;
        for (Long id : confByID.keySet()) {
            BTConfiguration btConf = confByID.get(id);
            SLA sla = btConf.getSla();
            BTRequestThresholds txThreshold = btConf.getRequestThresholds();
            long[] asyncTransactionIds = btConf.getAsyncTransactionConfigIds();
            this.applyBtConfig(id, sla, txThreshold, TransactionMonitorService4.getTransactionMonitor().getTransactionRegistry().getTransaction(id), asyncTransactionIds);
            this.applyBtConfig(id, sla, txThreshold, TransactionMonitorService4.getTransactionMonitor().getTransactionRegistry().findTransaction(id.longValue()), asyncTransactionIds);
            if (bl) break;
        }
    }

    /**
     * A found transaction has its SLA, thresholds and stall configuration set on its metrics. When
     * the lookup gave null, the settings are recorded in the registry under the id instead,
     * through updateConfiguration. For example, when getTransaction finds the BT but
     * findTransaction does not, the metrics are set and the registry is also updated.
     */
    private void applyBtConfig(Long id, SLA sla, BTRequestThresholds txThreshold, MonitoredTransaction monitoredTx, long[] asyncTransactionIds) {
        if (monitoredTx != null) {
            if (logger.isTraceEnabled()) {
                logger.trace(STRINGS[25] + id + STRINGS[22] + sla.getAverageResponseTimeThreshold().getWarningThreshold() + "" + STRINGS[21]
                        + sla.getAverageResponseTimeThreshold().getCriticalThreshold() + "");
                logger.trace(STRINGS[24] + id + STRINGS[20] + txThreshold.getStartingNodeSlowThreshold().getPercentageThreshold());
            }
            monitoredTx.getMetrics().setSla(sla);
            monitoredTx.getMetrics().setThresholds(txThreshold);
            monitoredTx.getMetrics().setStallConfiguration(txThreshold.getStallConfig());
            if (!logger.isDebugEnabled()) return;
            logger.debug(STRINGS[19] + id + "" + txThreshold);
            if (AgentState.loopFlag == 0) return;
        }
        TransactionMonitorService4.getTransactionMonitor().getTransactionRegistry().updateConfiguration(id, sla, txThreshold, txThreshold.getStallConfig(), asyncTransactionIds);
        if (!logger.isDebugEnabled()) return;
        logger.debug(STRINGS[23] + id + "" + txThreshold);
    }

    /**
     * A registered transaction receives the data gatherer ids directly; for an id with no
     * registered transaction they go to the registry through applyTimeRanges under that id.
     */
    private void updateDataGathererIds(Map<Long, BTConfiguration> confMap) {
        boolean bl = AgentState.loopFlag != 0;
        for (Long id : confMap.keySet()) {
            BTConfiguration btConf = confMap.get(id);
            long[] dataGathererIds = btConf.getDataGathererIds();
            MonitoredTransaction tx = TransactionMonitorService4.getTransactionMonitor().getTransactionRegistry().getTransaction(id);
            if (tx != null) {
                tx.setDataGathererConfigIds(dataGathererIds);
                if (bl) {
                    TransactionMonitorService4.getTransactionMonitor().getTransactionRegistry().applyTimeRanges(id, dataGathererIds);
                }
            } else {
                TransactionMonitorService4.getTransactionMonitor().getTransactionRegistry().applyTimeRanges(id, dataGathererIds);
            }
            if (bl) break;
        }
    }

    /**
     * Same shape as updateDataGathererIds for async config ids, with applyTimeSlots handling ids
     * that have no registered transaction.
     */
    private void updateAsyncConfigIds(Map<Long, BTConfiguration> confMap) {
        boolean bl = AgentState.loopFlag != 0;
        for (Long id : confMap.keySet()) {
            BTConfiguration btConf = confMap.get(id);
            long[] asyncConfigIds = btConf.getAsyncTransactionConfigIds();
            MonitoredTransaction tx = TransactionMonitorService4.getTransactionMonitor().getTransactionRegistry().getTransaction(id);
            if (tx != null) {
                tx.setAsyncConfigIds(asyncConfigIds);
                if (bl) {
                    TransactionMonitorService4.getTransactionMonitor().getTransactionRegistry().applyTimeSlots(id, asyncConfigIds);
                }
            } else {
                TransactionMonitorService4.getTransactionMonitor().getTransactionRegistry().applyTimeSlots(id, asyncConfigIds);
            }
            if (bl) break;
        }
    }

    /**
     * Returns the stall configuration from the last response that carried one, or whatever the
     * empty holder yields before then.
     */
    public StallConfiguration getStallConfiguration() {
        return this.stallConfigHolder.get();
    }

    public DataGathererConfigRegistry getDataGathererHolder() {
        return this.dataGathererHolder.get();
    }

    /**
     * Logs startup and asks the custom exit point monitor to refresh its instrumentation.
     */
    public void start() {
        TransactionConfigHandler.logger.info(STRINGS[18]);
        this.customExitPointHandler.refreshInstrumentation();
    }

    /**
     * Feeds hotspot settings from the remote config XML into the hotspot tracker. In restricted
     * mode a tracker that is already ready refuses further configs. Otherwise the tracker is
     * marked ready before parsing, so it stays ready even when the XML fails to parse and the
     * method returns.
     */
    private void applyRemoteConfig(String configStr) {
        boolean bl = AgentState.loopFlag != 0;
        HotspotTracker hotspotTracker = TransactionMonitorService4.getTransactionMonitor().getSnapshotService().getHotspotMonitor().getTracker();
        if (this.instrumentationContext.isRestrictedMode() && hotspotTracker.isReady()) {
            TransactionConfigHandler.logger.error(STRINGS[12]);
            return;
        }
        hotspotTracker.setReady(true);
        Document configDoc;
        try {
            configDoc = XmlElementUtil.parseDocument(configStr);
        }
        catch (Exception e) {
            TransactionConfigHandler.logger.error(STRINGS[6] + configStr, e);
            return;
        }
        // Each hotspot element names a URI, a method list and an exit flag; a missing or
        // unparsable exit attribute counts as false.
        Collection hspotElms = XmlElementUtil.getChildElements(configDoc.getDocumentElement(), STRINGS[10]);
        if (hspotElms != null && hspotElms.size() > 0) {
            for (Iterator iterator = hspotElms.iterator(); iterator.hasNext(); ) {
                Element hspotElm = (Element) iterator.next();
                String uri = hspotElm.getAttribute(STRINGS[9]);
                boolean exit = StringUtils.parseBoolean(hspotElm.getAttribute(STRINGS[7]), false);
                String methodInvo = null;
                String method = null;
                prefixMatch: {
                    // URIs containing either marker are registered as generic methods under the
                    // part of the URI before a third marker; all other URIs are registered with
                    // their full attribute value. methodInvo and method stay null, so the trailing
                    // list arguments are passed as null.
                    if (uri.contains(STRINGS[11]) || uri.contains(STRINGS[15])) {
                        hotspotTracker.registerGenericMethods(uri.substring(0, uri.indexOf(STRINGS[14])),
                                StringUtils.splitToList(hspotElm.getAttribute(STRINGS[16])), exit,
                                methodInvo != null ? StringUtils.splitToList(methodInvo) : null);
                        if (!bl) {
                            break prefixMatch;
                        }
                    }
                    hotspotTracker.registerMethods(hspotElm.getAttribute(STRINGS[9]), StringUtils.splitToList(hspotElm.getAttribute(STRINGS[16])),
                            exit, methodInvo != null ? StringUtils.splitToList(methodInvo) : null,
                            method != null ? StringUtils.splitToList(method) : null);
                }
                // The tracker is switched active once at least one hotspot element has been
                // processed.
                hotspotTracker.setActive(true);
                if (bl) break;
            }
        }
        // Mapping elements record one method per URI attribute, independent of the hotspot
        // registrations above.
        Collection mappingElms = XmlElementUtil.getChildElements(configDoc.getDocumentElement(), STRINGS[8]);
        if (mappingElms != null && mappingElms.size() > 0) {
            for (Iterator iterator = mappingElms.iterator(); iterator.hasNext(); ) {
                Element hspotElm = (Element) iterator.next();
                hotspotTracker.recordMethod(hspotElm.getAttribute(STRINGS[9]), hspotElm.getAttribute(STRINGS[16]));
                if (bl) break;
            }
        }
        // Each id element's attribute is parsed with Long.valueOf, so a non-numeric value throws
        // NumberFormatException and the remaining ids are not added.
        Collection idElms = XmlElementUtil.getChildElements(configDoc.getDocumentElement(), STRINGS[13]);
        if (idElms != null) {
            for (Iterator iterator = idElms.iterator(); iterator.hasNext(); ) {
                hotspotTracker.addPendingId(Long.valueOf(((Element) iterator.next()).getAttribute(STRINGS[17])));
                if (bl) break;
            }
        }
    }

    /**
     * For a string shorter than two characters the low bit of the first character is flipped;
     * longer strings come back as plain character arrays.
     */
    private static char[] toXorChars(String val) {
        char[] chars = val.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 1;
        }
        return chars;
    }

    // XORs each character with a key that repeats every five positions.
    private static String xorDecode(char[] encoded) {
        // Changes the passed array in place: positions 0, 1, 2, 3 and 4 of each group of five are
        // XORed with 53, 59, 113, 59 and 1. For example, position 7 gives 7 % 5 = 2 and is XORed
        // with 113. The result is interned, so equal entries share one String instance.
        int key = 0;
        for (int i = 0, len = encoded.length; i < len; i++) {
            key = (i % 5);
            switch (key) {
            case 0: {
                encoded[i] ^= 53;
                break;
            }
            case 1: {
                encoded[i] ^= 59;
                break;
            }
            case 2: {
                encoded[i] ^= 113;
                break;
            }
            case 3: {
                encoded[i] ^= 59;
                break;
            }
            default: {
                encoded[i] ^= 1;
                break;
            }
            }
        }
        return new String(encoded).intern();
    }
}
