/*
 * Transaction service for web service calls that keeps a WebServicesMonitor in step with the
 * agent's configuration. Each configuration hook first lets the base class store the new data.
 * Then, only while the service is enabled, it pushes the match point config or endpoint rules into
 * the monitor and resets it. configure must run before initComponents, because the detector built
 * there receives the parameter provider that configure creates; run in the other order, the
 * detector gets null. onStart hands the instrumentation and snapshot contexts, with the current
 * config and endpoints, to the monitor.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.kernel.config.ConfigException;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.EntryPointTypeProvider;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.jaxrs.JaxRsConfiguration;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointDefinition;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointMatchConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import com.fenvetra.protocol.EngineHandler;
import com.fenvetra.protocol.DefaultEngineHandler;

import java.util.List;

public class WebServicesTransactionMonitor extends AbstractTransactionService {

    /**
     * Naming scheme resolver returned by getNamingSchemeResolver, created once per service
     * instance.
     */
    private NamingSchemeResolver config = new ServiceConfigFactory();
    /**
     * Receives every match point and endpoint update and is reset after each change.
     */
    private WebServicesMonitor matchHandler;

    /**
     * Null until configure runs.
     */
    private ParameterProvider stateManager;

    private static final String interceptorName;

    /**
     * @return Returns the name.
     */
    @Override
    protected String getElementName() {
        return interceptorName;
    }

    public WebServicesTransactionMonitor(AgentContext agentC) {
        super(agentC);
        this.matchHandler = new WebServicesMonitor();
    }

    @Override
    protected EngineHandler getEngineHandler() {
        return new DefaultEngineHandler();
    }
    
    @Override
    public NamingSchemeResolver getNamingSchemeResolver() {
        return config;
    }

    @Override
    protected void initComponents() {
        // Stores a new detector in the holder, built from the agent context and the provider that
        // configure set.
        discoveryHolder.set(new WebServiceTransactionDetector(agentContext, stateManager));
    }

    @Override
    public void loadConfig(EntryPointTypeProvider config) throws ConfigException {
        // The base class loads first, so the getters used below read the values just loaded.
        super.loadConfig(config);
        if (isEnabled())
        {
            matchHandler.setConfig(getMatchPointConfig());
            matchHandler.reset();
        }
    }

    @Override
    public void updateMatchPointDefinitions(List<ServiceEndpointDefinition> ces) {
        super.updateMatchPointDefinitions(ces);
        if (isEnabled())
        {
            // Endpoint definitions and match configs both change the endpoint set. For that
            // reason, both hooks rebuild the monitor's rules from getServiceEndpoints rather than
            // from their argument.
            matchHandler.setEndpointRules(getServiceEndpoints());
            matchHandler.reset();
        }
    }

    @Override
    public void updateMatchConfigs(List<ServiceEndpointMatchConfig> endpointConfigs) {
        super.updateMatchConfigs(endpointConfigs);
        if (isEnabled())
        {
            matchHandler.setEndpointRules(getServiceEndpoints());
            matchHandler.reset();
        }
    }
    
    @Override
    public void configure(ConfigData configData, IConfigManager configManager) {
        JaxRsConfiguration jaxRsConfig  = new JaxRsConfiguration(configData, configManager);
        stateManager = new ParameterProvider(configData, configManager);
    }    

    @Override
    public void onMatchPointConfigUpdated(TransactionMatchPointConfig config) {
        if (isEnabled())
        {
            // Uses the config passed in rather than the stored one. When the service is disabled,
            // the update is ignored.
            matchHandler.setConfig(config);
            matchHandler.reset();
        }
    }

    public void onMatchPointConfigRemoved() {
        if (isEnabled()) {
            // Clears the monitor's config without a reset, unlike the other hooks.
            matchHandler.setConfig((TransactionMatchPointConfig) null);
        }
    }

    @Override
    protected void onStart(InstrumentationContext instrumentationContext, SnapshotService snapshotContext) {
        // Unlike the configuration hooks, this runs regardless of isEnabled.
        matchHandler.configureMatchPoint(instrumentationContext, snapshotContext, getMatchPointConfig(), getServiceEndpoints());
        matchHandler.reset();
    }

    @Override
    public void shutdown() {
        throw new UnsupportedOperationException();
    }

    static {
        // Builds the element name once by XORing each literal character with one of five keys
        // chosen by index modulo 5, then interning the result.
        char[] chars;
        int j = (chars = "".toCharArray()).length;
        for (int i = 0; j > i; i++) {
            char[] buffer = chars;
            int k = i;

            char key;
            switch (i % 5) {
            case 0:
                key = '+';
                break;
            case 1:
                key = '{';
                break;
            case 2:
                key = 'K';
                break;
            case 3:
                key = 'b';
                break;
            default:
                key = '3';
                break;
            }

            buffer[k] = (char)(key ^ buffer[k]);
        }
        interceptorName = new String(chars).intern();
    }
}
