package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.protocol.DotNetRemotingRuleFactory;
import com.fenvetra.protocol.EngineHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;
import com.fenvetra.protocol.agent.util.AgentState;

public class TransactionMonitorService3 extends AbstractTransactionMonitorService {

    @SuppressWarnings("ucd")
    private ConfigLookup configLookup = new ConfigLookup();

    private static final String label = "".intern();

    public TransactionMonitorService3() {
        super();
        boolean toggle = AgentState.toggle != 0;
        if (AgentState.counter != 0) {
            AgentState.toggle = toggle ? 0 : 1;
        }
    }

    @Override
    protected String getServiceName() {
        return label;
    }

    @Override
    protected EngineHandler getEngineHandler() {
        return new DotNetRemotingRuleFactory();
    }

    @Override
    public NamingSchemeResolver getConfig() {
        return configLookup;
    }

    @Override
    protected void initialize() {
        boolean toggle = AgentState.toggle != 0;
        interceptorRegistry.register(new DotNetRemotingEntryPoint(serviceContext));
        if (toggle) {
            AgentState.counter++;
        }
    }

    @Override
    public boolean isEnabledByDefault() {
        return false;
    }

}
