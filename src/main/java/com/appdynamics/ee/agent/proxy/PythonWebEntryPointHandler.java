package com.appdynamics.ee.agent.proxy;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AbstractTransactionMonitorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BusinessTransactionRule;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming.NamingSchemeFactory;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.protocol.DefaultEngineHandler;
import com.fenvetra.protocol.EngineHandler;

/**
 * The Python web entry point of a proxy node: the native Python agent detects and names its
 * transactions itself, so this handler only keeps the match point configuration, which
 * PythonAgentProxy converts and hands to the agent; its discovery is a rule of the type that
 * matches nothing in the proxy's JVM.
 */
class PythonWebEntryPointHandler extends AbstractTransactionMonitorService {

    private final NamingSchemeResolver namingSchemeResolver = new NamingSchemeFactory();

    @Override
    protected String getElementName() {
        return TransactionEntryPointType.PYTHON_WEB.name();
    }

    @Override
    protected void initComponents() {
        discoveryHolder.set(new BusinessTransactionRule(agentContext, BusinessTransactionType.PYTHON_WEB, TransactionEntryPointType.PYTHON_WEB));
    }

    @Override
    public NamingSchemeResolver getNamingSchemeResolver() {
        return namingSchemeResolver;
    }

    @Override
    protected EngineHandler getEngineHandler() {
        return new DefaultEngineHandler();
    }
}
