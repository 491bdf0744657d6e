package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.BackendCfg$BackendConfig;
import appdynamics.pb.PHPAgentProtobufs;

import com.fenvetra.protocol.agent.util.BoundedLruMap;

import java.util.List;

/**
 * Makes the next AgentConfigSnapshot from the current one: the parts given here are stamped with the
 * next version, the others keep their value and version.
 */
public class AgentConfigBuilder {
    final long version;
    PHPAgentProtobufs.ConfigResponse.AgentState agentState;
    EnumTimestamp<PHPAgentProtobufs.ConfigResponse.Command> commands;
    MessageTimestamp<PHPAgentProtobufs.AgentIdentity> agentIdentity;
    MessageTimestamp<PHPAgentProtobufs.TransactionConfig> transactionConfig;
    MessageTimestamp<PHPAgentProtobufs.TransactionInfo> transactionInfo;
    MessageTimestamp<BackendCfg$BackendConfig> backendConfig;
    MessageTimestamp<PHPAgentProtobufs.BackendInfo> backendInfo;
    MessageTimestamp<PHPAgentProtobufs.ErrorConfig> errorConfig;
    MessageTimestamp<PHPAgentProtobufs.CallgraphConfig> callgraphConfig;
    MessageTimestamp<PHPAgentProtobufs.EUMConfig> eumConfig;
    MessageListTimestamp<PHPAgentProtobufs.DataGatherer> dataGatherers;
    MessageTimestamp<PHPAgentProtobufs.DataGathererBTConfig> dataGathererBtConfig;
    MessageTimestamp<PHPAgentProtobufs.InstanceTrackingConfig> instanceTrackingConfig;
    MessageTimestamp<PHPAgentProtobufs.InformationPointConfig> informationPointConfig;
    MessageTimestamp<PHPAgentProtobufs.AnalyticsConfig> analyticsConfig;
    OffsetTimestamp timestamp;
    BoundedLruMap pojoMap;

    public AgentConfigBuilder(AgentConfigSnapshot s) {
        version = s.version + 1;
        agentState = s.agentState;
        commands = s.commands;
        agentIdentity = s.agentIdentity;
        transactionConfig = s.transactionConfig;
        transactionInfo = s.transactionInfo;
        backendConfig = s.backendConfig;
        backendInfo = s.backendInfo;
        errorConfig = s.errorConfig;
        callgraphConfig = s.callgraphConfig;
        eumConfig = s.eumConfig;
        dataGatherers = s.dataGatherers;
        dataGathererBtConfig = s.dataGathererBtConfig;
        instanceTrackingConfig = s.instanceTrackingConfig;
        informationPointConfig = s.informationPointConfig;
        analyticsConfig = s.analyticsConfig;
        timestamp = s.timestamp;
        pojoMap = s.pojoMap;
    }

    /** Stamps every part with the new version. */
    AgentConfigBuilder restampAll() {
        commands = new EnumTimestamp<PHPAgentProtobufs.ConfigResponse.Command>(version, commands.getValue());
        agentIdentity = restamp(agentIdentity);
        transactionConfig = restamp(transactionConfig);
        transactionInfo = restamp(transactionInfo);
        backendConfig = restamp(backendConfig);
        backendInfo = restamp(backendInfo);
        errorConfig = restamp(errorConfig);
        callgraphConfig = restamp(callgraphConfig);
        eumConfig = restamp(eumConfig);
        dataGatherers = new MessageListTimestamp<PHPAgentProtobufs.DataGatherer>(version, dataGatherers.getValue());
        dataGathererBtConfig = restamp(dataGathererBtConfig);
        instanceTrackingConfig = restamp(instanceTrackingConfig);
        informationPointConfig = restamp(informationPointConfig);
        analyticsConfig = restamp(analyticsConfig);
        timestamp = new OffsetTimestamp(version, timestamp.getSkew());
        return this;
    }

    private <T extends com.google.protobuf.GeneratedMessage> MessageTimestamp<T> restamp(MessageTimestamp<T> part) {
        return part.getValue() == null ? new MessageTimestamp<T>(version) : new MessageTimestamp<T>(version, part.getValue());
    }

    public AgentConfigBuilder withAgentState(PHPAgentProtobufs.ConfigResponse.AgentState state) {
        agentState = state;
        return this;
    }

    public AgentConfigBuilder withAgentIdentity(PHPAgentProtobufs.AgentIdentity identity) {
        agentIdentity = new MessageTimestamp<PHPAgentProtobufs.AgentIdentity>(version, identity);
        return this;
    }

    public AgentConfigBuilder withTransactionConfig(PHPAgentProtobufs.TransactionConfig config) {
        transactionConfig = new MessageTimestamp<PHPAgentProtobufs.TransactionConfig>(version, config);
        return this;
    }

    public AgentConfigBuilder withTransactionInfo(PHPAgentProtobufs.TransactionInfo info) {
        transactionInfo = new MessageTimestamp<PHPAgentProtobufs.TransactionInfo>(version, info);
        return this;
    }

    public AgentConfigBuilder withBackendConfig(BackendCfg$BackendConfig config) {
        backendConfig = new MessageTimestamp<BackendCfg$BackendConfig>(version, config);
        return this;
    }

    public AgentConfigBuilder withBackendInfo(PHPAgentProtobufs.BackendInfo info) {
        backendInfo = new MessageTimestamp<PHPAgentProtobufs.BackendInfo>(version, info);
        return this;
    }

    public AgentConfigBuilder withErrorConfig(PHPAgentProtobufs.ErrorConfig config) {
        errorConfig = new MessageTimestamp<PHPAgentProtobufs.ErrorConfig>(version, config);
        return this;
    }

    public AgentConfigBuilder withCallgraphConfig(PHPAgentProtobufs.CallgraphConfig config) {
        callgraphConfig = new MessageTimestamp<PHPAgentProtobufs.CallgraphConfig>(version, config);
        return this;
    }

    public AgentConfigBuilder withEumConfig(PHPAgentProtobufs.EUMConfig config) {
        eumConfig = new MessageTimestamp<PHPAgentProtobufs.EUMConfig>(version, config);
        return this;
    }

    public AgentConfigBuilder withDataGatherers(List<PHPAgentProtobufs.DataGatherer> gatherers) {
        dataGatherers = new MessageListTimestamp<PHPAgentProtobufs.DataGatherer>(version, gatherers);
        return this;
    }

    public AgentConfigBuilder withDataGathererBtConfig(PHPAgentProtobufs.DataGathererBTConfig config) {
        dataGathererBtConfig = new MessageTimestamp<PHPAgentProtobufs.DataGathererBTConfig>(version, config);
        return this;
    }

    public AgentConfigBuilder withInstanceTrackingConfig(PHPAgentProtobufs.InstanceTrackingConfig config) {
        instanceTrackingConfig = new MessageTimestamp<PHPAgentProtobufs.InstanceTrackingConfig>(version, config);
        return this;
    }

    public AgentConfigBuilder withInformationPointConfig(PHPAgentProtobufs.InformationPointConfig config, BoundedLruMap infoPoints) {
        informationPointConfig = new MessageTimestamp<PHPAgentProtobufs.InformationPointConfig>(version, config);
        pojoMap = infoPoints;
        return this;
    }

    public AgentConfigBuilder withAnalyticsConfig(PHPAgentProtobufs.AnalyticsConfig config) {
        analyticsConfig = new MessageTimestamp<PHPAgentProtobufs.AnalyticsConfig>(version, config);
        return this;
    }

    /** The controller's time skew that the agent applies to its timestamps. */
    public AgentConfigBuilder withTimestamp(long skew) {
        timestamp = new OffsetTimestamp(version, skew);
        return this;
    }

    public AgentConfigSnapshot build() {
        return new AgentConfigSnapshot(this);
    }
}
