/*
 * Adds instrumentation bindings for two interceptor classes and hands destination-identity
 * settings to JmsExitCall2. start binds ProducerInterceptor and then ReceiveInterceptor in the
 * boot registry. For each class it adds one InterceptorBinding per matcher target, STRING_TABLE[2]
 * and STRING_TABLE[1], and each binding gets its own freshly built list of rule specs. configure
 * shares no state with start: it attaches identity options to each config item and passes the
 * whole list on in one call. Every string constant is produced at class load by passing a literal
 * through toXorChars and then xorDecode.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallConfigs;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AbstractToggleableService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BackendDiscoveryState;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.ConfigItemsProvider;
import com.fenvetra.ee.controller.BackendDiscoveryDefaults;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;

public class JmsMessageMonitorService extends AbstractToggleableService
	implements ConfigurableService
{


	/**
	 * The logger name is produced by the same decoding as the other constants, so it is fixed once
	 * the class loads.
	 */
	private static Logger LOGGER = Logger.getLogger(xorDecode(toXorChars("")));

	/**
	 * First constructor argument of each spec in buildProducerRules; HTTP_METHOD_NAME below plays
	 * the same part in buildConsumerRules.
	 */
	public static final String SERVLET_NAME = xorDecode(toXorChars(""));
	public static final String HTTP_METHOD_NAME = xorDecode(toXorChars(""));

	/**
	 * Parameter-type entries for rule specs: KEY_ONE comes first in every spec built here, KEY_TWO
	 * follows it in producer specs and KEY_THREE follows it in consumer specs.
	 */
	private static final String KEY_ONE = xorDecode(toXorChars(""));
	private static final String KEY_TWO = xorDecode(toXorChars(""));
	private static final String KEY_THREE = xorDecode(toXorChars(""));

    /**
     * Read by position: 0 is the name from getName, 1 and 2 are the two matcher targets used for
     * both interceptor kinds, 3 is the third producer parameter type, 4 is the second argument of
     * every rule spec, and 5 is the message logged once start has registered everything.
     */
    private static final String[] STRING_TABLE = {
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars(""))

    };
	@Override
	public void start(InstrumentationContext instrumentationContext, SnapshotContext snapshotContext)
	{
		// Consumer bindings are added before producer bindings; each method only adds to the
		// registry and reads nothing the other writes.
		registerConsumerInterceptors(instrumentationContext);
		registerProducerInterceptors(instrumentationContext);
		LOGGER.info(STRING_TABLE[5]);
	}

	@Override
	public void configure(ConfigItemsProvider configItemsProvider, boolean rediscoveryAllowed) {
		// Pre-sized to the item count; with no items an empty list is still passed to configure2.
		List identityItems = new ArrayList(configItemsProvider.getItems().size());
		for (BackendDiscoveryState config : configItemsProvider.getItems()) {
			// Changes each item in place, so the list handed on holds the very items iterated, now
			// carrying the destination identity options.
			config.bindIdentityOptions(BackendDiscoveryDefaults.JMS_DESTINATION_IDENTITY, ExitCallConfigs.jmsDestinationNames);
			identityItems.add(config);
		}
		JmsExitCall2.configure2(identityItems, rediscoveryAllowed);
	}


	private void registerConsumerInterceptors(InstrumentationContext instrumentationContext)
	{
		// The interceptor class is bound under its own name before any binding below refers to it.
		InterceptorClassRegistryBoot.bindClass(ProducerInterceptor.class.getName(), ProducerInterceptor.class);
		MethodMatcher methodService = new MethodMatcher(STRING_TABLE[2], buildConsumerRules());
		InterceptorBinding binding = new InterceptorBinding(methodService, ProducerInterceptor.class);
		instrumentationContext.getInstrumentationRegistry().addInterceptorBinding(binding);
		// A second call to buildConsumerRules gives this matcher its own list instead of sharing
		// the one built above.
		methodService = new MethodMatcher(STRING_TABLE[1], buildConsumerRules());
		binding = new InterceptorBinding(methodService, ProducerInterceptor.class);
		instrumentationContext.getInstrumentationRegistry().addInterceptorBinding(binding);

    }

	private List<ClassRuleSpec> buildConsumerRules()
	{
		List<ClassRuleSpec> ruleSpecs = new ArrayList<ClassRuleSpec>(2);
		// The two specs differ only in their parameter arrays, KEY_ONE alone or KEY_ONE then
		// KEY_THREE, so both shapes are covered.
		ClassRuleSpec ruleSpec = new ClassRuleSpec(HTTP_METHOD_NAME, STRING_TABLE[4], new String[]{KEY_ONE});
		ruleSpecs.add(ruleSpec);
		ruleSpec = new ClassRuleSpec(HTTP_METHOD_NAME, STRING_TABLE[4], new String[]{KEY_ONE, KEY_THREE});
		ruleSpecs.add(ruleSpec);
		return ruleSpecs;

	}

	private void registerProducerInterceptors(InstrumentationContext instrumentationContext)
	{
		// Same scheme as registerConsumerInterceptors, but with ReceiveInterceptor and the
		// producer rule list.
		InterceptorClassRegistryBoot.bindClass(ReceiveInterceptor.class.getName(), ReceiveInterceptor.class);
		MethodMatcher methodService = new MethodMatcher(STRING_TABLE[2], buildProducerRules());
		InterceptorBinding binding = new InterceptorBinding(methodService, ReceiveInterceptor.class);
		instrumentationContext.getInstrumentationRegistry().addInterceptorBinding(binding);
		methodService = new MethodMatcher(STRING_TABLE[1], buildProducerRules());
		binding = new InterceptorBinding(methodService, ReceiveInterceptor.class);
		instrumentationContext.getInstrumentationRegistry().addInterceptorBinding(binding);
    }

	private List<ClassRuleSpec> buildProducerRules()
	{
		List<ClassRuleSpec> ruleSpecs = new ArrayList<ClassRuleSpec>(2);
		// Three specs whose parameter arrays grow by prefix: one type, then two, then three.
		ClassRuleSpec ruleSpec = new ClassRuleSpec(SERVLET_NAME, STRING_TABLE[4], new String[]{KEY_ONE});
		ruleSpecs.add(ruleSpec);
		ruleSpec = new ClassRuleSpec(SERVLET_NAME, STRING_TABLE[4], new String[]{KEY_ONE, KEY_TWO});
		ruleSpecs.add(ruleSpec);
		ruleSpec = new ClassRuleSpec(SERVLET_NAME, STRING_TABLE[4], new String[]{KEY_ONE, KEY_TWO, STRING_TABLE[3]});
		ruleSpecs.add(ruleSpec);
		return ruleSpecs;

	}

    @Override
	protected String getName()
	{
		// Reports the service name, the first entry of STRING_TABLE.
		return STRING_TABLE[0];
	}

    /**
     * Returns the characters of the literal. When the input is shorter than two characters, the
     * first character is also XORed with 0x56, on top of the key that xorDecode applies
     * afterwards.
     */
    private static char[] toXorChars(String in) {
        char[] chars = in.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x56;
        }
        return chars;
    }

    // Decodes an obfuscated string constant with a repeating five-value XOR key.
    private static String xorDecode(char[] chars) {
        // The key cycles with position: index 0 uses 17, and index 7 gives 7 % 5 = 2, so it uses
        // 119. The XOR writes into the passed array itself rather than into a copy.
        int len = chars.length;
        char[] buf = chars;
        for (int i = 0; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 17;
                    break;
                case 1:
                    key = 80;
                    break;
                case 2:
                    key = 119;
                    break;
                case 3:
                    key = 65;
                    break;
                default:
                    key = 86;
                    break;
            }
            buf[i] ^= key;
        }
        // Interning makes equal decoded constants share one String instance.
        return new String(buf).intern();
    }
}
