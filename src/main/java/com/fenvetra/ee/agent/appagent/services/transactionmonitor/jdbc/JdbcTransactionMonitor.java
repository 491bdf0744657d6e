/*
 * Toggleable service that runs JDBC monitoring by delegating to two sub-monitors, one for
 * statement rules and one for connections. init sets up both and adds bind-variable support on the
 * statement monitor. configure pushes backend discovery settings to the JdbcExitCall singleton.
 * start starts each sub-monitor and applies its rules. execute is not supported.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AbstractToggleableService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BackendDiscoveryState;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallConfigs;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.ConfigItemsProvider;
import com.fenvetra.ee.controller.BackendDiscoveryDefaults;

import java.util.ArrayList;
import java.util.List;

public class JdbcTransactionMonitor extends AbstractToggleableService {

    /**
     * Both sub-monitors are created with the service and reused in every lifecycle call.
     */
    JdbcTransactionMonitorRules statementMonitor = new JdbcTransactionMonitorRules();

    JdbcTransactionMonitorService connectionMonitor = new JdbcTransactionMonitorService();

    private static final String name;

    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 70;
                    break;
                case 1:
                    key = 84;
                    break;
                case 2:
                    key = 31;
                    break;
                case 3:
                    key = 24;
                    break;
                default:
                    key = 42;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        name = new String(chars).intern();
    }

    @Override
    public void init(ConfigData conf, IConfigManager configManager) {
        statementMonitor.init(conf, configManager);
        connectionMonitor.init(conf, configManager);
        // The new object is not stored.
        new BindVariableSupport(conf, configManager, (JdbcTransactionMonitorRules) statementMonitor);
    }

    @Override
    public void configure(ConfigItemsProvider branchConfigs, boolean extensionsEnabled) {
        // Each item is changed in place with the JDBC identity defaults and property set, then all
        // items are passed on together. An empty provider still sends an update, with an empty
        // list.
        List<BackendDiscoveryState> jdbcConfigs = new ArrayList<BackendDiscoveryState>(branchConfigs.getItems().size());
        for (BackendDiscoveryState branchConfigItem : branchConfigs.getItems()) {
            branchConfigItem.bindIdentityOptions(BackendDiscoveryDefaults.JDBC_IDENTITY, ExitCallConfigs.jdbcProperties);
            jdbcConfigs.add(branchConfigItem);
        }
        JdbcExitCall.getInstance().updateState(jdbcConfigs, extensionsEnabled);
    }

    @Override
    public void start(InstrumentationContext instrumentationContext, SnapshotContext snapshotContext) {
        // The statement monitor is started and its rules applied before the connection monitor.
        // Each monitor is started before its applyRules call.
        statementMonitor.start(instrumentationContext, snapshotContext);
        statementMonitor.applyRules();
        connectionMonitor.start(instrumentationContext, snapshotContext);
        connectionMonitor.applyRules();
    }

    @Override
    public void execute() {
        // Any direct call throws.
        throw new UnsupportedOperationException();
    }

    @Override
    protected String getName() {
        return name;
    }
}
