/*
 * Plugs servlet transaction detection into the shared transaction-service framework. The
 * constructor creates the monitor, the EUM instrumentation registrar and the naming-scheme
 * factory, and configure hands the same config data and manager to the monitor and the registrar.
 * Endpoint and match-point changes reported through the base class are pushed into the monitor,
 * followed by a monitor reset, but only while the service is active. onStart then sets up the
 * match point from the current config and endpoints and binds interceptors, and it resets and
 * reloads only when the match-point config is enabled.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet;

import com.fenvetra.protocol.EngineHandler;
import com.fenvetra.protocol.MatchRuleBuilder;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionService;
import com.fenvetra.ee.agent.appagent.kernel.config.ConfigException;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.EntryPointTypeProvider;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EumInstrumentationRegistrar;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming.NamingSchemeFactory;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointDefinition;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointMatchConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import org.apache.log4j.Logger;

import java.util.List;

public class ServletTransactionService extends AbstractTransactionService
{
    private static final Logger logger;
    private final ServletTransactionMonitor monitor;
    private final EumInstrumentationRegistrar monitoringModule;
    /**
     * Created once in the constructor and returned by getNamingSchemeResolver as the resolver.
     */
    private NamingSchemeFactory namingSchemeFactory;
    private static final String[] strings = { decode(stringToXorChars("")),
            decode(stringToXorChars("")) };
    
    static {
        logger = Logger.getLogger(decode(stringToXorChars("")));
    }
    
    public ServletTransactionService(final AgentContext agentContext) {
        super(agentContext);
        this.namingSchemeFactory = new NamingSchemeFactory();
        this.monitor = new ServletTransactionMonitor();
        this.monitoringModule = new EumInstrumentationRegistrar();
    }
    
    @Override
    public void configure(final ConfigData configData, final IConfigManager configManager) {
        this.monitor.initialize(configData, configManager);
        this.monitoringModule.initialize(configData, configManager);
    }
    
    @Override
    protected EngineHandler getEngineHandler() {
        // A new MatchRuleBuilder instance is created on every call rather than cached.
        return new MatchRuleBuilder();
    }
    
    @Override
    public NamingSchemeResolver getNamingSchemeResolver() {
        return this.namingSchemeFactory;
    }
    
    @Override
    protected void initComponents() {
        // Puts a new ServletEntryPointDetector, built from the agent context, into the inherited
        // discovery holder.
        discoveryHolder.set(new ServletEntryPointDetector(agentContext));
    }
    
    @Override
    public void loadConfig(final EntryPointTypeProvider entryPointTypeProvider) throws ConfigException {
        // The base class loads first so that getMatchPointConfig below returns the newly loaded
        // config; swapping the order would hand the monitor the previous one.
        super.loadConfig(entryPointTypeProvider);
        if (this.isActive()) {
            this.monitor.setMatchPointConfig(this.getMatchPointConfig());
            this.monitor.reset();
        }
    }
    
    @Override
    public void updateMatchPointDefinitions(final List<ServiceEndpointDefinition> list) {
        // The base class records the new definitions first, so getServiceEndpoints already
        // reflects them when they are copied into the monitor; updateMatchConfigs follows the same
        // order.
        super.updateMatchPointDefinitions(list);
        if (this.isActive()) {
            this.monitor.setEndpoints(this.getServiceEndpoints());
            this.monitor.reset();
        }
    }
    
    @Override
    public void updateMatchConfigs(final List<ServiceEndpointMatchConfig> list) {
        super.updateMatchConfigs(list);
        if (this.isActive()) {
            this.monitor.setEndpoints(this.getServiceEndpoints());
            this.monitor.reset();
        }
    }
    
    @Override
    public void onMatchPointConfigUpdated(final TransactionMatchPointConfig matchPointConfig) {
        // Uses the config passed in rather than getMatchPointConfig, so the base class's stored
        // config is not consulted here.
        if (this.isActive()) {
            this.monitor.setMatchPointConfig(matchPointConfig);
            this.monitor.reset();
        }
    }
    
    public void onMatchPointConfigRemoved() {
        if (this.isActive()) {
            // Unlike the update handlers, clearing the match point does not reset the monitor.
            this.monitor.setMatchPointConfig((TransactionMatchPointConfig) null);
        }
    }
    
    @Override
    protected String getElementName() {
        return ServletTransactionService.strings[1];
    }
    
    @Override
    public void onStart(final InstrumentationContext instrumentationContext, final SnapshotService snapshotContext) {
        // Sets up the monitor before binding the registrar's interceptors; both receive the same
        // instrumentation and snapshot contexts.
        this.monitor.configureMatchPoint(instrumentationContext, snapshotContext, this.getMatchPointConfig(), this.getServiceEndpoints());
        this.monitoringModule.bindInterceptors(instrumentationContext, snapshotContext);
        final boolean enabled;
        // The enabled flag is captured inside the log statement, so it is logged for both outcomes
        // before the branch below uses it.
        ServletTransactionService.logger.info(ServletTransactionService.strings[0] + (enabled = this.getMatchPointConfig().isEnabled()));
        if (enabled) {
            this.monitor.reset();
            this.monitoringModule.reload();
        }
    }
    
    @Override
    public void shutdown() {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Only inputs shorter than two characters have their first character XORed here; longer inputs
     * pass through unchanged to decode.
     */
    private static char[] stringToXorChars(final String s) {
        final char[] charArray;
        if ((charArray = s.toCharArray()).length < 2) {
            final char[] array = charArray;
            final int n = 0;
            array[n] ^= '&';
        }
        return charArray;
    }
    
    // XOR-decodes an obfuscated string constant with a rotating five-value key
    private static String decode(final char[] array) {
        for (int n = array.length, i = 0; i < n; ++i) {
            array[i] ^= (char)((i % 5 == 0) ? 99 : ((i % 5 == 1) ? 120 : ((i % 5 == 2) ? 75 : ((i % 5 == 3) ? 104 : 38))));
        }
        // Interning returns the JVM's canonical instance, so equal constants share one String.
        return new String(array).intern();
    }
}
