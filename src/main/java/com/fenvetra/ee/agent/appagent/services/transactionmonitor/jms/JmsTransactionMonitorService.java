/*
 * Instruments JMS-related code at start and keeps a property-driven value set for other code to
 * read. start stores the instrumentation context and then adds bindings in a fixed order: send
 * side, receive side, fast path and error capture. Those bindings route matched methods to
 * ReceiveInterceptor, JmsExitPointInterceptor or ErrorCaptureInterceptor. The rule lists come from
 * builder methods that return new ClassRuleSpec objects on each call. This matters because
 * applyToRules changes specs in place, so every binding must get its own list. A config listener
 * registered in init replaces the static propertyValues set, and configure passes destination
 * identity settings to JmsExitCall.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallConfigs;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AbstractToggleableService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BackendDiscoveryState;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.ConfigItemsProvider;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon.TransactionMonitorRegistrar;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorCaptureInterceptor;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.controller.BackendDiscoveryDefaults;
import com.fenvetra.ee.util.string.StringUtils;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class JmsTransactionMonitorService extends AbstractToggleableService
	implements ConfigurableService, ServicePropertyListener
{

	private static final Logger LOGGER;

	public static final String SERVICE_NAME;



	public static final String HEADER_VALUE;

	/**
	 * Set by start before any register method runs. The register methods dereference it, so they
	 * only work after start has stored the context.
	 */
	private InstrumentationContext interceptorRegistry;

	/**
	 * Created together with this service; init forwards its own config data and manager to it.
	 */
	private JmsMessageMonitorService messageMonitor = new JmsMessageMonitorService();

	/**
	 * Name of the config property this service listens for, registered in init and compared in
	 * servicePropertyChanged.
	 */
	public static final String CONFIG_PROPERTY_KEY;



	/**
	 * Building blocks for rule specs: SEND_MATCH_VALUE or REPLY_MATCH_VALUE is the first
	 * constructor argument, DEFAULT_MATCH_VALUE is the second, and the remaining constants are
	 * added as parameter types.
	 */
	public static final String SEND_PROPERTY_A;
	public static final String SEND_PROPERTY_B;
	public static final String DEFAULT_MATCH_VALUE;
	public static final String SEND_MATCH_VALUE;
	public static final String RULE_HEADER;
	/**
	 * INLIST_TARGET_A is the in-list value of every receive-side binding, and INLIST_TARGET_B that
	 * of every error binding.
	 */
	public static final String INLIST_TARGET_A;
	public static final String INLIST_TARGET_B;
	public static final String RECEIVE_PROPERTY;
	public static final String REPLY_PROPERTY;
	public static final String REPLY_MATCH_VALUE;
	public static final String HEADER_NAME;
	private TransactionMonitorRegistrar amazonTransactionHandler;

	/**
	 * Fifteen entries: 0 to 4 are the receive-side targets, 5 is the config type init listens on,
	 * 6 to 8 are the error targets and 9 to 14 are the send-side targets.
	 */
	private static final String[] LOOKUP_STRINGS;


	/**
	 * Volatile because servicePropertyChanged replaces it while static callers read it. The set is
	 * swapped whole and never edited here, so a reader sees either the old set or the new one.
	 */
	private static volatile Set<String> propertyValues;



	@Override
	public void configure(ConfigItemsProvider provider, boolean rediscoveryAllowed)
	{

		// Pre-sized to the item count. Each item gets the JMS identity options with the
		// destination property list, in place, and the items go to JmsExitCall in provider order.
		// With no items an empty list is still passed on.
		List identityItems = new ArrayList(provider.getItems().size());
		for (BackendDiscoveryState config : provider.getItems())
		{
			config.bindIdentityOptions(BackendDiscoveryDefaults.JMS_IDENTITY, ExitCallConfigs.jmsDestinationProperties);
			identityItems.add(config);
		}
		JmsExitCall.configure(identityItems, rediscoveryAllowed);
	}

	@Override
	protected String getName()
	{
		return SERVICE_NAME;
	}

	/**
	 * Initializes the message monitor and listens for changes of the configured property.
	 */
	@Override
	public void init(ConfigData props, IConfigManager configProvider)
	{
		messageMonitor.init(props, configProvider);
        // Listens for config type LOOKUP_STRINGS[5] with name CONFIG_PROPERTY_KEY; until a change
        // arrives, propertyValues keeps its empty default.
        configProvider.registerConfigPropertyChangeListener(LOOKUP_STRINGS[5], CONFIG_PROPERTY_KEY, this);
	}

	@Override
	public void start(InstrumentationContext interceptorRegistry, SnapshotContext context)
	{
		// Must be stored first, because all four register calls below read this field.
		this.interceptorRegistry = interceptorRegistry;
		registerSendInterceptors();
		registerReceiveInterceptors();
		registerFastInterceptor();
		registerErrorInterceptors();
	}



	private void registerFastInterceptor() {
		// An instance, not a class, is bound on the fast path.
		JmsEntryMarkerInterceptor instance = new JmsEntryMarkerInterceptor();
		FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(instance);
	}

	private void registerErrorInterceptors() {
		// Three error bindings, for targets LOOKUP_STRINGS[8], [6] and [7]. They share the same
		// in-list match on INLIST_TARGET_B and the same ErrorCaptureInterceptor, and each gets its
		// own StringMatch.
		ExitRuleHandler rule = new ExitRuleHandler(LOOKUP_STRINGS[8], new StringMatch(StringMatchType.INLIST, INLIST_TARGET_B));
		InterceptorBinding binding = new InterceptorBinding(rule, ErrorCaptureInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(binding);

		ExitRuleHandler rule2 = new ExitRuleHandler(LOOKUP_STRINGS[6], new StringMatch(StringMatchType.INLIST, INLIST_TARGET_B));
		InterceptorBinding binding2 = new InterceptorBinding(rule2, ErrorCaptureInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(binding2);

		ExitRuleHandler rule3 = new ExitRuleHandler(LOOKUP_STRINGS[7], new StringMatch(StringMatchType.INLIST, INLIST_TARGET_B));
		InterceptorBinding binding3 = new InterceptorBinding(rule3, ErrorCaptureInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(binding3);
	}


	private void registerReceiveInterceptors()
	{
		// Bound by name before the five bindings below refer to it.
		InterceptorClassRegistryBoot.bindClass(JmsExitPointInterceptor.class.getName(), JmsExitPointInterceptor.class);

		// Four ExitRuleHandlers and one MethodMatcher follow. All of them use an INLIST match on
		// INLIST_TARGET_A and route to JmsExitPointInterceptor, and only the target string
		// differs.
		ExitRuleHandler jmsHandler = new ExitRuleHandler(LOOKUP_STRINGS[0], new StringMatch(StringMatchType.INLIST, INLIST_TARGET_A));
		InterceptorBinding jmsBinding = new InterceptorBinding(jmsHandler, JmsExitPointInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(jmsBinding);

		ExitRuleHandler amazonHandler = new ExitRuleHandler(LOOKUP_STRINGS[4], new StringMatch(StringMatchType.INLIST, INLIST_TARGET_A));
		InterceptorBinding amazonBinding = new InterceptorBinding(amazonHandler, JmsExitPointInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(amazonBinding);

		ExitRuleHandler blackBerryHandler = new ExitRuleHandler(LOOKUP_STRINGS[3], new StringMatch(StringMatchType.INLIST, INLIST_TARGET_A));
		InterceptorBinding blackBerryBinding = new InterceptorBinding(blackBerryHandler, JmsExitPointInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(blackBerryBinding);

		ExitRuleHandler oracleHandler = new ExitRuleHandler(LOOKUP_STRINGS[2], new StringMatch(StringMatchType.INLIST, INLIST_TARGET_A));
		InterceptorBinding oracleBinding = new InterceptorBinding(oracleHandler, JmsExitPointInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(oracleBinding);

		MethodMatcher matcher = new MethodMatcher(LOOKUP_STRINGS[1], new StringMatch(StringMatchType.INLIST, INLIST_TARGET_A));
		InterceptorBinding matchBinding = new InterceptorBinding(matcher, JmsExitPointInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(matchBinding);


	}

	@Override
	public void execute()
	{
		// Every call fails with UnsupportedOperationException, so callers must not invoke execute
		// on this service.
		throw new UnsupportedOperationException();
	}

	private void registerSendInterceptors()
	{

		// Both interceptor classes are bound before any send-side binding refers to them.
		InterceptorClassRegistryBoot.bindClass(ReceiveInterceptor.class.getName(), ReceiveInterceptor.class);
		InterceptorClassRegistryBoot.bindClass(JmsExitPointInterceptor.class.getName(), JmsExitPointInterceptor.class);

		// Bindings whose rules come from buildDefaultRules or buildFallbackRules go to
		// ReceiveInterceptor. Those built by buildSendRules, buildReplyRules, buildReceiveRules or
		// buildSingleRule go to JmsExitPointInterceptor. Targets 14, 11 and 13 get the same rule
		// families.
		ExitRuleHandler weblogicRuleHandler = new ExitRuleHandler(LOOKUP_STRINGS[14], buildDefaultRules());
		InterceptorBinding weblogicBinding = new InterceptorBinding(weblogicRuleHandler, ReceiveInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(weblogicBinding);

		ExitRuleHandler qmRuleHandler = new ExitRuleHandler(LOOKUP_STRINGS[11], buildDefaultRules());
		InterceptorBinding qmBinding = new InterceptorBinding(qmRuleHandler, ReceiveInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(qmBinding);

		MethodMatcher qmEngineMatcher = new MethodMatcher(LOOKUP_STRINGS[13], buildDefaultRules());
		InterceptorBinding qmEngineBinding = new InterceptorBinding(qmEngineMatcher, ReceiveInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(qmEngineBinding);
		// A fresh list from buildDefaultRules is needed because applyToRules changes the specs in
		// place, and reusing the first list would alter the earlier binding as well. Here the spec
		// [SEND_PROPERTY_B] becomes [SEND_PROPERTY_B, RULE_HEADER], while the binding above keeps
		// [SEND_PROPERTY_B].
		weblogicRuleHandler = new ExitRuleHandler(LOOKUP_STRINGS[14], applyToRules(buildDefaultRules()));
		weblogicBinding = new InterceptorBinding(weblogicRuleHandler, ReceiveInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(weblogicBinding);


		// Send rules with RULE_HEADER appended; the binding at target 14 further down adds the
		// same rules without it.
		weblogicRuleHandler = new ExitRuleHandler(LOOKUP_STRINGS[14], applyToRules(buildSendRules()));
		weblogicBinding = new InterceptorBinding(weblogicRuleHandler, JmsExitPointInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(weblogicBinding);

		// Target 9 gets only the two-type send shape, routed to JmsExitPointInterceptor.
		ExitRuleHandler openJmsRuleHandler = new ExitRuleHandler(LOOKUP_STRINGS[9], buildSingleRule());
		InterceptorBinding openJmsBinding = new InterceptorBinding(openJmsRuleHandler, JmsExitPointInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(openJmsBinding);


		weblogicRuleHandler = new ExitRuleHandler(LOOKUP_STRINGS[14], buildSendRules());
		weblogicBinding = new InterceptorBinding(weblogicRuleHandler, JmsExitPointInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(weblogicBinding);

		qmRuleHandler = new ExitRuleHandler(LOOKUP_STRINGS[11], buildSendRules());
		qmBinding = new InterceptorBinding(qmRuleHandler, JmsExitPointInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(qmBinding);

		qmEngineMatcher = new MethodMatcher(LOOKUP_STRINGS[13], buildSendRules());
		qmEngineBinding = new InterceptorBinding(qmEngineMatcher, JmsExitPointInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(qmEngineBinding);

		weblogicRuleHandler = new ExitRuleHandler(LOOKUP_STRINGS[14], buildFallbackRules());
		weblogicBinding = new InterceptorBinding(weblogicRuleHandler, ReceiveInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(weblogicBinding);

		qmRuleHandler = new ExitRuleHandler(LOOKUP_STRINGS[11], buildFallbackRules());
		qmBinding = new InterceptorBinding(qmRuleHandler, ReceiveInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(qmBinding);

		qmEngineMatcher = new MethodMatcher(LOOKUP_STRINGS[13], buildFallbackRules());
		qmEngineBinding = new InterceptorBinding(qmEngineMatcher, ReceiveInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(qmEngineBinding);


		weblogicRuleHandler = new ExitRuleHandler(LOOKUP_STRINGS[14], buildReplyRules());
		weblogicBinding = new InterceptorBinding(weblogicRuleHandler, JmsExitPointInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(weblogicBinding);

		qmRuleHandler = new ExitRuleHandler(LOOKUP_STRINGS[11], buildReplyRules());
		qmBinding = new InterceptorBinding(qmRuleHandler, JmsExitPointInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(qmBinding);

		qmEngineMatcher = new MethodMatcher(LOOKUP_STRINGS[13], buildReplyRules());
		qmEngineBinding = new InterceptorBinding(qmEngineMatcher, JmsExitPointInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(qmEngineBinding);



		// Target 12 gets only the fallback family for ReceiveInterceptor and the reply family for
		// JmsExitPointInterceptor.
		qmRuleHandler = new ExitRuleHandler(LOOKUP_STRINGS[12], buildFallbackRules());
		qmBinding = new InterceptorBinding(qmRuleHandler, ReceiveInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(qmBinding);

		qmRuleHandler = new ExitRuleHandler(LOOKUP_STRINGS[12], buildReplyRules());
		qmBinding = new InterceptorBinding(qmRuleHandler, JmsExitPointInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(qmBinding);

		// Target 10 pairs default rules for ReceiveInterceptor with buildReceiveRules for
		// JmsExitPointInterceptor.
		weblogicRuleHandler = new ExitRuleHandler(LOOKUP_STRINGS[10], buildDefaultRules());
		weblogicBinding = new InterceptorBinding(weblogicRuleHandler, ReceiveInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(weblogicBinding);

		weblogicRuleHandler = new ExitRuleHandler(LOOKUP_STRINGS[10], buildReceiveRules());
		weblogicBinding = new InterceptorBinding(weblogicRuleHandler, JmsExitPointInterceptor.class);
		interceptorRegistry.getInstrumentationRegistry().addInterceptorBinding(weblogicBinding);

	}



    /**
     * Appends RULE_HEADER as one more parameter type to each spec and returns the same list, not a
     * copy. The size is read once, which is sound because the loop never adds or removes entries.
     */
    private List<ClassRuleSpec> applyToRules(List<ClassRuleSpec> rules) {
        for (int i = 0, s = rules.size(); i < s; i++) {
            ClassRuleSpec rule = rules.get(i);
            rule.addParameterType(RULE_HEADER);
        }
        return rules;
    }

    private List<ClassRuleSpec> buildSendRules() {
        // Two specs with the same constructor arguments. The first has five types:
        // SEND_PROPERTY_A, SEND_PROPERTY_B, HEADER_NAME added twice in a row, and HEADER_VALUE.
        // The second has only the two-type prefix.
        List<ClassRuleSpec> rules = new ArrayList<ClassRuleSpec>(2);
        ClassRuleSpec rule = new ClassRuleSpec(SEND_MATCH_VALUE, DEFAULT_MATCH_VALUE);
        rule.addParameterType(SEND_PROPERTY_A);
        rule.addParameterType(SEND_PROPERTY_B);
        rule.addParameterType(HEADER_NAME);
        rule.addParameterType(HEADER_NAME);
        rule.addParameterType(HEADER_VALUE);
        rules.add(rule);
        rule = new ClassRuleSpec(SEND_MATCH_VALUE, DEFAULT_MATCH_VALUE);
        rule.addParameterType(SEND_PROPERTY_A);
        rule.addParameterType(SEND_PROPERTY_B);
        rules.add(rule);
        return rules;
    }


    private List<ClassRuleSpec> buildReceiveRules() {
        // Same two shapes as buildSendRules, with RECEIVE_PROPERTY in place of SEND_PROPERTY_A.
        List<ClassRuleSpec> rules = new ArrayList<ClassRuleSpec>(2);
        ClassRuleSpec rule = new ClassRuleSpec(SEND_MATCH_VALUE, DEFAULT_MATCH_VALUE);
        rule.addParameterType(RECEIVE_PROPERTY);
        rule.addParameterType(SEND_PROPERTY_B);
        rule.addParameterType(HEADER_NAME);
        rule.addParameterType(HEADER_NAME);
        rule.addParameterType(HEADER_VALUE);
        rules.add(rule);
        rule = new ClassRuleSpec(SEND_MATCH_VALUE, DEFAULT_MATCH_VALUE);
        rule.addParameterType(RECEIVE_PROPERTY);
        rule.addParameterType(SEND_PROPERTY_B);
        rules.add(rule);
        return rules;
    }

    private List<ClassRuleSpec> buildReplyRules() {
        // Same two shapes as buildSendRules, but with REPLY_MATCH_VALUE as the first constructor
        // argument and REPLY_PROPERTY as the first type.
        List<ClassRuleSpec> rules = new ArrayList<ClassRuleSpec>(2);
        ClassRuleSpec rule = new ClassRuleSpec(REPLY_MATCH_VALUE, DEFAULT_MATCH_VALUE);
        rule.addParameterType(REPLY_PROPERTY);
        rule.addParameterType(SEND_PROPERTY_B);
        rule.addParameterType(HEADER_NAME);
        rule.addParameterType(HEADER_NAME);
        rule.addParameterType(HEADER_VALUE);
        rules.add(rule);
        rule = new ClassRuleSpec(REPLY_MATCH_VALUE, DEFAULT_MATCH_VALUE);
        rule.addParameterType(REPLY_PROPERTY);
        rule.addParameterType(SEND_PROPERTY_B);
        rules.add(rule);
        return rules;
    }

    private List<ClassRuleSpec> buildSingleRule() {
        // A one-entry list holding only the two-type shape from buildSendRules.
        List<ClassRuleSpec> rules = new ArrayList<ClassRuleSpec>(1);
        ClassRuleSpec rule = new ClassRuleSpec(SEND_MATCH_VALUE, DEFAULT_MATCH_VALUE);
        rule.addParameterType(SEND_PROPERTY_A);
        rule.addParameterType(SEND_PROPERTY_B);
        rules.add(rule);
        return rules;
    }

    private List<ClassRuleSpec> buildDefaultRules() {
        // The order is the reverse of buildSendRules: the short spec with SEND_PROPERTY_B alone
        // comes first, then the four-type spec SEND_PROPERTY_B, HEADER_NAME, HEADER_NAME,
        // HEADER_VALUE.
        List<ClassRuleSpec> rules = new ArrayList<ClassRuleSpec>(2);
        ClassRuleSpec rule = new ClassRuleSpec(SEND_MATCH_VALUE, DEFAULT_MATCH_VALUE);
        rule.addParameterType(SEND_PROPERTY_B);
        rules.add(rule);
        rule = new ClassRuleSpec(SEND_MATCH_VALUE, DEFAULT_MATCH_VALUE);
        rule.addParameterType(SEND_PROPERTY_B);
        rule.addParameterType(HEADER_NAME);
        rule.addParameterType(HEADER_NAME);
        rule.addParameterType(HEADER_VALUE);
        rules.add(rule);
        return rules;
    }

    private List<ClassRuleSpec> buildFallbackRules() {
        // Same shapes and order as buildDefaultRules, but with REPLY_MATCH_VALUE as the first
        // constructor argument.
        List<ClassRuleSpec> rules = new ArrayList<ClassRuleSpec>(2);
        ClassRuleSpec rule = new ClassRuleSpec(REPLY_MATCH_VALUE, DEFAULT_MATCH_VALUE);
        rule.addParameterType(SEND_PROPERTY_B);
        rules.add(rule);
        rule = new ClassRuleSpec(REPLY_MATCH_VALUE, DEFAULT_MATCH_VALUE);
        rule.addParameterType(SEND_PROPERTY_B);
        rule.addParameterType(HEADER_NAME);
        rule.addParameterType(HEADER_NAME);
        rule.addParameterType(HEADER_VALUE);
        rules.add(rule);
        return rules;
    }


    public void servicePropertyChanged(String configtype, String configname, String configvalue)
	{
		// Only the property name is compared: configtype is ignored, and a change to any other
		// name leaves the set as it is. A matching change replaces the set with the split of
		// configvalue.
		if (configname.equals(CONFIG_PROPERTY_KEY))
		{
			propertyValues = StringUtils.splitToSet(configvalue);
		}
	}

	/**
	 * Returns the shared set itself, which is the empty default until the first matching change
	 * arrives.
	 */
	public static Set<String> getPropertyValues() {
		return propertyValues;
	}

	static {
        // Runs once at class load and assigns every static final constant, each as xorDecode
        // applied to the result of toXorChars.
        String loggerName = xorDecode(toXorChars(""));
        LOGGER = Logger.getLogger(loggerName);



		CONFIG_PROPERTY_KEY = xorDecode(toXorChars(""));

		SERVICE_NAME = xorDecode(toXorChars(""));
		RECEIVE_PROPERTY = xorDecode(toXorChars(""));
		REPLY_PROPERTY = xorDecode(toXorChars(""));
		REPLY_MATCH_VALUE = xorDecode(toXorChars(""));

		DEFAULT_MATCH_VALUE = xorDecode(toXorChars(""));
		SEND_MATCH_VALUE = xorDecode(toXorChars(""));
		RULE_HEADER = xorDecode(toXorChars(""));
		HEADER_NAME = xorDecode(toXorChars(""));
		HEADER_VALUE = xorDecode(toXorChars(""));
		SEND_PROPERTY_A = xorDecode(toXorChars(""));
		SEND_PROPERTY_B = xorDecode(toXorChars(""));
		INLIST_TARGET_A = xorDecode(toXorChars(""));
		INLIST_TARGET_B = xorDecode(toXorChars(""));
        LOOKUP_STRINGS = new String[] {
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars(""))};
        // Empty default, so getPropertyValues returns a set rather than null before any property
        // change arrives.
        propertyValues = Collections.EMPTY_SET;
	}


	/**
	 * Returns the characters of the literal. When the input is shorter than two characters, the
	 * first character is also XORed with 0x57 before xorDecode runs.
	 */
	private static char[] toXorChars(String in) {
        char[] chars = in.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x57;
        }
        return chars;
    }

	// Decodes an obfuscated string constant with a repeating five-value XOR key.
	private static String xorDecode(char[] chars) {
        // The key cycles with position: index 6 gives 6 % 5 = 1, so it uses 2, and index 4 falls
        // to the default case and uses 87. The XOR writes into the passed array.
        int len = chars.length;
        char[] buf = chars;
        for (int i = 0; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 47;
                    break;
                case 1:
                    key = 2;
                    break;
                case 2:
                    key = 53;
                    break;
                case 3:
                    key = 77;
                    break;
                default:
                    key = 87;
                    break;
            }
            buf[i] ^= key;
        }
        // Interning makes equal decoded constants share one String instance.
        return new String(buf).intern();
    }

}
