/*
 * Monitor service variant that plugs a MatchRuleFactoryBase engine handler, a ConfigLookup
 * naming-scheme resolver and a DotNetRemotingEntryPoint discovery component into
 * AbstractTransactionMonitorService, while reporting itself as disabled.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.protocol.MatchRuleFactoryBase;
import com.fenvetra.protocol.EngineHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;
import com.fenvetra.protocol.agent.util.AgentState;

public class TransactionMonitorService3 extends AbstractTransactionMonitorService {

    @SuppressWarnings("ucd")
    private ConfigLookup configLookup = new ConfigLookup();

    private static final String label = "".intern();

    public TransactionMonitorService3() {
        super();
        // When AgentState.counter is nonzero, the constructor flips AgentState.toggle between 0
        // and 1.
        boolean toggle = AgentState.toggle != 0;
        if (AgentState.counter != 0) {
            AgentState.toggle = toggle ? 0 : 1;
        }
    }

    @Override
    protected String getElementName() {
        return label;
    }

    @Override
    protected EngineHandler getEngineHandler() {
        // A new handler is created on each call, whereas getNamingSchemeResolver returns the same
        // ConfigLookup every time.
        return new MatchRuleFactoryBase();
    }

    @Override
    public NamingSchemeResolver getNamingSchemeResolver() {
        return configLookup;
    }

    @Override
    protected void initComponents() {
        boolean toggle = AgentState.toggle != 0;
        // Replaces any discovery component already held with one built from the inherited
        // agentContext.
        discoveryHolder.set(new DotNetRemotingEntryPoint(agentContext));
        if (toggle) {
            AgentState.counter++;
        }
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

}
