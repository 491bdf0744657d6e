/*
 * Builds and maintains the groups of bytecode interceptors used for transaction monitoring, and
 * rebuilds them when the agent configuration changes. The calls must come in order: initialize
 * reads properties and entry limits and subscribes to property changes. configureMatchPoint then
 * stores the instrumentation context, binds the interceptor classes, joins class discovery and
 * creates one InstrumentationEngine per group. After that, reset installs every group.
 * servicePropertyChanged updates the shared name lists, counts and limits. onClassesDiscovered
 * adds a binding per discovered class and reinstruments that class at once.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule2;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassListenerRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryLimits;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitorBase;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi.WLSIIOPServerCorrelationInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointRules;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Registered both as a class-discovery listener under stringTable[20] and as a property-change
 * listener, so callbacks may arrive after configureMatchPoint from whatever thread raises them.
 */
public class TransactionMonitor2 extends TransactionMonitorBase
                                 implements ClassListenerRegistry.Listener,
                                            ServicePropertyListener  {
    /**
     * Key into properties whose value, split into names, adds method rules to the property
     * interceptor group alongside stringTable[11].
     */
    public static final String defaultConfigKey;
    /**
     * Method name for the single RMI rule, narrowed further by the ClassRuleSpec built in
     * installRmiInterceptors.
     */
    private static final String rmiMethodName;
    /**
     * Shared table indexed by fixed positions for rule names, property names, the discovery key
     * and log text; index 20 is the key that links the listener registration, the name bindings
     * and onClassesDiscovered.
     */
    private static final String[] stringTable;
    private static final Logger log;
    /**
     * Plain MethodFilter, used only by registerStaticRules, whereas every TransactionInterceptor
     * binding uses defaultStrategy.
     */
    public static final MethodFilter noOpStrategy;
    public static final MethodFilter defaultStrategy;

    /**
     * Five argument type names handed to ClassRuleSpec so the RMI rule matches one overload of
     * rmiMethodName.
     */
    private static final String[] rmiArgTypes;

    /**
     * Null until configureMatchPoint runs; every install method and onClassesDiscovered
     * dereference it, so that call must come first.
     */
    private InstrumentationContext agentContext;
    private SnapshotContext snapshotCollector;

    /**
     * Taken from ConfigData in initialize and written back in servicePropertyChanged, so a later
     * installPropertyInterceptors reads the new value.
     */
    private Map<String, String> properties;
    /**
     * Each group gets its own engine, so one group can be rebuilt through begin/commit without
     * touching the others.
     */
    private InstrumentationEngine propertyInterceptors;

    /**
     * Volatile because the setters may replace it while reset or installPropertyInterceptors reads
     * it; it must be non-null before reset, which calls isEnabled on it with no null check.
     */
    private volatile TransactionMatchPointConfig matchPointConfig3;
    private volatile ServiceEndpointRules serviceEndpoints;

    private InstrumentationEngine mainInterceptors;
    private InstrumentationEngine nameInterceptors;
    private InstrumentationEngine packageInterceptors;
    private InstrumentationEngine rmiInterceptors;

    /**
     * Ignored Class Names
     */
    private final AtomicReference<List<String>> ignoredClassNames = new AtomicReference<List<String>>(Collections.EMPTY_LIST);

    /**
     * Tracked Class
     */
    private final AtomicReference<List<String>> trackedNames = new AtomicReference<List<String>>(Arrays.asList(stringTable[28], stringTable[26], stringTable[27]));

    /**
     * Maximum Recorded Count
     */
    private volatile int maxRecordCount;

    /**
     * Maximum Depth Count
     */
    private volatile int maxDepthCount;

    /**
     * One EntryLimits instance passed to every binding created here; property changes update this
     * instance in place rather than building a new one.
     */
    private EntryLimits limits;
    static {
    	// Fills 35 table slots, each through the same two-step char transform, and publishes the
    	// array only once every slot is set.
    	String[] strings = new String[35];
    	defaultConfigKey = fromXorChars(toXorChars(""));
        rmiMethodName = fromXorChars(toXorChars(""));
        strings[0] = fromXorChars(toXorChars(""));
        strings[1] = fromXorChars(toXorChars(""));
        strings[2] = fromXorChars(toXorChars(""));
        strings[3] = fromXorChars(toXorChars(""));
        strings[4] = fromXorChars(toXorChars(""));
        strings[5] = fromXorChars(toXorChars(""));
        strings[6] = fromXorChars(toXorChars(""));
        strings[7] = fromXorChars(toXorChars(""));
        strings[8] = fromXorChars(toXorChars(""));
        strings[9] = fromXorChars(toXorChars(""));
        strings[10] = fromXorChars(toXorChars(""));
        strings[11] = fromXorChars(toXorChars(""));
        strings[12] = fromXorChars(toXorChars(""));
        strings[13] = fromXorChars(toXorChars(""));
        strings[14] = fromXorChars(toXorChars(""));
        strings[15] = fromXorChars(toXorChars(""));
        strings[16] = fromXorChars(toXorChars(""));
        strings[17] = fromXorChars(toXorChars(""));
        strings[18] = fromXorChars(toXorChars(""));
        strings[19] = fromXorChars(toXorChars(""));
        strings[20] = fromXorChars(toXorChars(""));
        strings[21] = fromXorChars(toXorChars(""));
        strings[22] = fromXorChars(toXorChars(""));
        strings[23] = fromXorChars(toXorChars(""));
        strings[24] = fromXorChars(toXorChars(""));
        strings[25] = fromXorChars(toXorChars(""));
        strings[26] = fromXorChars(toXorChars(""));
        strings[27] = fromXorChars(toXorChars(""));
        strings[28] = fromXorChars(toXorChars(""));
        strings[29] = fromXorChars(toXorChars(""));
        strings[30] = fromXorChars(toXorChars(""));
        strings[31] = fromXorChars(toXorChars(""));
        strings[32] = fromXorChars(toXorChars(""));
        strings[33] = fromXorChars(toXorChars(""));
        strings[34] = fromXorChars(toXorChars(""));
        stringTable = strings;

        // Logger name comes from the same transform as the table entries.
        log = Logger.getLogger(fromXorChars(toXorChars("")));

        noOpStrategy = new MethodFilter();
        defaultStrategy = new DefaultInterceptorFactory();

        // Exactly five entries, matching the argument list of the RMI method rule.
        rmiArgTypes = new String[]{fromXorChars(toXorChars("")),
                                    fromXorChars(toXorChars("")),
                                    fromXorChars(toXorChars("")),
                                    fromXorChars(toXorChars("")),
                                    fromXorChars(toXorChars("")) };
    }


    public TransactionMonitor2() {

    }

    /**
     * Must run before configureMatchPoint and reset, because the install methods read properties
     * and limits.
     */
    @Override
    public void initialize(ConfigData config, IConfigManager configMgr) {
        this.properties = config.getProperties();
        // maxRecordCount is filled from getMaxDepth and maxDepthCount from getMaxStackSize;
        // EntryLimits takes them in that order.
        this.maxRecordCount = TransactionMonitorService4.getMaxDepth();
        this.maxDepthCount = TransactionMonitorService4.getMaxStackSize();
        this.limits = new EntryLimits(maxRecordCount, maxDepthCount);

        // These five names are exactly the properties servicePropertyChanged handles, and the
        // manager reports changes under service name stringTable[8].
        String[] listenFor = new String[] {stringTable[11],stringTable[7], stringTable[12], stringTable[10],stringTable[9]};
        configMgr.registerConfigPropertyChangeListener(stringTable[8], listenFor, this);
    }

    /**
     * Wires the monitor into the instrumentation context, but installs nothing itself; the engines
     * it creates stay empty until reset.
     */
    public void configureMatchPoint(InstrumentationContext context,
    								SnapshotContext snapshotContext,
    								TransactionMatchPointConfig txMatchPointConfig,
    								ServiceEndpointRules ruleSet) {
    	// When AgentState.counter is nonzero, AgentState.branchFlag ends up one greater than the
    	// value read here; other methods use that flag to shorten their loops and branches.
    	int MIN = AgentState.branchFlag;
        this.agentContext = context;
        this.matchPointConfig3 = txMatchPointConfig;
        this.serviceEndpoints = ruleSet;

        this.snapshotCollector = snapshotContext;

        //load and bind the interceptor
        InterceptorClassRegistryBoot.bindClass(TransactionInterceptor.class.getName(), TransactionInterceptor.class);
        // Uses the same key later set on the name bindings, so classes found through those rules
        // come back through onClassesDiscovered.
        context.getClassListenerRegistry().addListener(stringTable[20], this);

        ExactMatchRegistrar.addExactMatches(context);

        // Five fresh engines; calling configureMatchPoint again replaces them without tearing down
        // what the previous engines had committed.
        this.propertyInterceptors = new InstrumentationEngine(log, this.agentContext);
        this.mainInterceptors = new InstrumentationEngine(log, this.agentContext);
        this.nameInterceptors = new InstrumentationEngine(log, this.agentContext);
        this.packageInterceptors = new InstrumentationEngine(log, this.agentContext);
        this.rmiInterceptors = new InstrumentationEngine(log, this.agentContext);
        if(AgentState.counter!=0){
			MIN += 1;
			AgentState.branchFlag = MIN;
		}
    }

    /**
     * Installs the groups only if the match point config is enabled, an endpoint rule is active or
     * the base class reports the match point enabled; otherwise nothing is installed.
     */
    public void reset() {
        if (this.matchPointConfig3.isEnabled() || hasActiveEndpoints() || this.isMatchPointEnabled()) {
            installMainInterceptors();
            installNameInterceptors();
            installPackageInterceptors();
            installRmiInterceptors();
            installPropertyInterceptors();
        }
    }

    /**
     * Takes effect only at the next reset or property-driven reinstall.
     */
    public void setMatchPointConfig(TransactionMatchPointConfig txMatchPointConfig) {
        this.matchPointConfig3 = txMatchPointConfig;
    }

    public void setServiceEndpoints(ServiceEndpointRules ruleSet) {
        this.serviceEndpoints = ruleSet;
    }

    /**
     * Adds three observe-only listeners using noOpStrategy for the same names that the main and
     * name groups intercept: stringTable[2], stringTable[0] and stringTable[1].
     */
    private void registerStaticRules() {
        EntryContext ClassRule;

        ClassRule = new MethodMatcher(stringTable[2], noOpStrategy);

        RuleFilter ctFilter = new RuleFilter(ClassRule);

        this.agentContext.addMatchListener(ctFilter);

        ClassRule = new MethodMatcher(stringTable[0], noOpStrategy);

        ctFilter = new RuleFilter(ClassRule);

        this.agentContext.addMatchListener(ctFilter);

        ExitRuleHandler methodRule = new ExitRuleHandler(stringTable[1], noOpStrategy);

        this.agentContext.addMatchListener(new RuleFilter(methodRule));
    }

    /**
     * Installation of Main Interceptors
     */
    private void installMainInterceptors() {
        // Both rules bind TransactionInterceptor with the shared limits; a BciEngineException at
        // any step is caught and logged, skipping the remaining steps.
        try {
            //First lets tear down previous interceptors
            this.mainInterceptors.beginRegistration();

            MethodMatcher methodRule = new MethodMatcher(stringTable[2], defaultStrategy);
            InterceptorBinding workerAddBinding =
                new InterceptorBinding(methodRule, TransactionInterceptor.class);
            workerAddBinding.setEntryLimits(this.limits);
            this.mainInterceptors.addInterceptorBinding(workerAddBinding);

            methodRule = new MethodMatcher(stringTable[0], defaultStrategy);
            workerAddBinding = new InterceptorBinding(methodRule, TransactionInterceptor.class);
            workerAddBinding.setEntryLimits(this.limits);
            this.mainInterceptors.addInterceptorBinding(workerAddBinding);

            //Lets Install these new ones
            this.mainInterceptors.commitRegistration();
        } catch (BciEngineException ex) {
            // The log message is the simple class name plus a fixed suffix that is different for
            // each group.
            ex.log(log, getClass().getSimpleName() + stringTable[32]);
        }
    }

    /**
     * Install Name Interceptors
     */
    private void installNameInterceptors() {
        try {
            // Refreshing
            this.nameInterceptors.beginRegistration();

            // Add our tracked methods
            ExitRuleHandler methodRule = new ExitRuleHandler(stringTable[1],
                defaultStrategy);
            // The method rule runs two filters: an exclusion filter built on this monitor, then a
            // name filter.
            methodRule.addFilter(new ClassExclusionFilter(this));

            // The AtomicReference objects themselves are passed in, so later set calls in
            // servicePropertyChanged reach this filter without rebuilding the group.
            methodRule.addFilter(new ClassMethodFilter(this, this.trackedNames,this.ignoredClassNames));

            InterceptorBinding workerAddBinding =
                new InterceptorBinding(methodRule, TransactionInterceptor.class);
            // Tagging the binding with the discovery key lets classes matched through it be
            // reported back to onClassesDiscovered.
            workerAddBinding.setDiscoveryKey(stringTable[20]);
            workerAddBinding.setEntryLimits(this.limits);
            this.nameInterceptors.addInterceptorBinding(workerAddBinding);

            // Two class-level rules for stringTable[29] and stringTable[30], each with the same
            // discovery key and limits.
            ClassMatchRule2 classRule = new ClassMatchRule2(stringTable[29], defaultStrategy);
            workerAddBinding = new InterceptorBinding(classRule, TransactionInterceptor.class);
            workerAddBinding.setDiscoveryKey(stringTable[20]);
            workerAddBinding.setEntryLimits(this.limits);
            this.nameInterceptors.addInterceptorBinding(workerAddBinding);

            classRule = new ClassMatchRule2(stringTable[30], defaultStrategy);
            workerAddBinding =  new InterceptorBinding(classRule, TransactionInterceptor.class);
            workerAddBinding.setDiscoveryKey(stringTable[20]);
            workerAddBinding.setEntryLimits(this.limits);
            this.nameInterceptors.addInterceptorBinding(workerAddBinding);

            // Activate
            this.nameInterceptors.commitRegistration();
        } catch (BciEngineException ex) {
            ex.log(log, getClass().getSimpleName() + stringTable[31]);
        }
    }

    /**
     * Install Package Interceptors
     */
    private void installPackageInterceptors() {
    	// Read once here; if branchFlag is nonzero, the loop below registers only the first name,
    	// stringTable[6].
    	int MIN = AgentState.branchFlag;
        try {
            //First lets tear down previous interceptors
            this.packageInterceptors.beginRegistration();
            // EjbInterceptor is bound before any binding that names it is created.
            InterceptorClassRegistryBoot.bindClass(EjbInterceptor.class.getName(), EjbInterceptor.class);
            String[] mNames = new String[]{ stringTable[6], stringTable[3] };
            for (String mname : mNames) {
            	// Each rule is matched by method name plus the single qualifier stringTable[5],
            	// rather than by a MethodFilter.
            	MethodMatcher rule = new MethodMatcher(mname, new String[] { stringTable[5] });
                InterceptorBinding binding = new InterceptorBinding(rule, EjbInterceptor.class);
                binding.setEntryLimits(this.limits);
                this.packageInterceptors.addInterceptorBinding(binding);
                if(MIN!=0) break;
            }
            //Lets Install these new ones
            this.packageInterceptors.commitRegistration();
        } catch (BciEngineException ex) {
            ex.log(log, getClass().getSimpleName() + stringTable[4]);
        }
    }

    /**
     * Install RMI Rules
     */
    private void installRmiInterceptors() {
        try {
            //First lets tear down previous interceptors
            this.rmiInterceptors.beginRegistration();
            // Binds the correlation interceptor class, then matches rmiMethodName on the class and
            // argument types given by ClassRuleSpec.
            InterceptorClassRegistryBoot.bindClass(WLSIIOPServerCorrelationInterceptor.class.getName(), WLSIIOPServerCorrelationInterceptor.class);
            ClassRuleSpec ruleSpec = new ClassRuleSpec(stringTable[22], stringTable[23], rmiArgTypes);
            MethodMatcher rule = new MethodMatcher(rmiMethodName, ruleSpec);
            InterceptorBinding binding = new InterceptorBinding(rule, WLSIIOPServerCorrelationInterceptor.class);
            binding.setEntryLimits(this.limits);
            this.rmiInterceptors.addInterceptorBinding(binding);
            // Lets Install these new ones
            this.rmiInterceptors.commitRegistration();
        } catch (BciEngineException ex) {
            ex.log(log, getClass().getSimpleName() + stringTable[21]);
        }
    }

    /**
     * Install Property Interceptors
     */
    private void installPropertyInterceptors() {
    	int MIN = AgentState.branchFlag;
        // This should only be enabled if our matchpoint is enabled
        if (this.matchPointConfig3.isEnabled() || hasActiveEndpoints() || this.isMatchPointEnabled()) {
            try {
                this.propertyInterceptors.beginRegistration();
                // Merging both property values into a HashSet means a name listed in both gets
                // only one binding.
                Set<String> mrules = new HashSet<String>();
                mrules.addAll(StringUtils.splitToList(this.properties.get(defaultConfigKey)));
                mrules.addAll(StringUtils.splitToList(this.properties.get(stringTable[11])));
                for (String mname : mrules) {
                    if (log.isDebugEnabled()) {
                        log.debug(stringTable[34]+mname+"");
                    }
                    MethodMatcher rule = new MethodMatcher(mname, defaultStrategy);
                    InterceptorBinding binding = new InterceptorBinding(rule, TransactionInterceptor.class);
                    binding.setEntryLimits(this.limits);
                    this.propertyInterceptors.addInterceptorBinding(binding);
                    // When branchFlag is nonzero, only one name from the set is bound; which one
                    // depends on HashSet iteration order.
                    if(MIN!=0) break;
                }
                this.propertyInterceptors.commitRegistration();
            } catch (BciEngineException ex) {
                ex.log(log, getClass().getSimpleName() + stringTable[33]);
            }
        }
    }

    @Override
    public void servicePropertyChanged(String serviceName,
    								   String changedProperty,
    								   String newValue) {
    	// With branchFlag zero, each matched property returns after being handled; otherwise
    	// checking continues through the later property names.
    	int MIN = AgentState.branchFlag;
        log.info(stringTable[18] + changedProperty + stringTable[16]+newValue+"");
        // The new value is always stored, but the property group is rebuilt only when
        // AppAgentContext reports the agent not registered.
        if (changedProperty.equals(stringTable[11])) {
        	this.properties.put(changedProperty, newValue);
            if (AppAgentContext.getInstance().isRegistered()) return;
            installPropertyInterceptors();
            if(MIN==0) return;
        }

        if (changedProperty.equals(stringTable[7])) {
            List<String> value = StringUtils.splitToList(newValue, "");
            // A null or empty list leaves the previous ignored names in place, so this path cannot
            // clear the list.
            if (value != null && value.size() > 0) {
                this.ignoredClassNames.set(value);
                log.info(stringTable[19] + value);
            }
            if(MIN==0) return;
        }

        // Same rule as for ignored names, except that a rejected value is logged with its raw
        // text.
        if (changedProperty.equals(stringTable[12])) {
            List<String> value = StringUtils.splitToList(newValue, "");
            if (value != null && value.size() > 0) {
                this.trackedNames.set(value);
                log.info(stringTable[13] + value);
            } else {
                log.info(stringTable[14] + newValue + "");
            }
            if(MIN==0) return;
        }

        if (changedProperty.equals(stringTable[10])) {
            // parseInt gets the current count as its second argument, and the result is pushed
            // into the shared limits via setMaxSnapshotEntries.
            this.maxRecordCount = StringUtils.parseInt(newValue, this.maxRecordCount);
            log.info(stringTable[17] + Integer.toString(this.maxRecordCount));
            this.limits.setMaxSnapshotEntries(this.maxRecordCount);
            if(MIN==0) return;
        }

        // The depth count goes to setMaxErrorEntries on the same shared EntryLimits instance.
        if (changedProperty.equals(stringTable[9])) {
            this.maxDepthCount = StringUtils.parseInt(newValue, this.maxDepthCount);
            log.info(stringTable[15] + Integer.toString(this.maxDepthCount));
            this.limits.setMaxErrorEntries(this.maxDepthCount);
        }
    }

    /**
     * Only the stringTable[20] key is handled; any other key is ignored.
     */
    public void onClassesDiscovered(String className, Set<String> classes) {
    	int MIN = AgentState.branchFlag;
        if (className.equals(stringTable[20])) {
            for (String mp : classes) {
                log.info(stringTable[25] + mp);
                // Each discovered class gets a method rule with the default strategy and the
                // shared limits.
                MethodMatcher rule = new MethodMatcher(mp, defaultStrategy);
                InterceptorBinding binding = new InterceptorBinding(rule, TransactionInterceptor.class);
                binding.setDiscoveryKey(stringTable[20]);
                binding.setEntryLimits(this.limits);

                // Added to the context's global registry rather than to nameInterceptors, so the
                // next rebuild of the name group does not remove it.
                this.agentContext.getInstrumentationRegistry().addInterceptorBinding(binding);
                try {
                    // Only this class is reinstrumented; a failure is logged and the next class is
                    // still processed.
                    this.agentContext.reinstrumentClasses(new String[] {mp});
                } catch (BciEngineException e) {
                    e.log(log, getClass().getSimpleName() + stringTable[24]);
                }
                // When branchFlag is nonzero, the method returns after the first class in the set.
                if(MIN!=0) return;
                
            }
        }
    }

    /**
     * Whether any service endpoint rule is enabled.
     *
     * @return true if we have active endpoints, false otherwise.
     */
    private boolean hasActiveEndpoints() {
        // serviceEndpoints stays null until configureMatchPoint or setServiceEndpoints supplies
        // it, so null counts as no active endpoints.
        return null != this.serviceEndpoints && this.serviceEndpoints.isAnyRuleEnabled();
    }
    
    // First step of decoding an obfuscated string constant.
    private static char[] toXorChars(String input) {
    	char[] charArray = input.toCharArray();
    	// A one-character input gets an extra XOR with '%' on its first char here, so that char is
    	// XORed twice once the second step also applies 'D'; longer inputs pass through unchanged.
    	if (charArray.length < 2) {
    		charArray[0] ^= ('%');
    	}
    	 
    	return charArray;
	}
    
    // Second step of decoding: XOR with a repeating five-character key.
    private static String fromXorChars(char[] charArray) {
    	int len = charArray.length;
    	for (int i=0; i<len; i++) {
			// The key character depends on index mod 5, so index 7 uses the same key character as
			// index 2, 'g'.
			switch (i%5) {
				case 0 : charArray[i] ^= ('D');break;
				case 1 : charArray[i] ^= ('X');break;
				case 2 : charArray[i] ^= ('g');break;
				case 3 : charArray[i] ^= ('e');break;
				default : charArray[i] ^= ('%');break;
			}
		}
    	 
    	// Interned, so equal table entries share one instance and identity comparison works
    	// between them.
    	return new String(charArray).intern();
    }
}
