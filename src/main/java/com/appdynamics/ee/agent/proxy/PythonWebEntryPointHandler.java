package com.appdynamics.ee.agent.proxy;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming.NamingSchemeFactory;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.protocol.DefaultEngineHandler;
import com.fenvetra.protocol.EngineHandler;

/**
 * The Python web entry point of a proxy node: the native Python agent detects and names its
 * transactions itself, so this handler only keeps the match point configuration, which
 * PythonAgentProxy converts and hands to the agent. Nothing is instrumented in the proxy's JVM.
 */
class PythonWebEntryPointHandler extends AbstractTransactionService {

    private final NamingSchemeResolver namingSchemeResolver = new NamingSchemeFactory();

    @Override
    public void configure(ConfigData configData, IConfigManager configManager) {
    }

    @Override
    protected String getElementName() {
        return TransactionEntryPointType.PYTHON_WEB.name();
    }

    @Override
    protected void initComponents() {
    }

    @Override
    public NamingSchemeResolver getNamingSchemeResolver() {
        return namingSchemeResolver;
    }

    @Override
    protected EngineHandler getEngineHandler() {
        return new DefaultEngineHandler();
    }

    @Override
    protected void onStart(InstrumentationContext bciService, SnapshotService snapshotService) {
    }

    @Override
    public void shutdown() {
    }
}
