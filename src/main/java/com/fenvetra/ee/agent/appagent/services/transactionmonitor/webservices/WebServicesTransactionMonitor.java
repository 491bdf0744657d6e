package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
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

    private NamingSchemeResolver config = new ServiceConfigFactory();
    private MatchRuleHandler matchHandler;

    private ParameterProvider stateManager;

    private static final String interceptorName;

    /**
     * @return Returns the name.
     */
    @Override
    protected String getInterceptorName() {
        return interceptorName;
    }

    public WebServicesTransactionMonitor(AgentContext agentC) {
        super(agentC);
        this.matchHandler = new MatchRuleHandler();
    }

    @Override
    protected EngineHandler createTransactionFactory() {
        return new DefaultEngineHandler();
    }
    
    @Override
    public NamingSchemeResolver getConfig() {
        return config;
    }

    @Override
    protected void registerEndpointListener() {
        detectorRegistry.register(new WebServiceTransactionDetector(agentContext, stateManager));
    }

    @Override
    public void onConfigChanged(EntryPointTypeProvider config) throws ConfigException {
        super.onConfigChanged(config);
        if (isEnabled())
        {
            matchHandler.updateRules(getMatchPointConfig());
            matchHandler.refresh();
        }
    }

    @Override
    public void onServiceEndpointsChanged(List<ServiceEndpointDefinition> ces) {
        super.onServiceEndpointsChanged(ces);
        if (isEnabled())
        {
            matchHandler.update(getServiceEndpoints());
            matchHandler.refresh();
        }
    }

    @Override
    public void onMatchConfigsChanged(List<ServiceEndpointMatchConfig> endpointConfigs) {
        super.onMatchConfigsChanged(endpointConfigs);
        if (isEnabled())
        {
            matchHandler.update(getServiceEndpoints());
            matchHandler.refresh();
        }
    }
    
    @Override
    public void initialize(ConfigData configData, IConfigManager configManager) {
        JaxRsConfiguration jaxRsConfig  = new JaxRsConfiguration(configData, configManager);
        stateManager = new ParameterProvider(configData, configManager);
    }    

    @Override
    public void onMatchPointChanged(TransactionMatchPointConfig config) {
        if (isEnabled())
        {
            matchHandler.update(config);
            matchHandler.refresh();
        }
    }

    @Override
    public void onMatchPointsCleared() {
        if (isEnabled()) {
            matchHandler.update((TransactionMatchPointConfig) null);
        }
    }

    @Override
    protected void processTransaction(InstrumentationContext instrumentationContext, SnapshotContext snapshotContext) {
        matchHandler.apply(instrumentationContext, snapshotContext, getMatchPointConfig(), getServiceEndpoints());
        matchHandler.refresh();
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }

    static {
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
