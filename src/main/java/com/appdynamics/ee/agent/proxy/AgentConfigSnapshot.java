package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.BackendCfg$BackendConfig;
import appdynamics.pb.PHPAgentProtobufs;

import com.fenvetra.protocol.agent.util.BoundedLruMap;

/**
 * One version of the configuration that the proxy hands to its native agent. Each part carries the
 * version in which it last changed, so a config request that offers an older version gets only the
 * parts changed since. Snapshots are immutable: AgentConfigBuilder makes the next one.
 */
public class AgentConfigSnapshot {
    final long version;
    final PHPAgentProtobufs.ConfigResponse.AgentState agentState;
    final EnumTimestamp<PHPAgentProtobufs.ConfigResponse.Command> commands;
    final MessageTimestamp<PHPAgentProtobufs.AgentIdentity> agentIdentity;
    final MessageTimestamp<PHPAgentProtobufs.TransactionConfig> transactionConfig;
    final MessageTimestamp<PHPAgentProtobufs.TransactionInfo> transactionInfo;
    final MessageTimestamp<BackendCfg$BackendConfig> backendConfig;
    final MessageTimestamp<PHPAgentProtobufs.BackendInfo> backendInfo;
    final MessageTimestamp<PHPAgentProtobufs.ErrorConfig> errorConfig;
    final MessageTimestamp<PHPAgentProtobufs.CallgraphConfig> callgraphConfig;
    final MessageTimestamp<PHPAgentProtobufs.EUMConfig> eumConfig;
    final MessageListTimestamp<PHPAgentProtobufs.DataGatherer> dataGatherers;
    final MessageTimestamp<PHPAgentProtobufs.DataGathererBTConfig> dataGathererBtConfig;
    final MessageTimestamp<PHPAgentProtobufs.InstanceTrackingConfig> instanceTrackingConfig;
    final MessageTimestamp<PHPAgentProtobufs.InformationPointConfig> informationPointConfig;
    final MessageTimestamp<PHPAgentProtobufs.AnalyticsConfig> analyticsConfig;
    final OffsetTimestamp timestamp;
    final BoundedLruMap pojoMap;

    /** The snapshot that the builder holds; with no builder, the empty first version. */
    AgentConfigSnapshot(AgentConfigBuilder b) {
        if (b == null) {
            version = 0L;
            agentState = PHPAgentProtobufs.ConfigResponse.AgentState.UNREGISTERED;
            commands = new EnumTimestamp<PHPAgentProtobufs.ConfigResponse.Command>(0L);
            agentIdentity = new MessageTimestamp<PHPAgentProtobufs.AgentIdentity>(0L);
            transactionConfig = new MessageTimestamp<PHPAgentProtobufs.TransactionConfig>(0L);
            transactionInfo = new MessageTimestamp<PHPAgentProtobufs.TransactionInfo>(0L);
            backendConfig = new MessageTimestamp<BackendCfg$BackendConfig>(0L);
            backendInfo = new MessageTimestamp<PHPAgentProtobufs.BackendInfo>(0L);
            errorConfig = new MessageTimestamp<PHPAgentProtobufs.ErrorConfig>(0L);
            callgraphConfig = new MessageTimestamp<PHPAgentProtobufs.CallgraphConfig>(0L);
            eumConfig = new MessageTimestamp<PHPAgentProtobufs.EUMConfig>(0L);
            dataGatherers = new MessageListTimestamp<PHPAgentProtobufs.DataGatherer>(0L);
            dataGathererBtConfig = new MessageTimestamp<PHPAgentProtobufs.DataGathererBTConfig>(0L);
            instanceTrackingConfig = new MessageTimestamp<PHPAgentProtobufs.InstanceTrackingConfig>(0L);
            informationPointConfig = new MessageTimestamp<PHPAgentProtobufs.InformationPointConfig>(0L);
            analyticsConfig = new MessageTimestamp<PHPAgentProtobufs.AnalyticsConfig>(0L);
            timestamp = new OffsetTimestamp(0L);
            pojoMap = null;
            return;
        }
        version = b.version;
        agentState = b.agentState;
        commands = b.commands;
        agentIdentity = b.agentIdentity;
        transactionConfig = b.transactionConfig;
        transactionInfo = b.transactionInfo;
        backendConfig = b.backendConfig;
        backendInfo = b.backendInfo;
        errorConfig = b.errorConfig;
        callgraphConfig = b.callgraphConfig;
        eumConfig = b.eumConfig;
        dataGatherers = b.dataGatherers;
        dataGathererBtConfig = b.dataGathererBtConfig;
        instanceTrackingConfig = b.instanceTrackingConfig;
        informationPointConfig = b.informationPointConfig;
        analyticsConfig = b.analyticsConfig;
        timestamp = b.timestamp;
        pojoMap = b.pojoMap;
    }

    /** The next version with every part stamped with it, so that each agent gets the whole configuration again. */
    static AgentConfigSnapshot nextVersionReset(AgentConfigSnapshot s) {
        return new AgentConfigBuilder(s).restampAll().build();
    }

    static long version(AgentConfigSnapshot s) {
        return s.version;
    }

    static PHPAgentProtobufs.ConfigResponse.AgentState agentState(AgentConfigSnapshot s) {
        return s.agentState;
    }

    static EnumTimestamp<PHPAgentProtobufs.ConfigResponse.Command> commands(AgentConfigSnapshot s) {
        return s.commands;
    }

    static MessageTimestamp<PHPAgentProtobufs.AgentIdentity> agentIdentity(AgentConfigSnapshot s) {
        return s.agentIdentity;
    }

    static MessageTimestamp<PHPAgentProtobufs.TransactionConfig> transactionConfig(AgentConfigSnapshot s) {
        return s.transactionConfig;
    }

    static MessageTimestamp<PHPAgentProtobufs.TransactionInfo> transactionInfo(AgentConfigSnapshot s) {
        return s.transactionInfo;
    }

    static MessageTimestamp<BackendCfg$BackendConfig> backendConfig(AgentConfigSnapshot s) {
        return s.backendConfig;
    }

    static MessageTimestamp<PHPAgentProtobufs.BackendInfo> backendInfo(AgentConfigSnapshot s) {
        return s.backendInfo;
    }

    static MessageTimestamp<PHPAgentProtobufs.ErrorConfig> errorConfig(AgentConfigSnapshot s) {
        return s.errorConfig;
    }

    static MessageTimestamp<PHPAgentProtobufs.CallgraphConfig> callgraphConfig(AgentConfigSnapshot s) {
        return s.callgraphConfig;
    }

    static MessageTimestamp<PHPAgentProtobufs.EUMConfig> eumConfig(AgentConfigSnapshot s) {
        return s.eumConfig;
    }

    static MessageListTimestamp<PHPAgentProtobufs.DataGatherer> dataGatherers(AgentConfigSnapshot s) {
        return s.dataGatherers;
    }

    static MessageTimestamp<PHPAgentProtobufs.DataGathererBTConfig> dataGathererBtConfig(AgentConfigSnapshot s) {
        return s.dataGathererBtConfig;
    }

    static MessageTimestamp<PHPAgentProtobufs.InstanceTrackingConfig> instanceTrackingConfig(AgentConfigSnapshot s) {
        return s.instanceTrackingConfig;
    }

    static MessageTimestamp<PHPAgentProtobufs.InformationPointConfig> informationPointConfig(AgentConfigSnapshot s) {
        return s.informationPointConfig;
    }

    static MessageTimestamp<PHPAgentProtobufs.AnalyticsConfig> analyticsConfig(AgentConfigSnapshot s) {
        return s.analyticsConfig;
    }

    static OffsetTimestamp timestamp(AgentConfigSnapshot s) {
        return s.timestamp;
    }

    /** The information points by id, as sent in the information point config. */
    public BoundedLruMap getPojoMap() {
        return pojoMap;
    }
}
