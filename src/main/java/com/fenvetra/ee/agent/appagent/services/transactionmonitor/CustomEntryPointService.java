/*
 * Turns an XML service configuration into bytecode instrumentation bindings and keeps them
 * registered with two InstrumentationEngine instances. The constructor binds one instance of each
 * interceptor class and builds an EntryLimits object that every parsed binding shares. start or
 * reconfigure creates monitorService, which receives the bindings held by the
 * BusinessTransactionMatcher through applyConfig. It also creates secondaryMonitorService, which
 * receives fixed built-in bindings through registerAllRules. XML arrives through onConfigData and
 * waits in configElement until reconfigure parses it. Property changes rewrite the include and
 * exclude matches, limit changes arrive through update, and the static helpers compute transaction
 * names for intercepted calls.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import org.w3c.dom.Element;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.DataCollector;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.AnnotationEntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryLimits;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CustomActivityUtils;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.MatchPointInterceptorRegistrar;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.SplitOperations;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.runtime.util.XmlElementUtil;
import com.fenvetra.runtime.util.XmlWriter;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts both as a service-property listener, which edits match lists at runtime, and as an Observer
 * of TransactionMonitorService4, which changes the snapshot and error limits.
 */
public class CustomEntryPointService implements ServicePropertyListener, Observer {
    /**
     * Text table filled once in the static block and read only by index, as XML element and
     * attribute names, property names and log text.
     */
    private static final String[] decodedStrings;

    static {
        // The static finals primaryMatchValue, secondaryMatchValue, decodedStrings and logger are
        // all assigned in this block, and logger is assigned last, so nothing here may log.
        String[] ss = new String[40];
        primaryMatchValue = xorDecode(toCharArrayXor(""));
        secondaryMatchValue = xorDecode(toCharArrayXor(""));
        ss[0] = xorDecode(toCharArrayXor(""));
        ss[1] = xorDecode(toCharArrayXor(""));
        ss[2] = xorDecode(toCharArrayXor(""));
        ss[3] = xorDecode(toCharArrayXor(""));
        ss[4] = xorDecode(toCharArrayXor(""));
        ss[5] = xorDecode(toCharArrayXor(""));
        ss[6] = xorDecode(toCharArrayXor(""));
        ss[7] = xorDecode(toCharArrayXor(""));
        ss[8] = xorDecode(toCharArrayXor(""));
        ss[9] = xorDecode(toCharArrayXor(""));
        ss[10] = xorDecode(toCharArrayXor(""));
        ss[11] = xorDecode(toCharArrayXor(""));
        ss[12] = xorDecode(toCharArrayXor(""));
        ss[13] = xorDecode(toCharArrayXor(""));
        ss[14] = xorDecode(toCharArrayXor(""));
        ss[15] = xorDecode(toCharArrayXor(""));
        ss[16] = xorDecode(toCharArrayXor(""));
        ss[17] = xorDecode(toCharArrayXor(""));
        ss[18] = xorDecode(toCharArrayXor(""));
        ss[19] = xorDecode(toCharArrayXor(""));
        ss[20] = xorDecode(toCharArrayXor(""));
        ss[21] = xorDecode(toCharArrayXor(""));
        ss[22] = xorDecode(toCharArrayXor(""));
        ss[23] = xorDecode(toCharArrayXor(""));
        ss[24] = xorDecode(toCharArrayXor(""));
        ss[25] = xorDecode(toCharArrayXor(""));
        ss[26] = xorDecode(toCharArrayXor(""));
        ss[27] = xorDecode(toCharArrayXor(""));
        ss[28] = xorDecode(toCharArrayXor(""));
        ss[29] = xorDecode(toCharArrayXor(""));
        ss[30] = xorDecode(toCharArrayXor(""));
        ss[31] = xorDecode(toCharArrayXor(""));
        ss[32] = xorDecode(toCharArrayXor(""));
        ss[33] = xorDecode(toCharArrayXor(""));
        ss[34] = xorDecode(toCharArrayXor(""));
        ss[35] = xorDecode(toCharArrayXor(""));
        ss[36] = xorDecode(toCharArrayXor(""));
        ss[37] = xorDecode(toCharArrayXor(""));
        ss[38] = xorDecode(toCharArrayXor(""));
        ss[39] = xorDecode(toCharArrayXor(""));
        decodedStrings = ss;
        logger = Logger.getLogger(xorDecode(toCharArrayXor("")));
    }

    /**
     * Binds one instance of each of the four interceptor classes that the bindings below name by
     * Class. It builds bootstrapState from the current maxima, and later limit changes mutate that
     * same object instead of replacing it.
     */
    public CustomEntryPointService() {
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ForkingThreadExitInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new TransactionMonitorInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new SynapseCallbackInterceptor2());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new SynapseCallbackInterceptor());
        int maxSnapshotEntries = TransactionMonitorService4.getMaxSnapshotEntries();
        int maxErrorEntries = TransactionMonitorService4.getMaxErrorEntries();
        this.bootstrapState = new EntryLimits(maxSnapshotEntries, maxErrorEntries);
    }

    /**
     * Only subscribes to limit changes, and the config data passed in is not read here.
     * Configuration instead comes through onConfigData and reconfigure.
     */
    public void initialize(ConfigData configData, IConfigManager configManager) {
        TransactionMonitorService4.addObserver(this);
    }

    /**
     * Ignores both arguments and rereads the two maxima. It writes them into the shared
     * EntryLimits in place, so every binding that holds that object sees the new limits without a
     * re-parse.
     */
    public void update(Observable variableRegistry, Object object) {
        int maxSnapshotEntries = TransactionMonitorService4.getMaxSnapshotEntries();
        this.bootstrapState.setMaxSnapshotEntries(maxSnapshotEntries);
        int maxErrorEntries = TransactionMonitorService4.getMaxErrorEntries();
        this.bootstrapState.setMaxErrorEntries(maxErrorEntries);
    }

    /**
     * Null until start receives a matcher or reconfigure parses one.
     */
    public BusinessTransactionMatcher getConfig() {
        return this.config;
    }

    /**
     * Order matters here. monitorService must exist before reload, which registers the matcher's
     * bindings into it, and the fixed rules go into a second engine that is created afterwards.
     */
    public void start(BusinessTransactionMatcher businessTransactionMatcher, InstrumentationContext registry) {
        this.config = businessTransactionMatcher;
        this.interceptorRegistry = registry;
        this.monitorService = new InstrumentationEngine(logger, this.interceptorRegistry);
        this.reload();
        this.secondaryMonitorService = new InstrumentationEngine(logger, this.interceptorRegistry);
        this.registerAllRules();
    }

    /**
     * Unlike start, this takes its matcher from pending XML. If no element has arrived, an error
     * is logged and the fresh monitorService receives no bindings. The old config field is kept,
     * but reaches the new engine only through reload or forceRefresh.
     */
    public void reconfigure(InstrumentationContext registry, boolean autoInstrument) {
        this.interceptorRegistry = registry;
        this.autoInstrument = autoInstrument;
        this.monitorService = new InstrumentationEngine(logger, this.interceptorRegistry);
        if (this.configElement != null) {
            this.loadConfigFromElement();
            if (AgentState.controlFlag != 0) {
                logger.error(decodedStrings[8]);
            }
        } else {
            logger.error(decodedStrings[8]);
        }
        this.secondaryMonitorService = new InstrumentationEngine(logger, this.interceptorRegistry);
        this.registerAllRules();
    }

    /**
     * Parses the pending element once and clears it, so a repeated call is a no-op until
     * onServiceConfig stores a new element. It then applies the result through reload.
     */
    void loadConfigFromElement() {
        if (this.configElement != null) {
            this.config = this.parseConfig(this.configElement, this.autoInstrument);
            this.configElement = null;
            this.reload();
        }
    }

    /**
     * Non-forced apply, so it does nothing once AppAgentContext reports the agent as registered.
     */
    public void reload() {
        this.applyConfig(false);
    }

    /**
     * With force false, it acts only while the agent is not registered, and forceRefresh passes
     * true. The begin and commit calls bracket one batch. An inactive matcher still commits a
     * batch with no bindings. A BciEngineException is only logged, so callers cannot tell that
     * registration failed.
     */
    public void applyConfig(boolean force) {
        int flag = AgentState.controlFlag;
        if (this.config != null && (force || !AppAgentContext.getInstance().isRegistered())) {
            try {
                this.monitorService.beginRegistration();
                if (this.config.isActive()) {
                    Iterator iterator = this.config.getEntries().iterator();
                    while (iterator.hasNext()) {
                        InterceptorBinding rule = (InterceptorBinding) iterator.next();
                        logger.info(decodedStrings[7] + rule);
                        this.monitorService.addInterceptorBinding(rule);
                        if (flag == 0) continue;
                        break;
                    }
                }
                this.monitorService.commitRegistration();
            }
            catch (BciEngineException exception) {
                exception.log(logger, this.getClass().getSimpleName() + decodedStrings[6]);
            }
        }
    }

    /**
     * Both fixed rule sets go into one batch on the secondary engine. An exception from either set
     * skips the commit and is only logged.
     */
    private void registerAllRules() {
        try {
            this.secondaryMonitorService.beginRegistration();
            this.registerPrimaryRules();
            this.registerSecondaryRules();
            this.secondaryMonitorService.commitRegistration();
        }
        catch (BciEngineException exception) {
            exception.log(logger, this.getClass().getSimpleName() + decodedStrings[5]);
        }
    }

    /**
     * Adds two exact-name method bindings, one for each callback interceptor class. Both share a
     * naming config with naming disabled, so getTransactionNameOrDefault falls back to the
     * object's class name for them.
     */
    private void registerPrimaryRules() {
        TransactionNamingConfig namingConfig = new TransactionNamingConfig();
        namingConfig.setNamingScheme(decodedStrings[16]);
        // The 4 here equals the default segment count that parseConfig uses when a definition has
        // no naming element.
        namingConfig.setType(4);
        namingConfig.setEnabled(false);
        namingConfig.setNameFormatter((ParsedTextEntry) null);
        MethodMatcher firstCondition = new MethodMatcher(decodedStrings[14], new StringMatch(StringMatchType.EQUALS, decodedStrings[17]));
        InterceptorBinding firstRule = new InterceptorBinding(firstCondition, SynapseCallbackInterceptor2.class);
        firstRule.setConfigurable(namingConfig);
        this.secondaryMonitorService.addInterceptorBinding(firstRule);
        MethodMatcher secondCondition = new MethodMatcher(decodedStrings[14], new StringMatch(StringMatchType.EQUALS, decodedStrings[15]));
        InterceptorBinding secondRule = new InterceptorBinding(secondCondition, SynapseCallbackInterceptor.class);
        secondRule.setConfigurable(namingConfig);
        this.secondaryMonitorService.addInterceptorBinding(secondRule);
    }

    /**
     * Follows the same pattern as registerPrimaryRules. The forking interceptor matches
     * primaryMatchValue, which is also the fixed entry-method match used for every parsed
     * definition in parseConfig.
     */
    private void registerSecondaryRules() {
        TransactionNamingConfig namingConfig = new TransactionNamingConfig();
        namingConfig.setNamingScheme(decodedStrings[1]);
        namingConfig.setType(4);
        namingConfig.setEnabled(false);
        namingConfig.setNameFormatter((ParsedTextEntry) null);
        MethodMatcher firstCondition = new MethodMatcher(decodedStrings[0], new StringMatch(StringMatchType.EQUALS, primaryMatchValue));
        InterceptorBinding firstRule = new InterceptorBinding(firstCondition, ForkingThreadExitInterceptor.class);
        firstRule.setConfigurable(namingConfig);
        this.secondaryMonitorService.addInterceptorBinding(firstRule);
        MethodMatcher secondCondition = new MethodMatcher(decodedStrings[0], new StringMatch(StringMatchType.EQUALS, secondaryMatchValue));
        InterceptorBinding secondRule = new InterceptorBinding(secondCondition, TransactionMonitorInterceptor.class);
        secondRule.setConfigurable(namingConfig);
        this.secondaryMonitorService.addInterceptorBinding(secondRule);
    }

    /**
     * A null ConfigData or a null collector is ignored, and any previously stored element stays
     * pending.
     */
    public void onConfigData(ConfigData configData) {
        if (configData != null && configData.getCollector() != null) {
            this.onServiceConfig(configData.getCollector());
        }
    }

    /**
     * Only stores the child element, and parsing waits for reconfigure. A non-Element payload
     * leaves the previous pending element untouched.
     */
    void onServiceConfig(DataCollector serviceConfig) {
        if (serviceConfig.getElement() instanceof Element) {
            this.configElement = XmlElementUtil.getChildElement((Element) serviceConfig.getElement(), decodedStrings[2]);
        }
    }

    /**
     * Hands this service to a TrackerImpl that runs on the agent scheduler with zero delay.
     */
    private void scheduleReload() {
        logger.info(decodedStrings[3]);
        AgentConfiguration.getScheduler().schedule(new TrackerImpl(this), 0L, AgentTimeUnit.SECONDS);
    }

    /**
     * Two property names are recognised, one for includes and one for excludes. The value is split
     * into a list, and each item becomes a STARTSWITH match that replaces the whole list. For
     * example, a value that splits into two prefixes yields two matches. config must already be
     * set and propertyName must be non-null, or a NullPointerException follows.
     */
    public void servicePropertyChanged(String serviceName, String propertyName, String value) {
        int flag = AgentState.controlFlag;
        logger.info(decodedStrings[9] + propertyName + decodedStrings[10] + value + decodedStrings[11] + AppAgentContext.getInstance().isRegistered());
        boolean changed = false;
        // Leaving the labelled block after the include branch keeps one property change to one
        // list.
        updateMatches: {
            if (propertyName.equals(decodedStrings[12])) {
                List values = StringUtils.splitToList(value);
                List matches = new ArrayList<>(values.size());
                for (String prefix : (List<String>) values) {
                    matches.add(new StringMatch(StringMatchType.STARTSWITH, prefix));
                    if (flag != 0) {
                        break;
                    }
                }
                // The include list is changed in the shared matcher object. reload only
                // re-registers the bindings while the agent is unregistered.
                this.config.setIncludeMatches(matches);
                this.reload();
                changed = true;
                if (flag == 0) {
                    break updateMatches;
                }
            }
            if (propertyName.equals(decodedStrings[13])) {
                List values = StringUtils.splitToList(value);
                List matches = new ArrayList<>(values.size());
                for (String prefix : (List<String>) values) {
                    matches.add(new StringMatch(StringMatchType.STARTSWITH, prefix));
                    if (flag != 0) {
                        break;
                    }
                }
                this.config.setExcludeMatches(matches);
                this.reload();
                changed = true;
            }
        }
        // Only unregistered agents schedule the extra reload. Once registered, the change stays in
        // the matcher until forceRefresh.
        if (changed && !AppAgentContext.getInstance().isRegistered()) {
            this.scheduleReload();
        }
    }

    /**
     * Builds a matcher from the element's children. Include matches and exclude matches each take
     * a type attribute and a value attribute. A third kind splits its value into several exclude
     * matches. Definitions then add bindings. StringMatchType.valueOf throws on an unknown or
     * missing type name, and that exception leaves this method uncaught.
     */
    BusinessTransactionMatcher parseConfig(Element element, boolean autoClassInstrumentation) {
        int flag = AgentState.controlFlag;
        List includeMatches = new ArrayList<>();
        List excludeMatches = new ArrayList<>();
        for (Element matchElement : (List<Element>) (List) XmlElementUtil.getChildElements(element, decodedStrings[26])) {
            Map attributes = XmlElementUtil.getAttributes(matchElement);
            String matchValue = (String) attributes.get(decodedStrings[22]);
            if (StringUtils.contains(matchValue, (CharSequence) "")) {
                logger.warn(decodedStrings[21] + matchValue);
            }
            includeMatches.add(new StringMatch(StringMatchType.valueOf((String) attributes.get(decodedStrings[18])), matchValue));
            if (flag != 0) {
                break;
            }
        }
        for (Element matchElement : (List<Element>) (List) XmlElementUtil.getChildElements(element, decodedStrings[31])) {
            Map attributes = XmlElementUtil.getAttributes(matchElement);
            excludeMatches.add(new StringMatch(StringMatchType.valueOf((String) attributes.get(decodedStrings[18])), (String) attributes.get(decodedStrings[22])));
            if (flag != 0) {
                break;
            }
        }
        // Each part is trimmed, empty parts are dropped, and every kept part becomes an exclude
        // match with the element's single type.
        for (Element matchElement : (List<Element>) (List) XmlElementUtil.getChildElements(element, decodedStrings[24])) {
            Map attributes = XmlElementUtil.getAttributes(matchElement);
            String[] parts = ((String) attributes.get(decodedStrings[22])).split("");
            int length = parts.length;
            int index = 0;
            while (index < length) {
                String part = parts[index].trim();
                if (StringUtils.isNotEmpty(part)) {
                    excludeMatches.add(new StringMatch(StringMatchType.valueOf((String) attributes.get(decodedStrings[18])), part));
                }
                index++;
                if (flag != 0) {
                    break;
                }
            }
            if (flag != 0) {
                break;
            }
        }
        // The matcher is created before the definitions are read so that each condition can
        // reference it as its configurable.
        BusinessTransactionMatcher matcher = new BusinessTransactionMatcher(autoClassInstrumentation, includeMatches, excludeMatches);
        // Each definition supplies a condition type and class match from one child, a method match
        // from another, and optional naming and formatter children.
        for (Element definitionElement : (List<Element>) (List) XmlElementUtil.getChildElements(element, decodedStrings[37])) {
            Element classElement = XmlElementUtil.getChildElement(definitionElement, decodedStrings[32]);
            String conditionType = (String) XmlElementUtil.getAttributes(classElement).get(decodedStrings[20]);
            Map classMatchAttributes = XmlElementUtil.getAttributes(XmlElementUtil.getChildElement(classElement, decodedStrings[35]));
            String classMatchType = (String) classMatchAttributes.get(decodedStrings[18]);
            String classMatchValue = (String) classMatchAttributes.get(decodedStrings[22]);
            Map methodMatchAttributes = XmlElementUtil.getAttributes(XmlElementUtil.getChildElement(XmlElementUtil.getChildElement(definitionElement,
                    decodedStrings[25]), decodedStrings[35]));
            String methodMatchType = (String) methodMatchAttributes.get(decodedStrings[18]);
            String methodMatchValue = (String) methodMatchAttributes.get(decodedStrings[22]);
            String namingScheme = null;
            // Defaults to 4 when there is no naming element. A naming element whose attribute does
            // not parse gives 0 through the parseInt default.
            int segmentCount = 4;
            Element namingElement = XmlElementUtil.getChildElement(definitionElement, decodedStrings[29]);
            if (namingElement != null) {
                segmentCount = StringUtils.parseInt(namingElement.getAttribute(decodedStrings[20]), 0);
                namingScheme = namingElement.getAttribute(decodedStrings[23]);
            }
            String formatterValue = null;
            int formatterType = 0;
            // The formatter is optional. Without one, the definition is still used with no name
            // formatter, and an info line is logged.
            Element formatterElement = XmlElementUtil.getChildElement(definitionElement, decodedStrings[36]);
            if (formatterElement != null) {
                formatterType = StringUtils.parseInt(formatterElement.getAttribute(decodedStrings[20]), 0);
                formatterValue = formatterElement.getAttribute(decodedStrings[23]);
            } else {
                logger.info(decodedStrings[38]);
            }
            // Every definition's entry condition uses the same exact method name, regardless of
            // the definition's own method match.
            StringMatch entryMethodMatch = new StringMatch(StringMatchType.EQUALS, primaryMatchValue);
            validDefinition: {
                // All five strings are required. If any is missing, the definition is skipped and
                // the warning that follows the block is logged with its XML.
                if (conditionType != null && classMatchType != null && classMatchValue != null && methodMatchType != null && methodMatchValue != null) {
                    EntryContext classCondition = null;
                    EntryContext entryCondition = null;
                    StringMatch classMatch = new StringMatch(StringMatchType.valueOf(classMatchType), classMatchValue);
                    // Exactly one of four fixed condition names picks the condition classes. Each
                    // kind builds a class-level condition and an entry condition further
                    // restricted to the fixed entry method.
                    if (conditionType.equals(decodedStrings[19])) {
                        classCondition = new MethodMatcher(classMatch);
                        entryCondition = new MethodMatcher(classMatch, entryMethodMatch);
                    } else if (conditionType.equals(decodedStrings[33])) {
                        classCondition = new ClassMatchRule2(classMatch);
                        entryCondition = new ClassMatchRule2(classMatch, entryMethodMatch);
                    } else if (conditionType.equals(decodedStrings[39])) {
                        classCondition = new ExitRuleHandler(classMatch);
                        entryCondition = new ExitRuleHandler(classMatch, entryMethodMatch);
                    } else if (conditionType.equals(decodedStrings[27])) {
                        classCondition = new AnnotationEntryContext(classMatch);
                        entryCondition = new AnnotationEntryContext(classMatch, entryMethodMatch);
                    }
                    // An unrecognised condition type leaves classCondition null, so nothing is
                    // added and the definition's XML is logged as a warning.
                    knownConditionType: {
                        if (classCondition != null) {
                            // The definition's own method match filters only the class-level
                            // condition, and the entry condition keeps the fixed entry method.
                            classCondition.addMethodFilter(MatchPointInterceptorRegistrar.toMatcher(new StringMatch(StringMatchType.valueOf(methodMatchType),
                                    methodMatchValue)));
                            classCondition.setConfigurable(matcher);
                            entryCondition.setConfigurable(matcher);
                            TransactionNamingConfig namingConfig = new TransactionNamingConfig();
                            namingConfig.setNamingScheme(namingScheme);
                            namingConfig.setType(segmentCount);
                            namingConfig.setEnabled(true);
                            if (formatterValue != null) {
                                ParsedTextEntry nameFormatter = new ParsedTextEntry(formatterType, formatterValue);
                                logger.debug(decodedStrings[28] + nameFormatter);
                                namingConfig.setNameFormatter(nameFormatter);
                            }
                            // Each valid definition adds exactly two bindings. The entry binding
                            // uses the forking interceptor with entry tracking enabled, and the
                            // class binding uses TransactionMonitorInterceptor. Both share the
                            // naming config and bootstrapState.
                            InterceptorBinding entryRule = new InterceptorBinding(entryCondition,
                                    ForkingThreadExitInterceptor.class);
                            entryRule.setEntryLimits(bootstrapState);
                            entryRule.enableEntryTracking();
                            entryRule.setConfigurable(namingConfig);
                            matcher.addEntry(entryRule);
                            InterceptorBinding classRule = new InterceptorBinding(classCondition,
                                    TransactionMonitorInterceptor.class);
                            classRule.setConfigurable(namingConfig);
                            classRule.setEntryLimits(bootstrapState);
                            matcher.addEntry(classRule);
                            if (flag == 0) {
                                break knownConditionType;
                            }
                        }
                        logger.warn(decodedStrings[30] + XmlWriter.toXmlString(definitionElement));
                    }
                    if (flag == 0) {
                        break validDefinition;
                    }
                }
                logger.warn(decodedStrings[34] + XmlWriter.toXmlString(definitionElement));
            }
            if (flag != 0) {
                break;
            }
        }
        return matcher;
    }

    /**
     * Commits a batch with no bindings on each engine, secondary first. start or reconfigure must
     * have run, or the engine fields are null.
     */
    public void stop() {
        try {
            this.secondaryMonitorService.beginRegistration();
            this.secondaryMonitorService.commitRegistration();
            this.monitorService.beginRegistration();
            this.monitorService.commitRegistration();
        }
        catch (BciEngineException exception) {
            exception.log(logger, this.getClass().getSimpleName() + decodedStrings[4]);
        }
    }

    /**
     * Asks SplitOperations for a name using the config's type and scheme, and a null result counts
     * as empty. When empty, it returns the class name after its last '.', which is char code 46.
     * For example, com.x.Outer$Inner gives Outer$Inner, and a name with no dot is returned whole.
     * A non-empty name gets the component name appended only when appendComponentName is set.
     */
    private static String buildTransactionName(Object object, String className, String methodName, Object[] arguments, TransactionNamingConfig namingConfig, boolean appendComponentName) {
        Class objectClass = object.getClass();
        String typeName = ReflectionUtil.getClassName(objectClass);
        StringBuilder stringBuilder = new StringBuilder(StringUtils.defaultIfNull(SplitOperations.resolveOperation(object, className, methodName, arguments, namingConfig.getType(), namingConfig.getNamingScheme(), typeName), ""));
        if (stringBuilder.length() == 0) {
            String name = objectClass.getName();
            int lastDot = name.lastIndexOf(46);
            if (lastDot <= 0) return name;
            int start = lastDot + 1;
            int nameLength = name.length();
            if (start < nameLength) {
                name = name.substring(start);
                return name;
            }
            return name;
        } else {
            if (!appendComponentName) return stringBuilder.toString();
            stringBuilder.append("").append(TransactionMonitorService4.getTransactionMonitor().getAgentConfig().getComponentName());
        }
        return stringBuilder.toString();
    }

    /**
     * Never appends the component name.
     */
    public static String getTransactionName(Object object, String className, String methodName, Object[] arguments, TransactionNamingConfig namingConfig) {
        return CustomEntryPointService.getTransactionNameOrDefault(object, className, methodName, arguments, namingConfig, false);
    }

    /**
     * Naming must be enabled to use the configured scheme. Otherwise CustomActivityUtils supplies
     * the class name, which is the path the fixed bindings take. namingConfig must be non-null.
     */
    @Deprecated
    public static String getTransactionNameOrDefault(Object object, String className, String methodName, Object[] arguments, TransactionNamingConfig namingConfig, boolean appendComponentName) {
        String transactionName;
        if (namingConfig.isEnabled()) {
            transactionName = CustomEntryPointService.buildTransactionName(object, className, methodName, arguments, namingConfig, appendComponentName);
            return transactionName;
        }
        transactionName = CustomActivityUtils.getClassName(object);
        return transactionName;
    }

    /**
     * Re-applies the config even after the agent has registered, which reload would skip.
     */
    public void forceRefresh() {
        this.applyConfig(true);
    }

    /**
     * Gives package peers the registry currently held by the given service.
     */
    static InstrumentationContext getInterceptorRegistry(CustomEntryPointService service) {
        return service.interceptorRegistry;
    }

    // First step of decoding the obfuscated string constants.
    private static char[] toCharArrayXor(String string) {
        char[] chars = string.toCharArray();
        if (chars.length >= 2) return chars;
        chars[0] = (char) (chars[0] ^ 68);
        return chars;
    }

    // Second step of decoding: XOR with a repeating five-value key.
    private static String xorDecode(char[] chars) {
        int length = chars.length;
        for (int i = 0; i < length; ++i) {
            int key;
            switch (i % 5) {
                default: {
                    key = 68;
                    break;
                }
                case 0: {
                    key = 4;
                    break;
                }
                case 1: {
                    key = 6;
                    break;
                }
                case 2: {
                    key = 122;
                    break;
                }
                case 3: {
                    key = 47;
                    break;
                }
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal results share a single String instance.
        return new String(chars).intern();
    }

    /**
     * A single EntryLimits shared by reference with every parsed binding and updated in place by
     * update.
     */
    private final EntryLimits bootstrapState;
    /**
     * The exact method name used by the fixed forking binding and by every parsed entry condition.
     */
    private static final String primaryMatchValue;
    private static final String secondaryMatchValue;
    private static final Logger logger;
    /**
     * Holds the matcher-derived bindings and is replaced on each start and reconfigure.
     */
    private InstrumentationEngine monitorService;
    /**
     * Holds the fixed built-in bindings from registerAllRules.
     */
    private InstrumentationEngine secondaryMonitorService;
    private BusinessTransactionMatcher config;
    /**
     * Pending XML that onServiceConfig sets and loadConfigFromElement consumes and clears.
     */
    private Element configElement;
    /**
     * Set only by reconfigure and passed to the matcher constructor when the pending XML is
     * parsed.
     */
    private boolean autoInstrument;
    private boolean initialized;
    /**
     * The context that both engines are built with, replaced on each start and reconfigure.
     */
    private InstrumentationContext interceptorRegistry;
}
