/*
 * Wires the JMS interceptors into the bytecode instrumentation engine and keeps them in step with
 * configuration and class discovery. initialize must run before start: it stores the service
 * properties and registers for changes to the property that lists extra listener classes. start
 * builds an InstrumentationEngine. If the service or a match point is enabled, it binds the
 * interceptor classes, adds fixed rules, registers the configured classes and initializes snapshot
 * support. It then subscribes to two discovery keys in every case. onClassesDiscovered and
 * servicePropertyChanged add bindings later, for classes found at runtime or named in updated
 * configuration.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitorBase;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassListenerRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointRules;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import com.fenvetra.ee.util.string.StringUtils;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JmsInterceptorBinder extends TransactionMonitorBase implements ConfigurableService, ServicePropertyListener, ClassListenerRegistry.Listener {

    /**
     * Tags that mark the kind of JMS operation a ClassRuleSpec describes. The static block sets
     * them at class load.
     */
    public static final String queueMatchTag;
    public static final String topicMatchTag;
    public static final String defaultMatchTag;
    
    private static final Logger logger;
    /**
     * Holds the enabled flag. start checks it together with isMatchPointEnabled, while
     * registerConfiguredClasses checks it alone.
     */
    private final JmsTransactionService config;
    /**
     * Set in start. The discovery listeners are registered in start as well, so
     * onClassesDiscovered always sees it assigned.
     */
    private InstrumentationContext instrumenter;
    /**
     * Created in start. registerConfiguredClasses sends its batch of bindings through it, between
     * beginRegistration and commitRegistration.
     */
    private InstrumentationEngine classTransformer;
    /**
     * The property map taken in initialize. servicePropertyChanged writes the new class list into
     * it, and registerConfiguredClasses reads the list from it.
     */
    private Map<String, String> configProperties;
    
    public JmsInterceptorBinder(JmsTransactionService config) {
        this.config = config;
    }

    
    /**
     * Must come before start, because registerConfiguredClasses reads configProperties. The
     * listener is registered for the same property key that holds the class list.
     */
    public void initialize(ConfigData configData, IConfigManager configManager) {
        configProperties = configData.getProperties();
        configManager.registerConfigPropertyChangeListener(strings[14], strings[10], this);
    }

    
    /**
     * This binder makes no use of match-point configuration. Its bindings come from start, from
     * discovery and from property changes.
     */
    @Override
    public void configureMatchPoint(InstrumentationContext instrumenter, SnapshotContext snapshotContext,
            TransactionMatchPointConfig matchPointConfig, ServiceEndpointRules currentRules) {
        // do nothing
    }

    
    public void reset() {
        // nothing
    }

    
    /**
     * When detection is enabled, everything is registered and the labelled break skips the second
     * info message. When both the service and the match point are disabled, only that message is
     * logged and no interceptors are registered.
     */
    public void start(InstrumentationContext instrumenter, SnapshotContext snapshotContext) {
        boolean flag = AgentState.flag != 0;
        this.instrumenter = instrumenter;
        classTransformer = new InstrumentationEngine(logger, instrumenter);

        detection:
        {
            if (config.isEnabled() || isMatchPointEnabled()) {
                if (logger.isInfoEnabled()) {
                    logger.info(strings[7]);
                }
                registerInterceptors(instrumenter);
                registerConfiguredClasses();
                new JmsSnapshotInitializer(snapshotContext).initialize();
                if (!flag) {
                    break detection;
                }
            }
            if (logger.isInfoEnabled()) {
                logger.info(strings[8]);
            }
        }

        // The discovery listeners are added whether or not detection is enabled. The keys are the
        // same ones the first two exit rules carry in registerInterceptors.
        instrumenter.getClassListenerRegistry().addListener(strings[3], this);
        instrumenter.getClassListenerRegistry().addListener(strings[6], this);
        if (AgentState.counter != 0) {
            AgentState.flag = flag ? 0 : 1;
        }
    }

    /**
     * Spec with one entry under the default tag. The message-listener rules use it, and so does
     * each class taken from configuration or discovery.
     */
    private ClassRuleSpec newDefaultTagConfig() {
        return new ClassRuleSpec(defaultMatchTag, new String[]{strings[0]});
    }

    /**
     * Builds a new list on each call: the queue tag with one entry, and the topic tag with that
     * entry plus one more. Completion-listener rules and bindings use it.
     */
    private List<ClassRuleSpec> buildTagConfigs() {
        List<ClassRuleSpec> classRuleSpecs = new ArrayList<ClassRuleSpec>();
        classRuleSpecs.add(new ClassRuleSpec(queueMatchTag, new String[]{strings[0]}));
        classRuleSpecs.add(new ClassRuleSpec(topicMatchTag, new String[]{strings[0], strings[13]}));
        return classRuleSpecs;
    }

    /**
     * Default tag with two entries. Only the fourth exit rule in registerInterceptors uses it.
     */
    private ClassRuleSpec newPairTagConfig() {
        return new ClassRuleSpec(defaultMatchTag, new String[]{strings[0], strings[1]});
    }

    /**
     * Does nothing when the service itself is disabled, even if a match point turned detection on.
     * Each class named in the property gets a MethodMatcher binding to
     * JmsMessageListenerInterceptor. If a BciEngineException is thrown, it is logged and
     * commitRegistration is not reached.
     */
    private void registerConfiguredClasses() {
        boolean flag = AgentState.flag != 0;
        if (config.isEnabled()) {
            try {
                classTransformer.beginRegistration();

                List<String> profileClassNames = StringUtils.splitToList(configProperties.get(strings[10]));
                for (String className : profileClassNames) {
                    logger.info(strings[5] + className);
                    MethodMatcher mm = new MethodMatcher(className, newDefaultTagConfig());
                    InterceptorBinding ib = new InterceptorBinding(mm, JmsMessageListenerInterceptor.class);
                    classTransformer.addInterceptorBinding(ib);
                    if (flag) {
                        break;
                    }
                }

                classTransformer.commitRegistration();
            } catch (BciEngineException e) {
                e.log(logger, this.getClass().getSimpleName() + strings[9]);
            }
        }
    }

    /**
     * Each interceptor class is bound by name in InterceptorClassRegistryBoot before any rule
     * refers to it. The first two exit rules carry discovery keys, which tie them to the listeners
     * added in start. The later rules have no key.
     */
    private void registerInterceptors(InstrumentationContext instrumenter) {

        InterceptorClassRegistryBoot.bindClass(JmsMessageListenerInterceptor.class.getName(), JmsMessageListenerInterceptor.class);

        // Exit rule
        ExitRuleHandler jmsExitRule = new ExitRuleHandler(strings[15], newDefaultTagConfig());
        InterceptorBinding jmsExitRuleBinding = new InterceptorBinding(jmsExitRule, JmsMessageListenerInterceptor.class);
        jmsExitRuleBinding.setDiscoveryKey(strings[3]);
        instrumenter.getInstrumentationRegistry().addInterceptorBinding(jmsExitRuleBinding);


        // JMS Completion Handler
        InterceptorClassRegistryBoot.bindClass(JmsCompletionListenerInterceptor.class.getName(), JmsCompletionListenerInterceptor.class);

        // Exit rule
        ExitRuleHandler jcdExitRule = new ExitRuleHandler(strings[21], buildTagConfigs());
        InterceptorBinding jcdExitRuleBinding = new InterceptorBinding(jcdExitRule, JmsCompletionListenerInterceptor.class);
        jcdExitRuleBinding.setDiscoveryKey(strings[6]);
        instrumenter.getInstrumentationRegistry().addInterceptorBinding(jcdExitRuleBinding);

        logger.info(strings[17]);
        // Matches by name prefix instead of exact name, so one rule can cover a whole family of
        // classes.
        ExitRuleHandler ropExitRule = new ExitRuleHandler(new StringMatch(StringMatchType.STARTSWITH, strings[16]), newDefaultTagConfig());
        InterceptorBinding ropExitRuleBinding = new InterceptorBinding(ropExitRule, JmsMessageListenerInterceptor.class);

        instrumenter.getInstrumentationRegistry().addInterceptorBinding(ropExitRuleBinding);

        logger.info(strings[18]);

        // Binds one named class directly with a MethodMatcher rather than through an exit rule.
        MethodMatcher mm = new MethodMatcher(strings[19], newDefaultTagConfig());
        InterceptorBinding mmBinding = new InterceptorBinding(mm, JmsMessageListenerInterceptor.class);
        instrumenter.getInstrumentationRegistry().addInterceptorBinding(mmBinding);

        ExitRuleHandler messageIdExitRule = new ExitRuleHandler(strings[20], newPairTagConfig());
        InterceptorBinding messageIdExitRuleBinding = new InterceptorBinding(messageIdExitRule, JmsMessageListenerInterceptor.class);
        instrumenter.getInstrumentationRegistry().addInterceptorBinding(messageIdExitRuleBinding);
    }

    
    /**
     * Keys other than the two handled here are ignored. Each discovered class gets a binding and
     * is reinstrumented at once, so the binding reaches a class that has already been loaded. A
     * BciEngineException is logged and the loop goes on to the next class.
     */
    public void onClassesDiscovered(String key, Set<String> newValues) {
        boolean flag = AgentState.flag != 0;
        if (key.equals(strings[3])) {
            for (String className : newValues) {
                logger.info(strings[5] + className);
                ClassRuleSpec tagConfig = newDefaultTagConfig();
                MethodMatcher mm = new MethodMatcher(className, tagConfig);
                InterceptorBinding ib = new InterceptorBinding(mm, JmsMessageListenerInterceptor.class);
                instrumenter.getInstrumentationRegistry().addInterceptorBinding(ib);
                try {
                    instrumenter.reinstrumentClasses(new String[]{className});
                } catch (BciEngineException e) {
                    e.log(logger, this.getClass().getSimpleName() + strings[2]);
                }
                if (flag) {
                    break;
                }
            }
        }

        // Completion-listener classes each get a fresh buildTagConfigs list and are bound to
        // JmsCompletionListenerInterceptor instead of the message-listener interceptor.
        if (key.equals(strings[6])) {
            for (String className : newValues) {
                logger.info(strings[4] + className);
                InterceptorBinding ib = new InterceptorBinding(new MethodMatcher(className, buildTagConfigs()), JmsCompletionListenerInterceptor.class);
                instrumenter.getInstrumentationRegistry().addInterceptorBinding(ib);
                try {
                    instrumenter.reinstrumentClasses(new String[]{className});
                } catch (BciEngineException e) {
                    e.log(logger, this.getClass().getSimpleName() + strings[2]);
                }
                if (flag) {
                    break;
                }
            }
        }
    }

    
    /**
     * Every change is logged, but only the class-list property is acted on. The new value is
     * stored first so that registerConfiguredClasses reads it. Registration runs only while
     * AppAgentContext reports that it is not registered.
     */
    public void servicePropertyChanged(String service, String name, String value) {
        logger.info(strings[11] + name + strings[12] + value);
        if (name.equals(strings[10])) {
            configProperties.put(name, value);
            if (!AppAgentContext.getInstance().isRegistered()) {
                registerConfiguredClasses();
            }
        }
    }
    
    static {
        /*0*/queueMatchTag = decryptString(toDecodeBuffer(""));
        /*1*/topicMatchTag = decryptString(toDecodeBuffer(""));
        /*2*/defaultMatchTag = decryptString(toDecodeBuffer(""));
    };
    
    private static final String[] strings = { /*0*/decryptString(toDecodeBuffer("")), /*1*/decryptString(toDecodeBuffer("")), /*2*/decryptString(toDecodeBuffer("")), /*3*/decryptString(toDecodeBuffer("")), /*4*/decryptString(toDecodeBuffer("")), /*5*/decryptString(toDecodeBuffer("")), /*6*/decryptString(toDecodeBuffer("")), /*7*/decryptString(toDecodeBuffer("")), /*8*/decryptString(toDecodeBuffer("")), /*9*/decryptString(toDecodeBuffer("")), /*10*/decryptString(toDecodeBuffer("")), /*11*/decryptString(toDecodeBuffer("")), /*12*/decryptString(toDecodeBuffer("")), /*13*/decryptString(toDecodeBuffer("")), /*14*/decryptString(toDecodeBuffer("")), /*15*/decryptString(toDecodeBuffer("")), /*16*/decryptString(toDecodeBuffer("")), /*17*/decryptString(toDecodeBuffer("")), /*18*/decryptString(toDecodeBuffer("")), /*19*/decryptString(toDecodeBuffer("")), /*20*/decryptString(toDecodeBuffer("")), /*21*/decryptString(toDecodeBuffer("")) };
    static {
        /*22*/logger = Logger.getLogger(decryptString(toDecodeBuffer("")));
    };

    private static char[] toDecodeBuffer(String str) {
        char ac[] = str.toCharArray();
        if (ac.length < 2)
            ac[0] = (char) (ac[0] ^ 16);
        return ac;
    }

    private static String decryptString(char ac[]) {
        byte byte0 = 5;
        for (int i = 0; i < ac.length; i++) {
            int j = 16;
            byte byte1 = (byte) (i % byte0);

            switch (byte1) {
            case 0:
                j = 64;
                break;
            case 1:
                j = 103;
                break;
            case 2:
                j = 86;
                break;
            case 3:
                j = 1;
                break;
            }
            ac[i] = (char) (ac[i] ^ j);
        }

        return (new String(ac)).intern();
    }
}
