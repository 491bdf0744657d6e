package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.protocol.EngineHandler;
import com.fenvetra.protocol.MatchRuleBuilder;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
import com.fenvetra.ee.agent.appagent.kernel.config.ConfigException;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.EntryPointTypeProvider;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointDefinition;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointMatchConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;

import java.util.List;

/**
 * The entry point handler of Spring beans: the kernel registers it for the SPRING_BEAN entry point
 * type. Spring bean calls are detected by SpringBeanEntryPointDetector; TransactionMatchPointService
 * instruments the bean methods once the handler is started, and follows this handler's state as
 * its observer.
 */
public class SpringBeanEntryPointHandler extends AbstractTransactionService {

    // the name of this type's element in the match point config is hidden in this build
    private static final String elementName = "";

    private final TransactionMatchPointService monitor;

    public SpringBeanEntryPointHandler(AgentContext agentContext) {
        super(agentContext);
        this.monitor = new TransactionMatchPointService(this);
        addObserver(this.monitor);
    }

    @Override
    public void configure(ConfigData configData, IConfigManager configManager) {
        this.monitor.initialize(configData, configManager);
    }

    @Override
    protected EngineHandler getEngineHandler() {
        return new MatchRuleBuilder();
    }

    @Override
    public NamingSchemeResolver getNamingSchemeResolver() {
        return NullNamingScheme.getInstance();
    }

    @Override
    protected void initComponents() {
        discoveryHolder.set(new SpringBeanEntryPointDetector(agentContext));
    }

    @Override
    public void loadConfig(EntryPointTypeProvider entryPointTypeProvider) throws ConfigException {
        super.loadConfig(entryPointTypeProvider);
        if (this.isInitialized()) {
            this.monitor.setMatchPointConfig(this.getMatchPointConfig());
        }
    }

    @Override
    public void updateMatchPointDefinitions(List<ServiceEndpointDefinition> list) {
        super.updateMatchPointDefinitions(list);
        if (this.isInitialized()) {
            this.monitor.setEndpointMonitor(this.getServiceEndpoints());
        }
    }

    @Override
    public void updateMatchConfigs(List<ServiceEndpointMatchConfig> list) {
        super.updateMatchConfigs(list);
        if (this.isInitialized()) {
            this.monitor.setEndpointMonitor(this.getServiceEndpoints());
        }
    }

    @Override
    public void onMatchPointConfigUpdated(TransactionMatchPointConfig matchPointConfig) {
        if (this.isInitialized()) {
            this.monitor.setMatchPointConfig(matchPointConfig);
            this.monitor.reset();
        }
    }

    @Override
    protected String getElementName() {
        return elementName;
    }

    @Override
    protected void onStart(InstrumentationContext instrumentationContext, SnapshotService snapshotService) {
        this.monitor.configureMatchPoint(instrumentationContext, snapshotService, this.getMatchPointConfig(), this.getServiceEndpoints());
        this.monitor.start();
    }

    public TransactionMatchPointService getNameRegistry() {
        return this.monitor;
    }

    @Override
    public void shutdown() {
        throw new UnsupportedOperationException();
    }
}
