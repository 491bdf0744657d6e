/*
 * Manages instrumentation for transaction match points. The required call order is initialize
 * (stores properties and subscribes to four property names), then configureMatchPoint (creates the
 * engines and helpers and binds the two interceptor classes), then start. After start, property
 * changes, Observable notifications and added name patterns lead to the synchronized
 * applyRegistration. That method either adds one ServiceEntryInterceptor binding per name pattern
 * or clears the bindings, then commits. All pattern bindings share one RateLimiter whose limits
 * come from properties.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.RateLimiter;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitorBase;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointRules;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * Registers the interceptors for the configured match points and keeps them in line with property changes.
 *
 */
public class TransactionMatchPointService extends TransactionMonitorBase implements ServicePropertyListener, Observer {

    public static final String patternsPropertyKey;
    private static final Logger logger;
    public static final String entryClassName;
    public static final String entryMethodName;
    /** The service properties */
    private Map<String, String> properties;
    /**
     * Engine for the pattern-based ServiceEntryInterceptor bindings. It stays null until
     * configureMatchPoint, and update returns early while it is null.
     */
    private InstrumentationEngine interceptorRegistration;

    private volatile TransactionMatchPointConfig matchPointConfig;

    private volatile ServiceEndpointRules endpointMonitor;

    private TransactionMonitorRegistrar2 dynamicConfig;


    /**
     * Separate engine, used only by registerEntryInterceptor for the single SpringBeanInterceptor
     * binding, so that commit is independent of the pattern bindings.
     */
    private InstrumentationEngine bootRegistration;

    private TransactionMonitorRegistrar propertyRegistry;

    private TransactionMonitorService9 matchPointManager;

    /** The state source of this monitor */
    private AbstractTransactionService stateSource;

    /** true if interceptor registered */
    private boolean registered;

    /** The last registration state, saved for update */
    private boolean enabledState;

    /** The name patterns to register */
    private Set<String> namePatterns;

    /** The interceptor rate limit */
    private RateLimiter rateLimiter;

    /**
     * Initial rate limits, later replaced by parsed property values; the current value is passed
     * as the fallback to StringUtils.parseInt.
     */
    private volatile int maxItems = 200;
    private volatile int batchSize = 50;

    /** The service constructor */
    TransactionMatchPointService(AbstractTransactionService stateSource) {
        this.stateSource = stateSource;
        namePatterns = new HashSet<>();
        // Built with the defaults 200 and 50. Later changes go through setters on this same
        // instance, which every pattern binding is given.
        rateLimiter = new RateLimiter(maxItems, batchSize);
    }

    /** Load the properties and listen for property changes */
    public void initialize(ConfigData configData, IConfigManager manager) {
        // The same map is read by reset and written by servicePropertyChanged.
        this.properties = configData.getProperties();
        // Subscribes this object to four property names under one bean name; changes arrive in
        // servicePropertyChanged.
        manager.registerConfigPropertyChangeListener(decodedStrings[8], new String[] {
                decodedStrings[7],
                decodedStrings[2],
                decodedStrings[4],
                decodedStrings[3]
        }, this);
    }

    /** Initialize service components */
    public void configureMatchPoint(InstrumentationContext ctx, SnapshotContext snapshotContext,
                           TransactionMatchPointConfig matchPointConfig, ServiceEndpointRules endpointRules) {
        this.matchPointConfig = matchPointConfig;
        this.endpointMonitor = endpointRules;
        this.interceptorRegistration = new InstrumentationEngine(logger, ctx);
        this.dynamicConfig = new TransactionMonitorRegistrar2(ctx);
        this.propertyRegistry = new TransactionMonitorRegistrar(ctx);
        matchPointManager = new TransactionMonitorService9(ctx, stateSource);
        matchPointManager.setMatchPointConfig(this.matchPointConfig);
        // The manager gets the same config and rules; setMatchPointConfig and setEndpointMonitor
        // keep it in step afterward.
        matchPointManager.setEndpoints(endpointRules);

        // Both interceptor classes are bound by name before start registers bindings that use
        // them.
        InterceptorClassRegistryBoot.bindClass(ServiceEntryInterceptor.class.getName(),
                                               ServiceEntryInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(SpringBeanInterceptor.class.getName(),
                                               SpringBeanInterceptor.class);
        bootRegistration = new InstrumentationEngine(logger, ctx);
    }

    @Override
    public void applyConfig(TransactionMatchPointConfig config) {
        // The base applies the config first, then the manager.
        super.applyConfig(config);
        matchPointManager.applyConfig(config);
    }

    /** Start the monitor */
    public void start() {
        // Commits the fixed entry binding first, then lets reset add pattern bindings, then runs
        // the registrar's instrumentation and the manager's reset.
        registerEntryInterceptor();
        reset();
        dynamicConfig.registerInstrumentation();
        matchPointManager.reset();
        propertyRegistry.start();
    }

    private void registerEntryInterceptor() {
        try {
            bootRegistration.beginRegistration();
            MethodMatcher entrymatcher = new MethodMatcher(entryClassName, new StringMatch(StringMatchType
                                                                                           .EQUALS, entryMethodName));
            InterceptorBinding springBinding = new InterceptorBinding(entrymatcher,
                                                                       SpringBeanInterceptor.class);
            bootRegistration.addInterceptorBinding(springBinding);
            bootRegistration.commitRegistration();
        } catch (BciEngineException e) {
            // An engine failure is only logged, and start goes on with its remaining steps.
            logger.error(e.getMessage(), e);
        }
    }

    public void reset() {
        // Does nothing unless the config is enabled, an endpoint rule is enabled or the base
        // reports match points enabled. A null matchPointConfig throws NullPointerException here.
        if (matchPointConfig.isEnabled() || (endpointMonitor != null && endpointMonitor
                .isAnyRuleEnabled()) || isMatchPointEnabled()) {
            // Patterns from both keys are merged into the set, keeping earlier entries, so reset
            // only grows the set and duplicates collapse.
            namePatterns.addAll(StringUtils.splitToList(properties.get(patternsPropertyKey)));
            namePatterns.addAll(StringUtils.splitToList(properties
                                                                       .get(decodedStrings[7])));
            maxItems = StringUtils.parseInt(properties.get(decodedStrings[4]), maxItems);
            batchSize = StringUtils.parseInt(properties.get(decodedStrings[3]), batchSize);
            rateLimiter.setMaxItems(maxItems);
            rateLimiter.setBatchSize(batchSize);

            // Forces an update, using the state source's current activity as the requested state.
            applyRegistration(stateSource.isActive(), true);
        }
    }

    /** Apply a changed service property. */
    public void servicePropertyChanged(String bean, String name, String value) {
        // Logs every change, including names this method then ignores.
        logger.info(decodedStrings[5] + name + decodedStrings[6] + value);

        // The value is stored in the map, but reset only re-reads it while the agent context is
        // not registered.
        if (decodedStrings[7].equals(name) ) {
            properties.put(name, value);

            if (!AppAgentContext.getInstance().isRegistered()) {
                reset();
            }
        } else {
            if (decodedStrings[2].equals(name)) {
                // Before configureMatchPoint the registrar does not exist, so the value goes into
                // TransactionMonitorRegistrar2's static field instead.
                if (dynamicConfig != null) {
                    dynamicConfig.registerRules(value);
                } else {
                    TransactionMonitorRegistrar2.configuredClassName = value;
                }
            } else {
                // Rate limit changes update the shared limiter in place, without re-registering.
                if (decodedStrings[4].equals(name) && rateLimiter != null) {
                    maxItems = StringUtils.parseInt(value, maxItems);
                    rateLimiter.setMaxItems(maxItems);
                } else {
                    if (decodedStrings[3].equals(name) && rateLimiter != null) {
                        batchSize = StringUtils.parseInt(value, batchSize);
                        rateLimiter.setBatchSize(batchSize);
                    }
                }
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (interceptorRegistration == null) {
            return;
        }

        try {
            // Any argument that is not an AbstractTransactionService throws ClassCastException,
            // which the catch logs.
            AbstractTransactionService t = (AbstractTransactionService)arg;

            // With doUpdate false, work happens only when the state flips or an endpoint or match
            // point is enabled.
            applyRegistration(t.isActive() || hasActiveEndpoint(), false);
        } catch (Throwable e) {
            logger.error(e.toString(), e);
        }
    }

    /** Add name and apply registration */
    public synchronized void addNamePattern(String pattern) {
        // A duplicate pattern leaves the set unchanged but still re-registers. New patterns are
        // bound right away only if enabledState is true or an endpoint or match point is enabled.
        namePatterns.add(pattern);
        applyRegistration(enabledState, true);
    }


    /** Set match point configuration */
    public void setMatchPointConfig(TransactionMatchPointConfig config) {
        // Only stores and forwards the config; bindings are not rebuilt here.
        this.matchPointConfig = config;
        matchPointManager.setMatchPointConfig(config);
    }

    /** Set endpoint configuration */

    public void setEndpointMonitor(ServiceEndpointRules serviceEndpointRules) {
        this.endpointMonitor = serviceEndpointRules;
        matchPointManager.setEndpoints(serviceEndpointRules);
    }


    /** Check if any endpoint configuration active */
    private boolean hasActiveEndpoint() {
        return null != endpointMonitor && endpointMonitor.isAnyRuleEnabled();
    }

    /** Attach or detach interceptor to transaction matchpoints as required */
    private synchronized void applyRegistration(boolean requestedState, boolean doUpdate) {
        // Proceeds when the state changes, when an update is forced while enabling, or whenever an
        // endpoint or match point is enabled. Example: with enabledState true, update reporting
        // active with doUpdate false, and nothing else enabled, the method does nothing.
        if (requestedState != enabledState || (doUpdate && requestedState) || hasActiveEndpoint() ||
            isMatchPointEnabled()) {
            enabledState = requestedState;

            // Disabling when there are no bindings and nothing else is enabled skips the engine
            // entirely.
            if (requestedState || interceptorRegistration.getBindings().size() > 0 || hasActiveEndpoint()
                ||
                isMatchPointEnabled()) {
                try {
                    // The first pass begins a fresh registration; later passes resume the
                    // committed rule set.
                    if (!registered) {
                        interceptorRegistration.beginRegistration();
                    } else {
                        interceptorRegistration.resumeRuleSet();
                    }

                    // On enabling, each pattern gets a binding with the shared limiter. On
                    // disabling, all bindings are cleared and the empty set is committed.
                    if (requestedState || hasActiveEndpoint() || isMatchPointEnabled()) {
                        for (String namePattern : namePatterns) {
                            if (logger.isDebugEnabled()) {
                                logger.debug(decodedStrings[0] + namePattern + "");
                            }

                            MethodMatcher matcher = new MethodMatcher(namePattern,
                                                                      SpringBeanInterceptor.helper);
                            InterceptorBinding instrumentation = new InterceptorBinding(matcher,
                                                                                         ServiceEntryInterceptor.class);
                            instrumentation.setRateLimiter(rateLimiter);
                            interceptorRegistration.addInterceptorBinding(instrumentation);
                        }
                    } else {
                        interceptorRegistration.getBindings().clear();
                    }

                    // Set before the commit, so later passes take the resume path even if this
                    // commit fails.
                    registered = true;
                    interceptorRegistration.commitRegistration();
                } catch (BciEngineException e) {
                    // Engine failures are logged through the exception itself, prefixed with this
                    // class's simple name.
                    e.log(logger, getClass().getSimpleName() + decodedStrings[1]);
                }
            }
        }
    }


    private static final String[] decodedStrings;

    /**
     * An in-place XOR with a mask chosen by index modulo 5, then intern. Running it twice restores
     * the buffer.
     */
    private static String xorDecode(char[] buffer) {
        for (int index = 0, len = buffer.length; index < len; index++) {
            int mask;
            switch (index % 5) {
                case 0: mask = 0x7A; break;
                case 1: mask = 0x19; break;
                case 2: mask = 0x2C; break;
                case 3: mask = 0x3B; break;
                case 4: mask = 0x73; break;
                default:
                    mask = '\0';
            }

            buffer[index] ^= mask;
        }
        return new String(buffer).intern();
    }

    /**
     * A one-char input gets an extra XOR on its single element.
     */
    private static char[] toXorChars(String s) {
        char[] out = s.toCharArray();
        if (out.length < 2) {
            out[0] ^= 0x73;
        }
        return out;
    }

    static {
        // The public keys and names are set before decodedStrings, and the logger is created last.
        patternsPropertyKey = xorDecode(toXorChars(""));
        entryClassName = xorDecode(toXorChars(""));
        entryMethodName = xorDecode(toXorChars(""));
        decodedStrings = new String[]{
                xorDecode(toXorChars("")),

                xorDecode(toXorChars("")),

                xorDecode(toXorChars("")),

                xorDecode(toXorChars("")),

                xorDecode(toXorChars("")),

                xorDecode(toXorChars("")),

                xorDecode(toXorChars("")),

                xorDecode(toXorChars("")),

                xorDecode(toXorChars(""))
        };
        logger = Logger.getLogger(xorDecode(toXorChars("")));
    }

}
