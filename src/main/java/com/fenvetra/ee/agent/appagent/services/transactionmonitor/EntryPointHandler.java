package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.config.ConfigException;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.EntryPointTypeProvider;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointDefinition;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointMatchConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;

import java.util.List;

/**
 * Detects and names the business transactions of one entry point type (servlet, POJO, JMS, ...):
 * the transaction monitor service holds one per type, configures it, hands it its match point
 * configuration and service endpoint definitions, and starts it on the bytecode engine.
 */
public interface EntryPointHandler extends MatchPointProvider {

    void configure(ConfigData configData, IConfigManager configManager);

    void loadConfig(EntryPointTypeProvider providerType) throws ConfigException;

    void applyConfig(EntryPointTypeProvider configType) throws ConfigException;

    void start(InstrumentationContext instrumentationService, SnapshotService snapshotService);

    boolean isInitialized();

    boolean isEnabled();

    NamingSchemeResolver getNamingSchemeResolver();

    EntryPointResolver getEntryPointResolver();

    void setMatchConfigs(List<ServiceEndpointMatchConfig> configs);

    void updateMatchConfigs(List<ServiceEndpointMatchConfig> configs);

    void setMatchPointDefinitions(List<ServiceEndpointDefinition> matchPoints);

    void updateMatchPointDefinitions(List<ServiceEndpointDefinition> matchPoints);

    void setExitPointDefinitions(List<ServiceEndpointDefinition> exitPoints);

    void updateExitPointDefinitions(List<ServiceEndpointDefinition> exitPoints);

    /** Applies a match point configuration of a business transaction discovery session. */
    void onMatchPointConfigUpdated(TransactionMatchPointConfig config);

    /** Drops the match point configuration of the discovery session that ended. */
    void onMatchPointConfigRemoved();

    void shutdown();
}
