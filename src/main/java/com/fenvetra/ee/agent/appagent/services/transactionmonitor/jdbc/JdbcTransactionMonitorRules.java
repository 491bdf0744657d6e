/*
 * Builds the bytecode-instrumentation rules that bind JDBC interceptors to the driver, connection,
 * statement, prepared and callable statement, and result-set classes listed in a
 * JdbcClassRegistry. init reads the configuration, fills the registry and subscribes to property
 * changes. start must come next: it stores the contexts and creates the two InstrumentationEngine
 * instances that applyRules and applyCleanupRules register into. applyRules builds the main rule
 * set from the registry. applyCleanupRules builds a second set from the class lists in
 * propertySets, which servicePropertyChanged replaces at runtime; excludeMode moves a second
 * registry list onto separate interceptors.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentKernel;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule2;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.rest.controller.request.ControllerRequest;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * JdbcTransactionMonitorRules defines the instrumentation for the configured
 * JDBC classes and binds the JDBC interceptors to their methods.
 */
public class JdbcTransactionMonitorRules implements
        ServicePropertyListener {

    private static final Logger logger = Logger.getLogger(decodeString(toCharArray("")));

    /**
     * Method names that addSubRules gives to a MethodMatcher so DbStatementNameInterceptor is
     * bound to each prepared-statement class.
     */
    private static final String[] dbStatementNames = {
            decodeString(toCharArray("")) };

    /**
     * Set by start; both engines and TransactionTracing.register use it, so it is null until start
     * runs.
     */
    protected InstrumentationContext bciContext;

    /**
     * Set by start; addDbRules registers every driver class here as a DB_CONNECTION call, so
     * applyRules needs start to have run first.
     */
    protected SnapshotContext exitCallRegistry;

    /**
     * Engine for the main rule set; each applyRules call brackets all additions between
     * beginRegistration and commitRegistration on it.
     */
    protected InstrumentationEngine ruleBuilder;

    /**
     * Separate engine so that the rules built from propertySets are registered and committed apart
     * from the main set.
     */
    protected InstrumentationEngine cleanupRuleBuilder;

    /**
     * Holds the class lists the main rules are built from; init fills it through initialize only
     * when the configured flag parses as false.
     */
    private final JdbcClassRegistry ruleConfig;

    /**
     * Keyed by property name; init seeds five keys with empty sets, and servicePropertyChanged
     * replaces a value only for a key that already exists, so only those five property names ever
     * change these lists.
     */
    private Map<String, Set<String>> propertySets = new ConcurrentHashMap();

    /**
     * Starts at 10 and is replaced when the size-limit property changes; volatile so getSizeLimit
     * callers see the latest value without locking.
     */
    private volatile int sizeLimit = 10;

    /**
     * Read by addTraceRules and addPathRules each time rules are built; set in init and again on
     * property change.
     */
    private boolean excludeMode;

    /**
     * Source for the isEnabled checks and the reader handed to the JdbcClassRegistry.
     */
    private final AgentContext propertyReader;

    public JdbcTransactionMonitorRules() {
        // Uses the transaction monitor returned by TransactionMonitorService4 as the AgentContext.
        this(TransactionMonitorService4.getTransactionMonitor());
    }

    public JdbcTransactionMonitorRules(AgentContext propertyReader) {
        this.propertyReader = propertyReader;
        ruleConfig = new JdbcClassRegistry(propertyReader);
    }

    /**
     * Seeds the property sets, registers for changes to seven properties, fills the registry
     * unless the flag disables it, and sets the initial excludeMode.
     */
    public void init(ConfigData configData, IConfigManager configManager) {
        String[] dbMonitorProperties = { encodedStrings[12], encodedStrings[9], encodedStrings[6],
                encodedStrings[8], encodedStrings[7], encodedStrings[3], encodedStrings[4] };
        // The keys are put in before the listener is registered, so a change callback that arrives
        // at once already finds them in propertySets and is not ignored.
        propertySets.put(encodedStrings[6], Collections.EMPTY_SET);
        propertySets.put(encodedStrings[8], Collections.EMPTY_SET);
        propertySets.put(encodedStrings[3], Collections.EMPTY_SET);
        propertySets.put(encodedStrings[7], Collections.EMPTY_SET);
        propertySets.put(encodedStrings[4], Collections.EMPTY_SET);
        configManager.registerConfigPropertyChangeListener(encodedStrings[31],
                dbMonitorProperties, this);
        String jdbcRules = (String) configData.getProperties().get(encodedStrings[36]);
        // An absent or unparseable value counts as false, so the registry is filled by default;
        // when the flag is true the registry is left as constructed and applyRules binds only its
        // current lists.
        if (!StringUtils.parseBoolean(jdbcRules, false)) {
            ruleConfig.initialize();
            logger.info(encodedStrings[32] + ruleConfig.getDriverClassNames().size()
                    + encodedStrings[34]);
        } else {
            logger.info(encodedStrings[35]);
        }
        // Same property name that servicePropertyChanged watches for excludeMode, read here once
        // for the starting value.
        excludeMode = StringUtils.parseBoolean((String) configData.getProperties().get(
                encodedStrings[9]), false);
        logger.info(encodedStrings[33] + excludeMode);
    }

    /*
     * Binds the fast interceptor instances used by the JDBC rules.
     */
    static {
        // Binding runs once at class load, so interceptor instances exist before any rule that
        // names their class is committed.
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ResultSetInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new JdbcResultSetCloseInterceptor());
        FastInterceptorClassRegistryBoot
                .bindFastInterceptorInstance(new ConnectionCloseInterceptor());
        FastInterceptorClassRegistryBoot
                .bindFastInterceptorInstance(new ConnectionCommitInterceptor());
        FastInterceptorClassRegistryBoot
                .bindFastInterceptorInstance(new JDBCConnectionRollbackInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ConnectionGetInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ConnectionGetInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new JdbcStatementInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new DbCamStatementInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new JdbcAddBatchInterceptor());
        FastInterceptorClassRegistryBoot
                .bindFastInterceptorInstance(new JdbcUpdateBatchInterceptor());
        FastInterceptorClassRegistryBoot
                .bindFastInterceptorInstance(new AbstractDbInterceptor());
        FastInterceptorClassRegistryBoot
                .bindFastInterceptorInstance(new BindParameterInterceptor());
        FastInterceptorClassRegistryBoot
                .bindFastInterceptorInstance(new JDBCConnectionRollbackInterceptor());
        FastInterceptorClassRegistryBoot
                .bindFastInterceptorInstance(new DbPreparedStatementInterceptor());
    }

    /**
     * Creates fresh engines, then applies cleanup rules; right after init the seeded sets are
     * empty, so that registration binds nothing. The main rules are not applied here; refresh
     * applies them.
     */
    public void start(InstrumentationContext bciContext, SnapshotContext exitCallRegistry) {
        this.bciContext = bciContext;
        this.exitCallRegistry = exitCallRegistry;
        ruleBuilder = new InstrumentationEngine(logger, bciContext);
        cleanupRuleBuilder = new InstrumentationEngine(
                logger, bciContext);
        applyCleanupRules();
        enableTransactionTracing();
    }

    /**
     * Collects statement classes that are also prepared-statement classes; for statement {A,B} and
     * prepared {B,C} the result is {B}, so addTraceRules gives batch rules only to A, while B and
     * C get them from addPathRules.
     */
    public void applyRules() {
        Set<String> preparedStatements = new HashSet<String>();
        for (String statementClass : ruleConfig.getStatementClassNames()) {
            if (ruleConfig.getPreparedStatementClassNames().contains(statementClass)) {
                preparedStatements.add(statementClass);
            }
        }
        // Any BciEngineException from an add step skips commitRegistration and is only logged with
        // this class's simple name.
        try {
            ruleBuilder.beginRegistration();
            addDbRules(ruleBuilder);
            addEntryRules(ruleConfig.getConnectionClassNames(), ruleBuilder);
            addExitRules(ruleConfig.getResultsetClassNames(), ruleBuilder);
            addTraceRules(ruleConfig.getStatementClassNames(), preparedStatements, ruleBuilder);
            addPathRules(ruleConfig.getPreparedStatementClassNames(), ruleBuilder);
            addSubRules(ruleConfig.getPreparedStatementClassNames(), ruleBuilder);
            addPathRules(ruleConfig.getCallableStatementClassNames(), ruleBuilder);
            ruleBuilder.commitRegistration();
        } catch (BciEngineException e) {
            e.log(logger, this.getClass().getSimpleName() + encodedStrings[20]);
        }
    }

    public void applyCleanupRules() {
        // After init the map holds five seeded entries, so this early return is taken only if the
        // map was never filled.
        if (propertySets == null || propertySets.size() <= 0) {
            return;
        }
        try {
            cleanupRuleBuilder.beginRegistration();
            // The set under key 8 and the set under key 7 get path and sub rules, key 6 gets
            // connection entry rules, key 3 gets trace rules and key 4 gets result-set exit rules.
            addPathRules(propertySets.get(encodedStrings[8]), cleanupRuleBuilder);
            addSubRules(propertySets.get(encodedStrings[8]), cleanupRuleBuilder);
            addEntryRules(propertySets.get(encodedStrings[6]), cleanupRuleBuilder);
            // An empty prepared set means every class here also gets batch rules from
            // addTraceRules.
            addTraceRules(propertySets.get(encodedStrings[3]), Collections.EMPTY_SET, cleanupRuleBuilder);
            addExitRules(propertySets.get(encodedStrings[4]), cleanupRuleBuilder);
            addPathRules(propertySets.get(encodedStrings[7]), cleanupRuleBuilder);
            addSubRules(propertySets.get(encodedStrings[7]), cleanupRuleBuilder);
            cleanupRuleBuilder.commitRegistration();
        } catch (BciEngineException e) {
            e.log(logger, this.getClass().getSimpleName()
                    + encodedStrings[5]);
        }
    }

    /**
     * For each class, binds ResultSetInterceptor to one named method and
     * JdbcResultSetCloseInterceptor to another; a null set adds nothing.
     */
    private void addExitRules(Set<String> driverClasses, InstrumentationEngine ruleBuilder)
            throws BciEngineException {
        if (driverClasses == null) {
            return;
        }
        for (String className : driverClasses) {
            MethodMatcher rule = new MethodMatcher(className,
                    new StringMatch(StringMatchType.EQUALS, encodedStrings[13]));
            ruleBuilder.addInterceptorBinding(new InterceptorBinding(rule, ResultSetInterceptor.class));

            rule = new MethodMatcher(className, new StringMatch(
                    StringMatchType.EQUALS, encodedStrings[14]));
            ruleBuilder.addInterceptorBinding(new InterceptorBinding(rule, JdbcResultSetCloseInterceptor.class));
        }
    }

    /*
     * Enables transaction tracing when either of the two flags is set.
     */
    private void enableTransactionTracing() {
        // Tracing registers against bciContext, so this must run after start has set it, as it
        // does in start.
        if (propertyReader.isEnabled(encodedStrings[1])
                || propertyReader.isEnabled(encodedStrings[0])) {
            logger.debug(encodedStrings[2]);
            TransactionTracing.register(bciContext);
        }
    }

    /*
     * Adds the basic entry and exit rules to the bytecode transformer.
     */
    private void addDbRules(InstrumentationEngine ruleBuilder) throws BciEngineException {
        for (String className : ruleConfig.getDriverClassNames()) {
            exitCallRegistry.registerTypedCall(className,
                    CallType.DB_CONNECTION, encodedStrings[19]);
            MethodMatcher rule = new MethodMatcher(className,
                    new StringMatch(StringMatchType.EQUALS, encodedStrings[16]));
            ruleBuilder.addInterceptorBinding(new InterceptorBinding(rule, ConnectionGetInterceptor.class));
        }
        // One ExitRuleHandler covers the closeRules matchers for a single fixed target instead of
        // looping over driver classes.
        ExitRuleHandler connectionFactory = new ExitRuleHandler(encodedStrings[15],
                JdbcInstrumentationRules.closeRules());
        ruleBuilder.addInterceptorBinding(new InterceptorBinding(connectionFactory, ConnectionGetInterceptor.class));

        addBatchRules(encodedStrings[18], ruleBuilder);

        ClassMatchRule2 classRule = new ClassMatchRule2(encodedStrings[17],
                new StringMatch(StringMatchType.EQUALS, encodedStrings[13]));

        ruleBuilder.addInterceptorBinding(new InterceptorBinding(classRule, ResultSetInterceptor.class));

        MethodMatcher rule = new MethodMatcher(encodedStrings[17],
                new StringMatch(StringMatchType.EQUALS, encodedStrings[14]));
        ruleBuilder.addInterceptorBinding(new InterceptorBinding(rule, JdbcResultSetCloseInterceptor.class));
    }

    /*
     * Adds the configured trace rules
     */
    private void addTraceRules(Set<String> activeClassNames,
            Set<String> preparedStatementsClasses, InstrumentationEngine ruleBuilder)
            throws BciEngineException {
        // A null set adds nothing; an empty set still builds the spec list but binds nothing.
        if (activeClassNames == null) {
            return;
        }
        Set<String> termxProperties = null;
        // Binds new instances of the three interceptors used below each time trace rules are
        // built.
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new JdbcStatementInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new JdbcAddBatchInterceptor());
        FastInterceptorClassRegistryBoot
                .bindFastInterceptorInstance(new JdbcUpdateBatchInterceptor());
        Set<String> monitorProperties = activeClassNames;
        if (excludeMode) {
            // Copies before removeAll so the caller's set, which can be the registry's own list or
            // a propertySets entry, is left unchanged; with {S1,S2} and a removed list {S2}, only
            // S1 gets JdbcStatementInterceptor here.
            monitorProperties = new HashSet(activeClassNames);
            termxProperties = ruleConfig.getOracleStatementClassNames();
            monitorProperties.removeAll(termxProperties);
        }
        // One spec list built once per call; the same array contents go to every class in both
        // loops below.
        List<ClassRuleSpec> instrumentationRules = new ArrayList<ClassRuleSpec>();
        ClassRuleSpec traceRule = new ClassRuleSpec(
                encodedStrings[25], encodedStrings[26]);
        instrumentationRules.add(new ClassRuleSpec(encodedStrings[23], encodedStrings[26]));
        instrumentationRules.add(traceRule);
        instrumentationRules.addAll(JdbcInstrumentationRules.createRules(encodedStrings[24],
                encodedStrings[21]));
        instrumentationRules.addAll(JdbcInstrumentationRules.createRules(encodedStrings[22],
                encodedStrings[27]));
        for (String className : monitorProperties) {
            MethodMatcher rule = new MethodMatcher(className, instrumentationRules.toArray(new ClassRuleSpec[0]));
            ruleBuilder.addInterceptorBinding(new InterceptorBinding(rule, JdbcStatementInterceptor.class));

            // Classes also in the prepared set get their batch rules from addPathRules, so they
            // are skipped here.
            if (!preparedStatementsClasses.contains(className)) {
                addBatchRules(className, ruleBuilder);
            }
        }
        if (termxProperties != null) {
            // In excludeMode this loop covers the registry's whole second list, not only the
            // classes in activeClassNames, binding DbCamStatementInterceptor in place of
            // JdbcStatementInterceptor.
            for (String className : termxProperties) {
                MethodMatcher rule = new MethodMatcher(className, instrumentationRules.toArray(new ClassRuleSpec[0]));
                ruleBuilder.addInterceptorBinding(new InterceptorBinding(rule, DbCamStatementInterceptor.class));

                if (!preparedStatementsClasses.contains(className)) {
                    addBatchRules(className, ruleBuilder);
                }
            }
        }
    }

    /*
     * Adds the configured SubRules
     */
    private void addSubRules(Set<String> classNames, InstrumentationEngine ruleBuilder)
            throws BciEngineException {
        // Nothing is bound unless raw-SQL support is on, so refresh must run again after that
        // setting changes for these rules to appear.
        boolean rawSQLBCI = BindVariableSupport.isRawSqlEnabled();
        if (classNames != null && rawSQLBCI) {
            for (String className : classNames) {
                // Each class gets two bindings: BindParameterInterceptor on the matchers from
                // getDriverClassNames and DbStatementNameInterceptor on dbStatementNames.
                ruleBuilder.addInterceptorBinding(new InterceptorBinding(new MethodMatcher(className,
                        JdbcInstrumentationRules.getDriverClassNames()), BindParameterInterceptor.class));

                MethodMatcher rule = new MethodMatcher(className, dbStatementNames);
                ruleBuilder.addInterceptorBinding(new InterceptorBinding(rule, DbStatementNameInterceptor.class));
            }
        }
    }

    /**
     * Logs the raw-SQL state, then rebuilds the main rules before the cleanup rules, each on its
     * own engine.
     */
    public void refresh() {
        boolean rawSQLBCI = BindVariableSupport.isRawSqlEnabled();
        logger.info(String.format(encodedStrings[30],
                rawSQLBCI ? encodedStrings[28] : encodedStrings[29]));
        applyRules();
        applyCleanupRules();
    }

    /*
     * Adds database path rules to all the classes configured for database
     * tracing.
     */
    private void addPathRules(Set<String> classNames, InstrumentationEngine ruleBuilder)
            throws BciEngineException {
        // Unlike the other add methods, an empty set also returns early here.
        if (classNames == null || classNames.size() <= 0) {
            return;
        }

        Set<String> termxProperties = null;

        Set<String> monitorProperties = classNames;
        if (excludeMode) {
            // Same split as addTraceRules but against the registry's prepared-statement list; the
            // copy keeps the caller's set intact.
            monitorProperties = new HashSet(classNames);
            termxProperties = ruleConfig.getOraclePreparedStatementClassNames();
            monitorProperties.removeAll(termxProperties);
        }

        // Three specs shared by both loops; addTraceRules uses the same three key pairs for its
        // statement classes.
        List<ClassRuleSpec> instrumentationRules = new ArrayList<ClassRuleSpec>();
        instrumentationRules.add(new ClassRuleSpec(encodedStrings[24], encodedStrings[21]));

        instrumentationRules.add(new ClassRuleSpec(
                encodedStrings[22], encodedStrings[27]));

        instrumentationRules.add(new ClassRuleSpec(encodedStrings[25],
                encodedStrings[26]));

        for (String className : monitorProperties) {
            MethodMatcher rule = new MethodMatcher(className, instrumentationRules.toArray(new ClassRuleSpec[0]));
            // Each class gets AbstractDbInterceptor, a rollback interceptor on one named method
            // and batch rules, whether or not it is also a plain statement class.
            ruleBuilder.addInterceptorBinding(new InterceptorBinding(rule, AbstractDbInterceptor.class));

            rule = new MethodMatcher(className, new StringMatch(StringMatchType.EQUALS, encodedStrings[40]));
            ruleBuilder.addInterceptorBinding(new InterceptorBinding(rule, JDBCConnectionRollbackInterceptor.class));
            addBatchRules(className, ruleBuilder);
        }

        if (termxProperties != null) {
            for (String className : termxProperties) {
                MethodMatcher rule = new MethodMatcher(className, instrumentationRules.toArray(new ClassRuleSpec[0]));
                // Separated classes get DbPreparedStatementInterceptor instead of
                // AbstractDbInterceptor; the rollback and batch bindings are the same.
                ruleBuilder.addInterceptorBinding(new InterceptorBinding(rule, DbPreparedStatementInterceptor.class));

                rule = new MethodMatcher(className, new StringMatch(StringMatchType.EQUALS, encodedStrings[40]));
                ruleBuilder.addInterceptorBinding(new InterceptorBinding(rule, JDBCConnectionRollbackInterceptor.class));
                addBatchRules(className, ruleBuilder);
            }
        }
    }

    /**
     * Binds JdbcAddBatchInterceptor to the connectRules matchers and JdbcUpdateBatchInterceptor to
     * the executeRule matcher on one class.
     */
    private void addBatchRules(String className, InstrumentationEngine ruleBuilder) throws BciEngineException {

        MethodMatcher rule = new MethodMatcher(className, JdbcInstrumentationRules.connectRules());
        ruleBuilder.addInterceptorBinding(new InterceptorBinding(rule, JdbcAddBatchInterceptor.class));

        rule = new MethodMatcher(className, JdbcInstrumentationRules.executeRule());
        ruleBuilder.addInterceptorBinding(new InterceptorBinding(rule, JdbcUpdateBatchInterceptor.class));
    }

    /**
     * For each class, binds ConnectionCloseInterceptor to two named methods,
     * ConnectionCommitInterceptor to a third and JDBCConnectionRollbackInterceptor to a fourth,
     * the same method addPathRules uses for rollback; a null set adds nothing.
     */
    private void addEntryRules(Set<String> driverClasses, InstrumentationEngine ruleBuilder)
            throws BciEngineException {
        if (driverClasses == null) {
            return;
        }
        for (String className : driverClasses) {
            MethodMatcher rule = new MethodMatcher(className,
                    new StringMatch(StringMatchType.EQUALS, encodedStrings[39]));

            ruleBuilder.addInterceptorBinding(new InterceptorBinding(rule, ConnectionCloseInterceptor.class));
            rule = new MethodMatcher(className, new StringMatch(
                    StringMatchType.EQUALS, encodedStrings[37]));
            ruleBuilder.addInterceptorBinding(new InterceptorBinding(rule, ConnectionCloseInterceptor.class));

            rule = new MethodMatcher(className, new StringMatch(
                    StringMatchType.EQUALS, encodedStrings[38]));
            ruleBuilder.addInterceptorBinding(new InterceptorBinding(rule, ConnectionCommitInterceptor.class));

            rule = new MethodMatcher(className, new StringMatch(
                    StringMatchType.EQUALS, encodedStrings[40]));
            ruleBuilder.addInterceptorBinding(new InterceptorBinding(rule, JDBCConnectionRollbackInterceptor.class));
        }
    }

    private void putPropertySet(String propertyName, Set<String> classNames) {
        // Recreates the map if it is null, so a put never fails on a missing map.
        if (propertySets == null) {
            propertySets = new ConcurrentHashMap<String, Set<String>>(6);
        }
        propertySets.put(propertyName, classNames);
    }

    @Override
    public void servicePropertyChanged(String source, String name, String value) {
        logger.info(encodedStrings[11] + name
                + encodedStrings[10] + value);
        if (encodedStrings[12].equals(name)) {
            // The current limit is passed as the fallback value to parseInt.
            sizeLimit = StringUtils.parseInt(value, sizeLimit);
        } else if (encodedStrings[9].equals(name)) {
            boolean oldExcludeMode = excludeMode;
            // An unparseable value sets excludeMode to false; main rules are rebuilt only when the
            // value really changed and only while AgentKernel reports not registered.
            excludeMode = StringUtils.parseBoolean(value, false);
            if (oldExcludeMode != excludeMode) {
                if (!AgentKernel.getInstance().isRegistered()) {
                    applyRules();
                }
            }
        } else if (propertySets.get(name) != null) {
            // The new value is split into a set that fully replaces the old list; cleanup rules
            // are reapplied under the same registration check as above.
            putPropertySet(name, StringUtils.splitToSet(value));
            if (!AgentKernel.getInstance().isRegistered()) {
                applyCleanupRules();
            }
        }
    }

    /**
     * Takes no action for any request.
     */
    public void handleRequest(ControllerRequest request) {
    }

    protected Map<String, Set<String>> getPropertyMap() {
        // Returns the live map itself, so changes made through it affect the next
        // applyCleanupRules.
        return propertySets;
    }

    public JdbcClassRegistry getRuleConfig() {
        return ruleConfig;
    }

    public int getSizeLimit() {
        return sizeLimit;
    }

    /**
     * Strings looked up by index in the methods above; they are built at class initialization, so
     * every index used there must exist in this array.
     */
    private static final String[] encodedStrings = {
            /* 0 */decodeString(toCharArray("")),
            /* 1 */decodeString(toCharArray("")),
            /* 2 */decodeString(toCharArray("")),
            /* 3 */decodeString(toCharArray("")),
            /* 4 */decodeString(toCharArray("")),
            /* 5 */decodeString(toCharArray("")),
            /* 6 */decodeString(toCharArray("")),
            /* 7 */decodeString(toCharArray("")),
            /* 8 */decodeString(toCharArray("")),
            /* 9 */decodeString(toCharArray("")),
            /* 10 */decodeString(toCharArray("")),
            /* 11 */decodeString(toCharArray("")),
            /* 12 */decodeString(toCharArray("")),
            /* 13 */decodeString(toCharArray("")),
            /* 14 */decodeString(toCharArray("")),
            /* 15 */decodeString(toCharArray("")),
            /* 16 */decodeString(toCharArray("")),
            /* 17 */decodeString(toCharArray("")),
            /* 18 */decodeString(toCharArray("")),
            /* 19 */decodeString(toCharArray("")),
            /* 20 */decodeString(toCharArray("")),
            /* 21 */decodeString(toCharArray("")),
            /* 22 */decodeString(toCharArray("")),
            /* 23 */decodeString(toCharArray("")),
            /* 24 */decodeString(toCharArray("")),
            /* 25 */decodeString(toCharArray("")),
            /* 26 */decodeString(toCharArray("")),
            /* 27 */decodeString(toCharArray("")),
            /* 28 */decodeString(toCharArray("")),
            /* 29 */decodeString(toCharArray("")),
            /* 30 */decodeString(toCharArray("")),
            /* 31 */decodeString(toCharArray("")),
            /* 32 */decodeString(toCharArray("")),
            /* 33 */decodeString(toCharArray("")),
            /* 34 */decodeString(toCharArray("")),
            /* 35 */decodeString(toCharArray("")),
            /* 36 */decodeString(toCharArray("")),
            /* 37 */decodeString(toCharArray("")),
            /* 38 */decodeString(toCharArray("")),
            /* 39 */decodeString(toCharArray("")),
            /* 40 */decodeString(toCharArray("")), };

    /**
     * Converts the string to a char array; a one-character array also has its first char XOR-ed
     * with a fixed value before decodeString runs.
     */
    private static char[] toCharArray(String string) {
        char[] charArray = string.toCharArray();
        if (charArray.length < 2) {
            charArray[0] = (char) (charArray[0] ^ 0x72);
        }
        return charArray;
    }

    /**
     * XORs each char in place with one of five constants chosen by its index modulo 5; for example
     * index 7 gives 7 % 5 = 2 and uses 63, and index 10 wraps back to 20. The result is interned,
     * so equal results share one String instance.
     */
    private static String decodeString(char[] charArray) {
        char[] charArray2 = charArray;
        for (int i = 0, l = charArray2.length; i < l; i++) {
            char c = charArray2[i];
            int constant;
            switch (i % 5) {
                case 0:
                    constant = 20;
                    break;
                case 1:
                    constant = 102;
                    break;
                case 2:
                    constant = 63;
                    break;
                case 3:
                    constant = 8;
                    break;
                default:
                    constant = 114;
                    break;
            }
            charArray2[i] = (char) (c ^ constant);
        }
        return new String(charArray).intern();
    }
}
