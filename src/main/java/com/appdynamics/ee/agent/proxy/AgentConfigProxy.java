/*
 * Keeps the configuration served to connected agents as an immutable AgentConfigSnapshot in the
 * shared static `state` reference, and encodes it into protobuf ConfigResponse messages.
 * Controller change requests (handleResponse), registration callbacks, identity events, version
 * updates and refreshes each copy the current snapshot into an AgentConfigBuilder, replace only
 * the affected sections, and install the result with compareAndSet, most of them retrying on
 * contention. serializeConfig reads one snapshot and sends only the sections whose version is
 * newer than the one the agent reports. The loops that copy entries read AgentState.halted once at
 * their start and, when it is set, stop after the first entry.
 */
package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.BackendCfg$BackendConfig;
import appdynamics.pb.Instrumentation$InformationPoint;
import appdynamics.pb.Instrumentation$InformationPoint$Builder;
import appdynamics.pb.Instrumentation$MethodDataGathererConfig;
import appdynamics.pb.PHPAgentProtobufs;

import com.appdynamics.ee.agent.proxy.kernel.AbstractAgentProxy;
import org.w3c.dom.Document;
import com.googlecode.protobuf.format.JsonFormat;
import com.fenvetra.ee.agent.appagent.kernel.RequestHandler;
import com.fenvetra.ee.agent.appagent.kernel.config.xml.ConnectionRecoveryCallback;
import com.fenvetra.ee.agent.appagent.kernel.config.xml.RegisteredCallback;
import com.fenvetra.ee.agent.appagent.kernel.config.xml.UnregisteredCallback;
import com.fenvetra.ee.agent.appagent.kernel.spi.KernelListener;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.config.MonitorConfigGate;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractCallKey;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EntryPointDefinition;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallRegistry2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.MethodMatchPoint;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BoundedLruMap;
import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.dto.ApplicationConfiguration;
import com.fenvetra.ee.controller.api.dto.CallGraphConfiguration;
import com.fenvetra.ee.controller.api.dto.EUMConfiguration;
import com.fenvetra.ee.controller.api.dto.ErrorConfiguration;
import com.fenvetra.ee.controller.api.dto.InfoPointGathererConfig;
import com.fenvetra.ee.controller.api.dto.memory.InstanceTrackerConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BackendDiscoveryConfig;
import com.fenvetra.ee.rest.controller.request.BTConfigurations;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import com.fenvetra.ee.rest.controller.request.CustomExitPointDefinitons;
import com.fenvetra.ee.rest.controller.request.DataGathererConfigs;
import com.fenvetra.ee.rest.controller.request.ExcludedBT;
import com.fenvetra.ee.rest.controller.request.MemoryConfigurationInfo;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.runtime.util.XmlElementUtil;
import org.apache.log4j.Logger;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class AgentConfigProxy implements RequestHandler, ProxyAgentListener {

    /**
     * Log message fragments built once at class load and indexed 0 to 6 by the logging calls
     * below.
     */
    private static final String[] STRINGS;

    /**
     * Both monitor references are taken once during class initialisation, so the same objects are
     * used for the life of the class.
     */
    private static final TransactionMonitor transactionMonitor;
    private static final TransactionRegistry transactionMonitorConfig;
    /**
     * Last version passed to updateVersion. Being volatile, a change made by one thread is seen by
     * the next caller's comparison.
     */
    private static volatile long currentVersion;

    static final Logger logger;

    /**
     * Shared holder of the current snapshot. Writers swap in whole new snapshots and never mutate
     * one in place, so a reader that holds a snapshot sees a consistent set of sections.
     */
    protected static final AtomicReference<AgentConfigSnapshot> state;

    /**
     * Per-instance flag copied into each AnalyticsConfig built by addAnalyticsBtIds.
     */
    private boolean analyticsEnabled = false;

    static {
        // Each entry is produced by unmask and then decode, and the table is published to STRINGS
        // only after all seven entries are filled.
        String[] strings = new String[7];
        strings[0] = decode(unmask(""));
        strings[1] = decode(unmask(""));
        strings[2] = decode(unmask(""));
        strings[3] = decode(unmask(""));
        strings[4] = decode(unmask(""));
        strings[5] = decode(unmask(""));
        strings[6] = decode(unmask(""));
        STRINGS = strings;
        // The monitor is obtained during class initialisation, so TransactionMonitorService4 must
        // be able to return it before this class is first used.
        transactionMonitor = TransactionMonitorService4.getTransactionMonitor();
        transactionMonitorConfig = TransactionMonitorService4.getTransactionMonitor().getTransactionRegistry();
        logger = Logger.getLogger(decode(unmask("")));
        // The initial snapshot is built from null; serializeConfig and the null checks in the
        // apply methods then handle sections that have no value yet.
        state = new AtomicReference<AgentConfigSnapshot>(new AgentConfigSnapshot(null));
    }

    /**
     * Builds the encoded response to an agent's config poll. The kernel first applies the request
     * and may return a pending call-graph request. That request, the snapshot version and the
     * agent state go into every response. When the agent's version equals the snapshot version,
     * only this header is returned. Otherwise the identity is added, and each section whose
     * version is above the offered one is added too. For example, with offered 5, a commands
     * section at 7 is sent and a transaction section at 3 is not. When the agent is ahead of the
     * snapshot, every section is sent.
     */
    @Override
    public byte[] serializeConfig(PHPAgentProtobufs.ConfigRequest request) {
        HealthDataCollector.markStart();
        try {
            long offeredVersion = request.getLastVersion();
            AgentConfigSnapshot configSnapshot = state.get();
            // This local shadows the static field and is always read from the snapshot taken
            // above, so the whole response is built from one consistent snapshot even if `state`
            // changes during the call.
            long currentVersion = AgentConfigSnapshot.version(configSnapshot);

            // The request is handed to the kernel before the response is built, so a call-graph
            // request it produces is returned in this same poll.
            AbstractAgentProxy.getInstance().applyConfig(request);
            PHPAgentProtobufs.ProcessCallGraphRequest callGraphRequest = AbstractAgentProxy.getInstance().buildCallGraphRequest();

            PHPAgentProtobufs.ConfigResponse.Builder response = PHPAgentProtobufs.ConfigResponse.newBuilder();
            response.setCurrentVersion(currentVersion);
            response.setAgentState(AgentConfigSnapshot.agentState(configSnapshot));

            // The request ID is echoed only when present, which lets the agent match the reply to
            // its request.
            if (request.hasRequestID()) {
                response.setRequestID(request.getRequestID());
            }
            if (callGraphRequest != null) {
                response.setProcessCallGraphReq(callGraphRequest);
            }

            // Agent and proxy agree, so no sections are needed and the encoded header is returned
            // at once.
            if (offeredVersion == currentVersion) {
                return response.build().toByteArray();
            }

            // an agent ahead of this proxy gets the whole configuration again
            boolean addAll = offeredVersion > currentVersion;
            // The identity is added on every non-matching poll, whatever its own section version.
            applyAgentIdentity(response, configSnapshot);
            // Each section is compared with the offered version separately, so one response can
            // carry any subset of the sections below.
            if (offeredVersion < AgentConfigSnapshot.commands(configSnapshot).getVersion() || addAll) {
                applyCommand(response, configSnapshot);
            }
            if (offeredVersion < AgentConfigSnapshot.transactionConfig(configSnapshot).getVersion() || addAll) {
                applyTxConfig(response, configSnapshot);
            }
            if (offeredVersion < AgentConfigSnapshot.transactionInfo(configSnapshot).getVersion() || addAll) {
                applyTxInfo(response, configSnapshot);
            }
            if (offeredVersion < AgentConfigSnapshot.backendConfig(configSnapshot).getVersion() || addAll) {
                applyBckConfig(response, configSnapshot);
            }
            if (offeredVersion < AgentConfigSnapshot.backendInfo(configSnapshot).getVersion() || addAll) {
                applyBckInfo(response, configSnapshot);
            }
            if (offeredVersion < AgentConfigSnapshot.errorConfig(configSnapshot).getVersion() || addAll) {
                applyErrorConfig(response, configSnapshot);
            }
            if (offeredVersion < AgentConfigSnapshot.callgraphConfig(configSnapshot).getVersion() || addAll) {
                applyCallgraphConfig(response, configSnapshot);
            }
            if (offeredVersion < AgentConfigSnapshot.eumConfig(configSnapshot).getVersion() || addAll) {
                applyEumConfig(response, configSnapshot);
            }
            if (offeredVersion < AgentConfigSnapshot.dataGatherers(configSnapshot).getVersion() || addAll) {
                applyDataGatherers(response, configSnapshot);
            }
            if (offeredVersion < AgentConfigSnapshot.dataGathererBtConfig(configSnapshot).getVersion() || addAll) {
                applyDataGathererBTConfig(response, configSnapshot);
            }
            if (offeredVersion < AgentConfigSnapshot.instanceTrackingConfig(configSnapshot).getVersion() || addAll) {
                applyInstanceTrackingConfig(response, configSnapshot);
            }
            if (offeredVersion < AgentConfigSnapshot.informationPointConfig(configSnapshot).getVersion() || addAll) {
                applyInfoPointConfig(response, configSnapshot);
            }
            if (offeredVersion < AgentConfigSnapshot.analyticsConfig(configSnapshot).getVersion() || addAll) {
                applyAnalyticsConfig(response, configSnapshot);
            }
            // The skew is sent under the same rule as the other sections, but its value comes from
            // getSkew rather than getValue.
            if (offeredVersion < AgentConfigSnapshot.timestamp(configSnapshot).getVersion() || addAll) {
                applyTimestampSkew(response, configSnapshot);
            }


            return response.build().toByteArray();
        } finally {
            // Runs on the normal return, the early return and exceptions alike, so every markStart
            // is paired with a CONFIG end mark.
            HealthDataCollector.markEnd(ProxyHealthDataHolder.METRIC.CONFIG);
        }
    }

    /**
     * Copies the stored identity and overwrites its account and controller GUIDs with the values
     * the configuration channel holds at response time. Nothing is set when no identity has been
     * recorded yet.
     */
    private void applyAgentIdentity(PHPAgentProtobufs.ConfigResponse.Builder response, AgentConfigSnapshot configSnapshot) {
        PHPAgentProtobufs.AgentIdentity agentIdentity = (PHPAgentProtobufs.AgentIdentity) AgentConfigSnapshot.agentIdentity(configSnapshot).getValue();
        if (agentIdentity != null) {
            PHPAgentProtobufs.AgentIdentity.Builder agentIdentityWithGuids = agentIdentity.toBuilder();
            agentIdentityWithGuids.setAccountGUID(transactionMonitor.getConfigurationChannel().getAccountGUID());
            agentIdentityWithGuids.setControllerGUID(transactionMonitor.getConfigurationChannel().getControllerGUID());
            response.setAgentIdentity(agentIdentityWithGuids.build());
        }
    }

    /**
     * This and the following apply methods cast the stored section value to its protobuf type and
     * set it only when it is non-null, so a section that was never built is left out of the
     * response.
     */
    private void applyTxConfig(PHPAgentProtobufs.ConfigResponse.Builder response, AgentConfigSnapshot configSnapshot) {
        PHPAgentProtobufs.TransactionConfig txConfig = (PHPAgentProtobufs.TransactionConfig) AgentConfigSnapshot.transactionConfig(configSnapshot).getValue();
        if (txConfig != null) {
            response.setTxConfig(txConfig);
        }
    }

    private void applyTxInfo(PHPAgentProtobufs.ConfigResponse.Builder response, AgentConfigSnapshot configSnapshot) {
        PHPAgentProtobufs.TransactionInfo txInfo = (PHPAgentProtobufs.TransactionInfo) AgentConfigSnapshot.transactionInfo(configSnapshot).getValue();
        if (txInfo != null) {
            response.setTxInfo(txInfo);
        }
    }

    private void applyBckConfig(PHPAgentProtobufs.ConfigResponse.Builder response, AgentConfigSnapshot configSnapshot) {
        BackendCfg$BackendConfig bckConfig = (BackendCfg$BackendConfig) AgentConfigSnapshot.backendConfig(configSnapshot).getValue();
        if (bckConfig != null) {
            response.setBckConfig(bckConfig);
        }
    }

    private void applyBckInfo(PHPAgentProtobufs.ConfigResponse.Builder response, AgentConfigSnapshot configSnapshot) {
        PHPAgentProtobufs.BackendInfo bckInfo = (PHPAgentProtobufs.BackendInfo) AgentConfigSnapshot.backendInfo(configSnapshot).getValue();
        if (bckInfo != null) {
            response.setBckInfo(bckInfo);
        }
    }

    private void applyErrorConfig(PHPAgentProtobufs.ConfigResponse.Builder response, AgentConfigSnapshot configSnapshot) {
        PHPAgentProtobufs.ErrorConfig errorConfig = (PHPAgentProtobufs.ErrorConfig) AgentConfigSnapshot.errorConfig(configSnapshot).getValue();
        if (errorConfig != null) {
            response.setErrorConfig(errorConfig);
        }
    }

    private void applyCallgraphConfig(PHPAgentProtobufs.ConfigResponse.Builder response, AgentConfigSnapshot configSnapshot) {
        PHPAgentProtobufs.CallgraphConfig cgConfig = (PHPAgentProtobufs.CallgraphConfig) AgentConfigSnapshot.callgraphConfig(configSnapshot).getValue();
        if (cgConfig != null) {
            response.setCallgraphConfig(cgConfig);
        }
    }

    private void applyEumConfig(PHPAgentProtobufs.ConfigResponse.Builder response, AgentConfigSnapshot configSnapshot) {
        PHPAgentProtobufs.EUMConfig eumConfig = (PHPAgentProtobufs.EUMConfig) AgentConfigSnapshot.eumConfig(configSnapshot).getValue();
        if (eumConfig != null) {
            response.setEumConfig(eumConfig);
        }
    }

    /**
     * Appends the stored list to the fresh response builder. Because each poll starts a new
     * builder, the gatherers are not duplicated across polls.
     */
    private void applyDataGatherers(PHPAgentProtobufs.ConfigResponse.Builder response, AgentConfigSnapshot configSnapshot) {
        List<PHPAgentProtobufs.DataGatherer> dataGatherers = AgentConfigSnapshot.dataGatherers(configSnapshot).getValue();
        if (dataGatherers != null) {
            response.addAllDataGatherers(dataGatherers);
        }
    }

    private void applyDataGathererBTConfig(PHPAgentProtobufs.ConfigResponse.Builder response, AgentConfigSnapshot configSnapshot) {
        PHPAgentProtobufs.DataGathererBTConfig dgBTconfig = (PHPAgentProtobufs.DataGathererBTConfig) AgentConfigSnapshot.dataGathererBtConfig(configSnapshot).getValue();
        if (dgBTconfig != null) {
            response.setDataGathererBTConfig(dgBTconfig);
        }
    }

    private void applyInstanceTrackingConfig(PHPAgentProtobufs.ConfigResponse.Builder response, AgentConfigSnapshot configSnapshot) {
        PHPAgentProtobufs.InstanceTrackingConfig ittracing = (PHPAgentProtobufs.InstanceTrackingConfig) AgentConfigSnapshot.instanceTrackingConfig(configSnapshot).getValue();
        if (ittracing != null) {
            response.setInstanceTrackingConfig(ittracing);
        }
    }

    private void applyInfoPointConfig(PHPAgentProtobufs.ConfigResponse.Builder response, AgentConfigSnapshot configSnapshot) {
        PHPAgentProtobufs.InformationPointConfig msgInfoPoints = (PHPAgentProtobufs.InformationPointConfig) AgentConfigSnapshot.informationPointConfig(configSnapshot).getValue();
        if (msgInfoPoints != null) {
            response.setInfoPointConfig(msgInfoPoints);
        }
    }

    private void applyAnalyticsConfig(PHPAgentProtobufs.ConfigResponse.Builder response, AgentConfigSnapshot configSnapshot) {
        PHPAgentProtobufs.AnalyticsConfig analyticsConfig = (PHPAgentProtobufs.AnalyticsConfig) AgentConfigSnapshot.analyticsConfig(configSnapshot).getValue();
        if (analyticsConfig != null) {
            response.setAnalyticsConfig(analyticsConfig);
        }
    }


    /**
     * Unlike its siblings this sets the field unconditionally, because the skew is read directly
     * and has no null case.
     */
    private void applyTimestampSkew(PHPAgentProtobufs.ConfigResponse.Builder response, AgentConfigSnapshot configSnapshot) {
        response.setTimestampSkew(AgentConfigSnapshot.timestamp(configSnapshot).getSkew());
    }

    /**
     * Carries the pending agent command, if any, under the same version rule as the other
     * sections.
     */
    private void applyCommand(PHPAgentProtobufs.ConfigResponse.Builder response, AgentConfigSnapshot configSnapshot) {
        PHPAgentProtobufs.ConfigResponse.Command cmd = (PHPAgentProtobufs.ConfigResponse.Command) AgentConfigSnapshot.commands(configSnapshot).getValue();
        if (cmd != null) {
            response.setCommand(cmd);
        }
    }

    /**
     * Converts the controller's gatherer configs, together with the list ProbeConfigBuilder
     * derived from them, into the data-gatherer section.
     */
    private void addDataGathererConfigs(AgentConfigBuilder builder,
                                        DataGathererConfigs configs,
                                        List<Instrumentation$MethodDataGathererConfig> legacyGatherers) {
        builder.withDataGatherers(ProtoConverter2.toDataGatherers(configs, legacyGatherers));
    }

    /**
     * Either argument may be null. handleResponse calls this when at least one of the two is
     * present, and the converter merges both.
     */
    private void addBtConfigs(AgentConfigBuilder builder,
                              BTConfigurations bts, BTConfigurations slowBts) {
        builder.withDataGathererBtConfig(ProtoConverter2.toDataGathererBTConfig(bts, slowBts).build());
    }

    /**
     * The kernel builds the error-config protobuf from the controller DTO, and this stores the
     * built message.
     */
    private void addErrorConfig(AgentConfigBuilder builder, ErrorConfiguration errorConf) {
        builder.withErrorConfig(AbstractAgentProxy.getInstance().buildErrorConfig(errorConf).build());
    }

    private void addCallGraphConfig(AgentConfigBuilder builder, CallGraphConfiguration cgconf) {
        builder.withCallgraphConfig(ProtoConverter2.toCallGraphConfig(cgconf).build());
    }

    /**
     * Builds the EUM section from the DTO. The enabled flag is always copied.
     */
    private void addEumConfig(AgentConfigBuilder builder, EUMConfiguration eumconf) {
        PHPAgentProtobufs.EUMConfig.Builder b = PHPAgentProtobufs.EUMConfig.newBuilder();
        String globalAccountName = eumconf.getGlobalAccountName();
        // Protobuf builder setters reject null, so the account name is set only when the
        // controller supplied one.
        if (globalAccountName != null) {
            b.setGlobalAccountName(globalAccountName);
        }
        b.setEnabled(eumconf.isEnabled());
        builder.withEumConfig(b.build());
    }

    /**
     * Parses each information point's JSON definition into a protobuf message. At the same time it
     * builds a map from point ID to a MethodMatchPoint that carries the point's name and metric
     * definitions. Both the message and the map are handed to the builder together.
     */
    private void addInfoPointConfigs(AgentConfigBuilder builder, Collection<InfoPointGathererConfig> infoptsconfig) {
        boolean halted = AgentState.halted;
        PHPAgentProtobufs.InformationPointConfig.Builder b = PHPAgentProtobufs.InformationPointConfig.newBuilder();
        BoundedLruMap infoPointMap = new BoundedLruMap(10, 1000);
        for (InfoPointGathererConfig infoPointGathererConfig : infoptsconfig) {
            try {
                // Entries with no JSON definition are skipped unless the halted flag is set.
                if (infoPointGathererConfig.getJsonDefinition() != null || halted) {
                    Instrumentation$InformationPoint$Builder infoPointBuilder = Instrumentation$InformationPoint.newBuilder();
                    // The merge runs before either add. A definition that fails to parse therefore
                    // adds neither the point nor its ID, which keeps the two repeated fields
                    // parallel.
                    new JsonFormat().merge(infoPointGathererConfig.getJsonDefinition(), com.google.protobuf.ExtensionRegistry.getEmptyRegistry(), infoPointBuilder);
                    b.addInfoPoints(infoPointBuilder.build());
                    b.addInfoPointIDs((int) infoPointGathererConfig.getId());
                    MethodMatchPoint p = new MethodMatchPoint(String.valueOf(infoPointGathererConfig.getId()));
                    p.setLabel(infoPointGathererConfig.getName());
                    p.setMetricDefinitions(infoPointGathererConfig.getMetricDefinitions());
                    infoPointMap.put(infoPointGathererConfig.getId(), p);
                }
            } catch (Exception e) {
                // A failure on one entry is logged and the loop continues, so one bad definition
                // does not drop the others.
                logger.error(STRINGS[6] + e.getMessage());
            }
            if (halted) break;
        }


        builder.withInformationPointConfig(b.build(), infoPointMap);
    }

    /**
     * Rebuilds the analytics section from the given BT IDs and the current analyticsEnabled value.
     * A later setAnalyticsEnabled call shows up only when this runs again.
     */
    private void addAnalyticsBtIds(AgentConfigBuilder builder, Set<Long> analyticsBtIds) {
        PHPAgentProtobufs.AnalyticsConfig.Builder b = PHPAgentProtobufs.AnalyticsConfig.newBuilder();
        b.setIsEnabled(analyticsEnabled);
        b.addAllAnalyticsBTIDs(analyticsBtIds);
        builder.withAnalyticsConfig(b.build());
    }

    /**
     * Only changes the field. The snapshot keeps its previous analytics section until the next
     * handleResponse rebuilds it.
     */
    public void setAnalyticsEnabled(boolean aAnalyticsEnabled) {
        analyticsEnabled = aAnalyticsEnabled;
    }

    /**
     * Builds the instance-tracking section. The overall enabled flag comes from MonitorConfigGate,
     * and the class name of each enabled tracker configuration is added as a custom type.
     */
    private void addInstanceTrackingConfig(AgentConfigBuilder builder, MemoryConfigurationInfo memoryConfigurationInfo) {
        boolean halted = AgentState.halted;
        PHPAgentProtobufs.InstanceTrackingConfig.Builder b = PHPAgentProtobufs.InstanceTrackingConfig.newBuilder();
        b.setEnabled(MonitorConfigGate.isEnabled());

        InstanceTrackerConfiguration instanceTrackerConfiguration[] = memoryConfigurationInfo.getInstanceTrackerConfigs();
        for (int i = 0; i < instanceTrackerConfiguration.length; i++) {
            // Disabled trackers are skipped, so the custom type list holds only the enabled ones.
            if (instanceTrackerConfiguration[i].isEnabled()) {
                b.addCustomTypes(instanceTrackerConfiguration[i].getPojoClass().getPojoMethod().getClassName());
            }
            if (halted) break;
        }


        builder.withInstanceTrackingConfig(b.build());
    }

    /**
     * Flips only the enabled flag on the existing instance-tracking section and keeps its custom
     * types. Nothing happens when the section has never been built.
     */
    public void setInstanceTrackingEnabled(boolean enabled) {
        AgentConfigSnapshot s = state.get();
        AgentConfigBuilder builder = new AgentConfigBuilder(s);
        PHPAgentProtobufs.InstanceTrackingConfig config = (PHPAgentProtobufs.InstanceTrackingConfig) AgentConfigSnapshot.instanceTrackingConfig(s).getValue();
        if (config != null) {
            PHPAgentProtobufs.InstanceTrackingConfig.Builder b = PHPAgentProtobufs.InstanceTrackingConfig.newBuilder(config);
            b.setEnabled(enabled);
            builder.withInstanceTrackingConfig(b.build());
            // This is a single attempt with no retry. If another writer replaced the snapshot
            // since it was read, the flag change is not applied.
            state.compareAndSet(s, builder.build());
        }
    }

    /**
     * Repeated calls with the same version do nothing. A new version is remembered and then
     * written into the snapshot's timestamp section through setCurrentVersion.
     */
    public void updateVersion(long version) {
        if (currentVersion != version) {
            if (logger.isDebugEnabled()) {
                logger.debug(STRINGS[0]);
            }
            currentVersion = version;
            setCurrentVersion(version);
        }
    }

    /**
     * Rebuilds the backend info section from the exit-call registry. On a lost compareAndSet the
     * loop starts over from the newer snapshot, so sections changed by other writers are kept.
     */
    public void reloadConfig() {
        AgentConfigSnapshot s;
        AgentConfigBuilder builder;
        do {
            s = state.get();
            builder = new AgentConfigBuilder(s);
            addExitCallConfig(builder);
        } while (!state.compareAndSet(s, builder.build()));
    }

    /**
     * Fills one BackendInfo from two registry maps. The first map's entries are added with no name
     * and as inactive. The second map's entries are added with their name and active flag.
     */
    private void addExitCallConfig(AgentConfigBuilder builder) {
        boolean halted = AgentState.halted;
        ExitCallRegistry2 registry = AbstractExitCallInterceptor.getStore();
        Map<ExitCallInfo, AbstractCallKey> excluded = AbstractExitCallInterceptor.getStore().getResolvedByInfo();
        PHPAgentProtobufs.BackendInfo.Builder b = PHPAgentProtobufs.BackendInfo.newBuilder();

        for (Map.Entry<ExitCallInfo, AbstractCallKey> entry : excluded.entrySet()) {
            // Only the key's getKey value is passed, together with a null name and false, for
            // these entries.
            ProtoConverter2.addRegisteredBackend(b, entry.getKey(), entry.getValue().getKey(), null, false);
            if (halted) break;
        }


        // The second loop appends to the same builder, so entries from both maps end up in one
        // BackendInfo.
        Map<ExitCallInfo, AbstractCallKey> exitCallConfigurations = registry.getResolvedMap();
        for (Map.Entry<ExitCallInfo, AbstractCallKey> entity : exitCallConfigurations.entrySet()) {
            AbstractCallKey val = entity.getValue();
            String name = val.getName();
            boolean enabled = val.isActive();
            ProtoConverter2.addRegisteredBackend(b, entity.getKey(), val.getKey(), name, enabled);
            if (halted) break;
        }


        builder.withBackendInfo(b.build());
    }

    /**
     * Records the node, tier and application IDs, plus the current GUIDs, as the agent identity.
     * The method is synchronized and also uses compareAndSet, because other writers such as
     * reloadConfig are not synchronized.
     */
    @Override
    public synchronized void recordEvent(long nodeID, long tierID, String appID) {
        AgentConfigSnapshot s;
        AgentConfigBuilder builder;
        do {
            s = state.get();
            builder = new AgentConfigBuilder(s);
            PHPAgentProtobufs.AgentIdentity.Builder b = PHPAgentProtobufs.AgentIdentity.newBuilder();
            b.setNodeID(nodeID);
            b.setTierID(tierID);
            // The GUIDs are read on every attempt, so a retry picks up the latest values.
            b.setAccountGUID(transactionMonitor.getConfigurationChannel().getAccountGUID());
            b.setControllerGUID(transactionMonitor.getConfigurationChannel().getControllerGUID());
            try {
                long val = Long.parseLong(appID);
                b.setAppID(val);
            } catch (NumberFormatException nfe) {
                logger.error(STRINGS[3]);
                return;
            }
            builder.withAgentIdentity(b.build());
        } while (!state.compareAndSet(s, builder.build()));
    }

    /**
     * Stores the given version in the timestamp section. updateVersion calls this only when the
     * version changes.
     */
    public synchronized void setCurrentVersion(long version) {
        AgentConfigSnapshot s;
        AgentConfigBuilder builder;
        do {
            s = state.get();
            builder = new AgentConfigBuilder(s);
            builder.withTimestamp(version);
        } while (!state.compareAndSet(s, builder.build()));
    }

    /**
     * Maps the listener's callback type to an agent state and stores it, so the next poll reports
     * it.
     */
    @Override
    public synchronized void register(KernelListener listener) {
        AgentConfigSnapshot s;
        AgentConfigBuilder builder;
        do {
            s = state.get();
            builder = new AgentConfigBuilder(s);
            builder.withAgentState(toAgentState(listener));
        } while (!state.compareAndSet(s, builder.build()));
    }

    /**
     * Replaces the snapshot with the one produced by AgentConfigSnapshot.nextVersionReset,
     * retrying until the swap succeeds.
     */
    @Override
    public synchronized void flush() {
        AgentConfigSnapshot s;
        AgentConfigSnapshot ns;

        do {
            s = state.get();
            ns = AgentConfigSnapshot.nextVersionReset(s);
        } while (!state.compareAndSet(s, ns));
    }


    /**
     * Marks the agent state as DISABLED and leaves every other section as it was.
     */
    @Override
    public synchronized void refresh() {
        AgentConfigSnapshot s;
        AgentConfigBuilder builder;
        do {
            s = state.get();
            builder = new AgentConfigBuilder(s);
            builder.withAgentState(PHPAgentProtobufs.ConfigResponse.AgentState.DISABLED);
        } while (!state.compareAndSet(s, builder.build()));
    }

    /**
     * Rebuilds only the transaction info section, with the same retry-from-fresh-snapshot loop as
     * reloadConfig.
     */
    public void refreshTransactionConfig() {
        AgentConfigSnapshot s;
        AgentConfigBuilder builder;
        do {
            s = state.get();
            builder = new AgentConfigBuilder(s);
            addTransactionInfo(builder);
        } while (!state.compareAndSet(s, builder.build()));
    }

    /**
     * Builds the transaction info section. It first adds the registered business transactions,
     * then the context's excluded transactions, then each entry-point match criterion, which is
     * also added as an excluded BT.
     */
    public void addTransactionInfo(AgentConfigBuilder builder) {
        boolean halted = AgentState.halted;
        AgentContext ctx = TransactionMonitorService4.getTransactionMonitor();
        PHPAgentProtobufs.TransactionInfo.Builder b = PHPAgentProtobufs.TransactionInfo.newBuilder();
        addBusinessTransactions(b);
        Set<ExcludedBT> excludedBTs = ctx.getExcludedTransactions();
        if (excludedBTs != null) {
            for (ExcludedBT e : excludedBTs) {
                ProtoConverter2.addExcludedBT(b, e.getName(), e.getEntryPointType());
                if (halted) break;
            }
        }
        // Unlike the excluded set above, this collection is iterated without a null check.
        Collection<EntryPointDefinition> definitions = transactionMonitorConfig.getMatchCriteria();
        for (EntryPointDefinition d : definitions) {
            ProtoConverter2.addExcludedBT(b, d.getName(), d.getType());
            if (halted) break;
        }


        builder.withTransactionInfo(b.build());
    }

    /**
     * Adds each monitored transaction from the registry as a registered BT. The caller's builder
     * is filled in place and nothing is returned.
     */
    private void addBusinessTransactions(PHPAgentProtobufs.TransactionInfo.Builder b) {
        boolean halted = AgentState.halted;
        Collection<MonitoredTransaction> transactions = transactionMonitorConfig.getTransactions();
        for (MonitoredTransaction tx : transactions) {
            ProtoConverter2.addRegisteredBT(b, tx);
            if (halted) break;
        }


    }

    /**
     * Returns null when there is no XML or when it cannot be parsed, so the caller can treat both
     * cases the same and skip the section.
     */
    private Document fetchDocument(String xml, String name) {
        if (xml == null) {
            return null;
        }
        try {
            Document doc = XmlElementUtil.parseDocument(xml);
            return doc;
        } catch (Exception e) {
            logger.warn(STRINGS[1] + name + STRINGS[2] + xml, e);
            return null;
        }
    }

    /**
     * Checks the callback types in order: registration maps to REGISTERED, unregistration to
     * UNREGISTERED, and connection recovery to INITIALIZED.
     */
    private PHPAgentProtobufs.ConfigResponse.AgentState toAgentState(KernelListener l) {
        if (l instanceof RegisteredCallback) {
            return PHPAgentProtobufs.ConfigResponse.AgentState.REGISTERED;
        }
        if (l instanceof UnregisteredCallback) {
            return PHPAgentProtobufs.ConfigResponse.AgentState.UNREGISTERED;
        }
        if (l instanceof ConnectionRecoveryCallback) {
            return PHPAgentProtobufs.ConfigResponse.AgentState.INITIALIZED;
        }
        // Any other listener type is treated as unregistered.
        return PHPAgentProtobufs.ConfigResponse.AgentState.UNREGISTERED;
    }

    /**
     * Looks up the entity-ID map by a key that nullSafeToString derives from the entity type.
     */
    private static boolean hasRejected(ConfigChangeRequest ccr, EntityType et) {
        Map rejected = ccr.getEntityIdsByType();
        if (rejected == null) {
            return false;
        }
        Set s = (Set) rejected.get(ExitPointNames.nullSafeToString(et, et));
        // Any set for the type counts as present, even an empty one. A null map or a missing key
        // yields false.
        return s != null;
    }

    /**
     * Exposes the live reference itself, so code outside this class reads and swaps the same
     * snapshot holder.
     */
    public static AtomicReference<AgentConfigSnapshot> getState() {
        return state;
    }

    /**
     * Applies a controller change request by rebuilding only the sections the request carries. On
     * a lost compareAndSet the loop repeats everything against the newer snapshot, including the
     * kernel's handleRestResponse call, which therefore runs once per attempt. When the halted
     * flag was set at entry, haltCount is increased once after the swap succeeds.
     */
    @Override
    public void handleResponse(ConfigChangeRequest r) {
        boolean halted = AgentState.halted;
        AgentConfigSnapshot s;
        AgentConfigBuilder builder;
        do {
            s = state.get();
            builder = new AgentConfigBuilder(s);
            // document parsing
            Document xmlConf = fetchDocument(r.getTransactionConfigXml(), STRINGS[4]);
            if (logger.isDebugEnabled()) {
                logger.debug(STRINGS[5] + r.getTransactionConfigXml());
            }
            // The parsed document serves only as a validity check. The stored value is the
            // transaction config the kernel already holds.
            if (xmlConf != null) {
                builder.withTransactionConfig(AbstractAgentProxy.getInstance().getTransactionConfig());
            }
            // Transaction info is rebuilt when BTs are sent or when BT IDs appear in the entity-ID
            // map.
            if (r.getBusinessTransactions() != null || hasRejected(r, EntityType.BUSINESS_TRANSACTION)) {
                addTransactionInfo(builder);
            }
            // Backend info is rebuilt on backends, BACKEND entries in the entity-ID map, or exit
            // points. All three cases use the same registry-driven rebuild.
            if (r.getBackends() != null || hasRejected(r, EntityType.BACKEND) || r.getExitPoints() != null) {
                addExitCallConfig(builder);
            }
            if (r.getErrorConfiguration() != null) {
                addErrorConfig(builder, r.getErrorConfiguration());
            }
            if (r.getDataGathererConfigs() != null) {
                List<Instrumentation$MethodDataGathererConfig> configs = ProbeConfigBuilder.buildGathererConfigs(r.getDataGathererConfigs());
                addDataGathererConfigs(builder, r.getDataGathererConfigs(), configs);
            }
            if (r.getBtConfigurations() != null || r.getSlowBtConfigurations() != null) {
                addBtConfigs(builder, r.getBtConfigurations(), r.getSlowBtConfigurations());
            }
            ApplicationConfiguration appConf = r.getApplicationConfiguration();
            if (appConf != null) {
                if (appConf.getCallGraphConfiguration() != null) {
                    addCallGraphConfig(builder, appConf.getCallGraphConfiguration());
                }
                EUMConfiguration eumConfiguration = appConf.getEumConfiguration();
                if (eumConfiguration != null) {
                    addEumConfig(builder, eumConfiguration);
                }
            }
            if (r.getInfoPointGathererConfigs() != null) {
                addInfoPointConfigs(builder, r.getInfoPointGathererConfigs().getInfoPointGathererConfigs());
            }
            // analytics
            addAnalyticsBtIds(builder, (Set) r.getAnalyticsConfig().getConfigObjects());
            // backend discovery
            {
                // The backend config section is replaced only when the request carries a non-empty
                // list. An absent or empty list keeps the previous section.
                CustomExitPointDefinitons customExitPoints = r.getCustomExitPointDefinitions();
                if (customExitPoints != null && customExitPoints.getBackendConfigs() != null) {
                    Collection<BackendDiscoveryConfig> backendDiscoveryConfigs = customExitPoints.getBackendConfigs();
                    if (backendDiscoveryConfigs.size() != 0) {
                        addBackendDiscoveryConfigs(builder, backendDiscoveryConfigs);
                    }
                }
            }
            // instance tracking
            if (r.getMemoryConfigurationInfo() != null) {
                addInstanceTrackingConfig(builder, r.getMemoryConfigurationInfo());
            }

            // The kernel sees the request inside the loop, after all sections have been added to
            // the builder and before the swap is attempted.
            AbstractAgentProxy.getInstance().handleRestResponse(r);
        } while (!state.compareAndSet(s, builder.build()));
        // `halted` was read before the loop, so a flag set during the loop does not affect the
        // count.
        if (halted) {
            AgentState.haltCount++;
        }
    }

    /**
     * BackendDiscoveryMapper turns the discovery configs into one BackendConfig message, which
     * replaces the stored section.
     */
    private void addBackendDiscoveryConfigs(AgentConfigBuilder builder, Collection<BackendDiscoveryConfig> _backendDiscoveryConfigs) {
        BackendCfg$BackendConfig backendConfig = BackendDiscoveryMapper.buildConfig(_backendDiscoveryConfigs);
        builder.withBackendConfig(backendConfig);
    }

    /**
     * Requests are passed straight to the kernel. Only responses change the snapshot.
     */
    @Override
    public void handleRequest(ConfigChangeRequest r) {
        AbstractAgentProxy.getInstance().handleRestRequest(r);
    }

    /**
     * Turns the input into a char array. When it is shorter than two characters, the first
     * character is XORed with a fixed mask; longer input is returned unchanged.
     */
    private static char[] unmask(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x62;
        }
        return chars;
    }

    // XOR-decodes a string constant with a repeating five-value key
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key repeats every five characters. For example, index 7 gives 7 % 5 = 2 and
            // therefore key 16.
            switch (i % 5) {
                case 0:
                    key = 28;
                    break;
                case 1:
                    key = 24;
                    break;
                case 2:
                    key = 16;
                    break;
                case 3:
                    key = 81;
                    break;
                default:
                    key = 98;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal results share one String instance.
        return new String(chars).intern();
    }

}
