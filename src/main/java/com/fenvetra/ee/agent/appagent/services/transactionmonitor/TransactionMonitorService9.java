/*
 * Installs and refreshes bytecode-interceptor bindings for transaction entry points. The
 * constructor binds two interceptor classes by name, listens for class discovery under one service
 * key and observes the transaction monitor service. Observer updates, reset and discovered entry
 * points all call applyState. It opens a registration on the InstrumentationEngine and adds fixed
 * servlet, exit, async and Spring rule bindings plus one binding per discovered method name, or
 * clears the bindings when monitoring, endpoints and match points are all off, then commits.
 * Endpoint rules and match-point config are volatile fields set from outside, and while active
 * they keep bindings in place.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassListenerRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule2;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitorBase;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.ServletCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.ServletTransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointRules;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

public class TransactionMonitorService9 extends TransactionMonitorBase implements ClassListenerRegistry.Listener, Observer {
    private static final Logger LOGGER;
    public static final String ENTRY_CALL_NAME;
    public static final String ENTRY_CLASS_NAME;
    public static final String EXIT_CLASS_NAME;
    public static final ClassRuleSpec ENTRY_RULE;
    public static final ClassRuleSpec EXIT_RULE;
    public static final String SERVLET_ENTRY_NAME;
    public static final String ASYNC_EXIT_NAME;
    public static final String ASYNC_ENTRY_NAME;
    public static final String SERVICE_ID_KEY;
    public static final String SESSION_TYPE;
    public static final String ATTR_NAME_A;
    public static final String ATTR_NAME_B;
    public static final ClassRuleSpec SESSION_RULE;
    public static final String CALL_TYPE_NAME;
    public static final String ASYNC_CALL_NAME;
    /**
     * Engine supplied at construction; it provides the listener registry and is the target of
     * interceptorRegistry.
     */
    private InstrumentationContext bciAgent;
    private final AbstractTransactionService observable;
    /**
     * Last enabled state applied; applyState compares against it to detect a change.
     */
    private boolean enabled;
    /**
     * Set after the first pass through registration.
     */
    private boolean initialized;
    private final InstrumentationEngine interceptorRegistry;
    /**
     * Method names gathered from discovery callbacks. This class only adds to the set, so every
     * later applyState rebinds all names seen so far.
     */
    private final Set<String> pendingEntryPoints;
    private static final String[] encodedStrings;
    /**
     * Volatile so values set from another thread are seen by applyState.
     */
    private volatile ServiceEndpointRules endpoints;
    private volatile TransactionMatchPointConfig matchPointConfig4;
    
    public TransactionMonitorService9(final InstrumentationContext engine, final AbstractTransactionService transactionMonitorService) {
        final boolean bl = AgentState.flowFlag != 0;
        this.bciAgent = engine;
        // Interceptor classes are bound by name in the constructor, before applyState can create
        // any binding that refers to them.
        InterceptorClassRegistryBoot.bindClass(SpringControllerInterceptor.class.getName(), SpringControllerInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(AsyncProcessingInterceptor.class.getName(), AsyncProcessingInterceptor.class);
        // Registers under encodedStrings[3], the same key onClassesDiscovered checks and the
        // bindings carry as their discovery key, so discovered classes are reported back here.
        this.bciAgent.getClassListenerRegistry().addListener(TransactionMonitorService9.encodedStrings[3], this);
        this.observable = transactionMonitorService;
        this.interceptorRegistry = new InstrumentationEngine(TransactionMonitorService9.LOGGER, this.bciAgent);
        this.pendingEntryPoints = new HashSet<String>();
        // From this point the service's notifications reach update, which may run applyState.
        transactionMonitorService.addObserver(this);
        if (bl) {
            ++AgentState.flowCounter;
        }
    }
    
    @Override
    public void initialize(final ConfigData config, final IConfigManager configMgr) {
    }
    
    @Override
    public void configureMatchPoint(final InstrumentationContext engine, final SnapshotContext cxt, final TransactionMatchPointConfig transactionRules, final ServiceEndpointRules serviceEndpoints) {
    }
    
    @Override
    public void reset() {
        // Reapplies the service's current active state without forcing. If that state is
        // unchanged, bindings are rebuilt only while endpoints or match points are active.
        this.applyState(this.observable.isActive(), false);
    }
    
    // Re-registers the interceptor bindings whenever the enabled state or rule sources change.
    private synchronized void applyState(final boolean txMonEnabled, final boolean forceApply) {
        final boolean bl = AgentState.flowFlag != 0;
        // Proceeds when the state flips, when forced while enabled, or whenever endpoints or match
        // points are active. For example, enabled true with no force and no rules skips; a change
        // from false to true proceeds.
        if (txMonEnabled != this.enabled || (txMonEnabled && forceApply) || this.hasActiveEndpoints() || this.isMatchPointEnabled()) {
            // Stored before registration starts, so a BciEngineException later still leaves the
            // new state recorded.
            this.enabled = txMonEnabled;
            // Turning off while no bindings exist and no rules are active leaves the engine
            // untouched.
            if (txMonEnabled || this.interceptorRegistry.getBindings().size() > 0 || this.hasActiveEndpoints() || this.isMatchPointEnabled()) {
                try {
                    // Every pass begins a registration before changing bindings and commits at the
                    // end.
                    if (!this.initialized) {
                        this.interceptorRegistry.beginRegistration();
                        if (bl) {
                            this.interceptorRegistry.beginRegistration();
                        }
                    }
                    else {
                        this.interceptorRegistry.beginRegistration();
                    }
                    // Any one of the three sources keeps the full binding set. Only when all three
                    // are off are the bindings cleared.
                    if (txMonEnabled || this.hasActiveEndpoints() || this.isMatchPointEnabled()) {
                        TransactionMonitorService9.LOGGER.info(TransactionMonitorService9.encodedStrings[0]);
                        final ClassMatchRule2 classRule = new ClassMatchRule2(TransactionMonitorService9.SERVLET_ENTRY_NAME, TransactionMonitorService9.SESSION_RULE);
                        final InterceptorBinding p = new InterceptorBinding(classRule, SpringControllerInterceptor.class);
                        // The discovery key ties the resulting class discoveries back to
                        // onClassesDiscovered.
                        p.setDiscoveryKey(TransactionMonitorService9.encodedStrings[3]);
                        this.interceptorRegistry.addInterceptorBinding(p);
                        final ExitRuleHandler exitCallRule = new ExitRuleHandler(TransactionMonitorService9.ASYNC_EXIT_NAME, TransactionMonitorService9.SESSION_RULE);
                        final InterceptorBinding exitBinding = new InterceptorBinding(exitCallRule, SpringControllerInterceptor.class);
                        exitBinding.setDiscoveryKey(TransactionMonitorService9.encodedStrings[3]);
                        this.interceptorRegistry.addInterceptorBinding(exitBinding);
                        // The async begin matcher requires exactly one parameter type.
                        final String[] beginSpec = { TransactionMonitorService9.CALL_TYPE_NAME };
                        final MethodMatcher asyncProcBegin = new MethodMatcher(TransactionMonitorService9.ASYNC_ENTRY_NAME, beginSpec);
                        final InterceptorBinding asyncBegin = new InterceptorBinding(asyncProcBegin, AsyncProcessingInterceptor.class);
                        this.interceptorRegistry.addInterceptorBinding(asyncBegin);
                        this.registerSpringRules(this.interceptorRegistry);
                        // One binding per discovered name, each using SESSION_RULE and
                        // SpringControllerInterceptor. HashSet order is unspecified, so the order
                        // of these bindings may vary.
                        for (final String methodName : this.pendingEntryPoints) {
                            TransactionMonitorService9.LOGGER.info(TransactionMonitorService9.encodedStrings[2] + methodName);
                            final MethodMatcher matcher = new MethodMatcher(methodName, TransactionMonitorService9.SESSION_RULE);
                            final InterceptorBinding entryPoint = new InterceptorBinding(matcher, SpringControllerInterceptor.class);
                            this.interceptorRegistry.addInterceptorBinding(entryPoint);
                            if (bl) {
                                break;
                            }
                        }
                        if (bl) {
                            this.interceptorRegistry.getBindings().clear();
                            TransactionMonitorService9.LOGGER.info(TransactionMonitorService9.encodedStrings[4]);
                        }
                    }
                    else {
                        // With monitoring, endpoints and match points all off, the existing
                        // bindings are cleared and the commit applies the empty set.
                        this.interceptorRegistry.getBindings().clear();
                        TransactionMonitorService9.LOGGER.info(TransactionMonitorService9.encodedStrings[4]);
                    }
                    // Marked initialized before the commit, so a failing commit still counts as
                    // initialized on the next pass.
                    this.initialized = true;
                    this.interceptorRegistry.commitRegistration();
                }
                catch (BciEngineException e) {
                    e.log(TransactionMonitorService9.LOGGER, this.getClass().getSimpleName() + TransactionMonitorService9.encodedStrings[1]);
                }
            }
        }
    }
    
    /**
     * Adds a class rule and a method matcher on the same name, each with the entry and exit rule
     * specs, both bound to ServletCallInterceptor.
     */
    private void registerSpringRules(final InstrumentationEngine interceptorRegistry) {
        final List<ClassRuleSpec> list = new ArrayList<ClassRuleSpec>(2);
        list.add(TransactionMonitorService9.ENTRY_RULE);
        list.add(TransactionMonitorService9.EXIT_RULE);
        final ClassMatchRule2 classRule = new ClassMatchRule2(TransactionMonitorService9.ENTRY_CALL_NAME, list);
        interceptorRegistry.addInterceptorBinding(new InterceptorBinding(classRule, ServletCallInterceptor.class));
        final MethodMatcher matcher = new MethodMatcher(TransactionMonitorService9.ENTRY_CALL_NAME, list);
        interceptorRegistry.addInterceptorBinding(new InterceptorBinding(matcher, ServletCallInterceptor.class));
    }
    
    @Override
    public synchronized void onClassesDiscovered(final String serviceId, final Set<String> entryPoints) {
        // Other service IDs, a null set and an empty set are ignored.
        if (serviceId.equals(TransactionMonitorService9.encodedStrings[3]) && entryPoints != null && entryPoints.size() > 0) {
            this.pendingEntryPoints.addAll(entryPoints);
            // Forced so the new names get bound even though the enabled state is unchanged; this
            // happens only while enabled or while endpoints or match points are active.
            this.applyState(this.enabled, true);
        }
    }
    
    @Override
    public void update(final Observable arg0, final Object arg1) {
        try {
            // arg1 must be an AbstractTransactionService. Any other argument throws
            // ClassCastException, which is caught and logged below.
            this.applyState(((AbstractTransactionService)arg1).isActive(), false);
        }
        catch (Throwable e) {
            TransactionMonitorService9.LOGGER.error(e.toString(), e);
        }
    }
    
    public TransactionMatchPointConfig getMatchPointConfig2() {
        return this.matchPointConfig4;
    }
    
    public void setMatchPointConfig(final TransactionMatchPointConfig matchPointConfig) {
        this.matchPointConfig4 = matchPointConfig;
    }
    
    public ServiceEndpointRules getEndpoints() {
        return this.endpoints;
    }
    
    public void setEndpoints(final ServiceEndpointRules endpoints) {
        this.endpoints = endpoints;
    }
    
    private boolean hasActiveEndpoints() {
        // A null rule set counts as inactive.
        return null != this.endpoints && this.endpoints.isAnyRuleEnabled();
    }
    
    private static char[] toXorChars(final String string) {
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= '[';
        }
        return chars;
    }
    
    // XORs each character with a five-value repeating key.
    private static String decodeString(final char[] chars) {
        int length;
        final char[] array;
        final char[] charArray = array = chars;
        for (int i = 0; (length = charArray.length) > i; ++i) {
            final int n = i;
            array[n] ^= switch (i % 5) {
                case 0 -> '\r';
                case 1 -> 'B';
                case 2 -> 'I';
                case 3 -> 'i';
                default -> '[';
            };
        }
        return new String(chars).intern();
    }
    
    static {
        // Holds seven strings: 0 and 4 are log messages, 1 is a log suffix, 2 is a per-method log
        // prefix, 3 is the service key, and 5 and 6 are used in the rule specs below.
        final String[] strings = new String[7];
        ATTR_NAME_A = decodeString(toXorChars(""));
        SERVLET_ENTRY_NAME = decodeString(toXorChars(""));
        ASYNC_ENTRY_NAME = decodeString(toXorChars(""));
        EXIT_CLASS_NAME = decodeString(toXorChars(""));
        ASYNC_EXIT_NAME = decodeString(toXorChars(""));
        CALL_TYPE_NAME = decodeString(toXorChars(""));
        SESSION_TYPE = decodeString(toXorChars(""));
        ATTR_NAME_B = decodeString(toXorChars(""));
        SERVICE_ID_KEY = decodeString(toXorChars(""));
        ENTRY_CLASS_NAME = decodeString(toXorChars(""));
        ASYNC_CALL_NAME = decodeString(toXorChars(""));
        ENTRY_CALL_NAME = decodeString(toXorChars(""));
        strings[0] = decodeString(toXorChars(""));
        strings[1] = decodeString(toXorChars(""));
        strings[2] = decodeString(toXorChars(""));
        strings[3] = decodeString(toXorChars(""));
        strings[4] = decodeString(toXorChars(""));
        strings[5] = decodeString(toXorChars(""));
        strings[6] = decodeString(toXorChars(""));
        encodedStrings = strings;
        LOGGER = Logger.getLogger(decodeString(toXorChars("")));
        // These must come after encodedStrings is assigned, since ENTRY_RULE and EXIT_RULE both
        // read index 6 and share ServletTransactionMonitor.RULE_OPTION.
        ENTRY_RULE = new ClassRuleSpec(TransactionMonitorService9.ENTRY_CLASS_NAME, TransactionMonitorService9.encodedStrings[6], ServletTransactionMonitor.RULE_OPTION);
        EXIT_RULE = new ClassRuleSpec(TransactionMonitorService9.EXIT_CLASS_NAME, TransactionMonitorService9.encodedStrings[6], ServletTransactionMonitor.RULE_OPTION);
        SESSION_RULE = new ClassRuleSpec(TransactionMonitorService9.SESSION_TYPE, TransactionMonitorService9.encodedStrings[5]);
        // SESSION_RULE is modified here to add two parameter types, and that one instance is
        // shared by every binding that uses it.
        TransactionMonitorService9.SESSION_RULE.addParameterType(TransactionMonitorService9.ATTR_NAME_A);
        TransactionMonitorService9.SESSION_RULE.addParameterType(TransactionMonitorService9.ATTR_NAME_B);
    }
}
