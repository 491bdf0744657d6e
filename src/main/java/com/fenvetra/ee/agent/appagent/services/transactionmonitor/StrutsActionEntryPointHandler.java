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
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointDefinition;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointMatchConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import org.apache.log4j.Logger;

import java.util.List;

/**
 * The entry point handler of Struts actions: the kernel registers it for the STRUTS_ACTION entry
 * point type. Struts actions are detected by StrutsActionEntryPoint, named by the Struts naming
 * schemes, and instrumented by the Struts rules of TransactionMonitorService10.
 */
public class StrutsActionEntryPointHandler extends AbstractTransactionService {

    private static final Logger logger = Logger.getLogger(StrutsActionEntryPointHandler.class.getName());

    // the name of this type's element in the match point config is hidden in this build
    private static final String elementName = "";

    private final TransactionMonitorService10 monitor;

    private final NamingSchemeResolver namingSchemeResolver = new NamingSchemeResolver() {
        public NameFormatter resolve(String name) throws IllegalArgumentException {
            return StrutsNamingRegistry.findNamingStrategy(name);
        }
    };

    public StrutsActionEntryPointHandler(AgentContext agentContext) {
        super(agentContext);
        this.monitor = new TransactionMonitorService10();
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
        return this.namingSchemeResolver;
    }

    @Override
    protected void initComponents() {
        discoveryHolder.set(new StrutsActionEntryPoint(agentContext));
    }

    @Override
    public void loadConfig(EntryPointTypeProvider entryPointTypeProvider) throws ConfigException {
        super.loadConfig(entryPointTypeProvider);
        if (this.isActive()) {
            this.monitor.setMatchPointConfig(this.getMatchPointConfig());
            this.monitor.reset();
        }
    }

    @Override
    public void updateMatchPointDefinitions(List<ServiceEndpointDefinition> list) {
        super.updateMatchPointDefinitions(list);
        if (this.isActive()) {
            this.monitor.setEndpointRegistry(this.getServiceEndpoints());
            this.monitor.reset();
        }
    }

    @Override
    public void updateMatchConfigs(List<ServiceEndpointMatchConfig> list) {
        super.updateMatchConfigs(list);
        if (this.isActive()) {
            this.monitor.setEndpointRegistry(this.getServiceEndpoints());
            this.monitor.reset();
        }
    }

    @Override
    public void onMatchPointConfigUpdated(TransactionMatchPointConfig matchPointConfig) {
        if (this.isActive()) {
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
        boolean enabled = this.getMatchPointConfig() != null && this.getMatchPointConfig().isEnabled();
        logger.info("Struts action entry points enabled: " + enabled);
        if (enabled) {
            this.monitor.reset();
        }
    }

    @Override
    public void shutdown() {
        throw new UnsupportedOperationException();
    }
}
