/*
 * Service that wires monitoring for calls the agent intercepts through bytecode instrumentation.
 * start builds an InstrumentationEngine and registers two interceptor bindings, one for
 * RabbitMqExitPointInterceptor and one for RabbitMqConsumerEntryPoint, inside a single
 * begin/commit registration. configure takes the backend discovery items from the config provider,
 * binds identity options on each one and passes the resulting list to the RabbitMQExitCallDelegate
 * singleton. Class names, method names and messages come from the strings5 array decoded once when
 * the class loads.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.rabbitmq;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AbstractToggleableService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BackendDiscoveryState;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallConfigs;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.ConfigItemsProvider;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.ConfigurableService;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.BackendDiscoveryDefaults;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;

public class RabbitMqTransactionMonitor extends AbstractToggleableService implements ConfigurableService
{
    /**
     * Set only by start; registerInterceptors uses it, so start must run before interceptors can
     * be registered.
     */
    private InstrumentationEngine instrumentation;

    @Override
    public void start(InstrumentationContext instrumentationContext, SnapshotContext snapshotContext)
    {
        this.instrumentation = new InstrumentationEngine(log, instrumentationContext, false);
        registerInterceptors();
    }

    @Override
    public void configure(ConfigItemsProvider configItemsProvider, boolean resolveName)
    {
        boolean toggle = AgentState.toggle != 0;

        // The list is sized to the provider's item count.
        List<BackendDiscoveryState> configuredExitCalls = new ArrayList<BackendDiscoveryState>(configItemsProvider.getItems().size());
        for (BackendDiscoveryState backendDiscoveryState : configItemsProvider.getItems())
        {
            // Each item is bound with the lower-case identity default and the shared lower-case
            // tag settings before it is passed on.
            backendDiscoveryState.bindIdentityOptions(BackendDiscoveryDefaults.LOWER_CASE_EXIT_IDENTITY, ExitCallConfigs.lowerCaseTags);

            configuredExitCalls.add(backendDiscoveryState);

            if (toggle) break;
        }

        // The delegate receives the whole list at once, along with the resolveName flag.
        RabbitMQExitCallDelegate.getInstance().updateState(configuredExitCalls, resolveName);
        if (AgentState.counter != 0) AgentState.toggle = toggle ? 0 : 1;
    }

    private void registerInterceptors()
    {
        try
        {
            // Both bindings are added between beginRegistration and commitRegistration; an
            // exception thrown partway skips the commit and is handled by the catch below.
            instrumentation.beginRegistration();

            {
                // The interceptor instance is registered in the fast registry before a binding
                // that refers to its class is created.
                FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new RabbitMqExitPointInterceptor());

                // This class rule takes strings5[1] and strings5[0] plus a six-entry array of
                // further names.
                final ClassRuleSpec classRule = new ClassRuleSpec(strings5[1], strings5[0], 
                    new String[]
                    {
                        strings5[2], strings5[2], strings5[5], strings5[5],
                        strings5[9], strings5[4]
                    });

                MethodMatcher methodMatcher = new MethodMatcher(strings5[10], classRule);

                // The binding ties the method matcher to the interceptor class and is activated
                // before it is added to the engine.
                InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, RabbitMqExitPointInterceptor.class);
                interceptorBinding.activate();
                instrumentation.addInterceptorBinding(interceptorBinding);
            }

            {
                FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new RabbitMqConsumerEntryPoint());

                // The consumer rule uses strings5[0] as its second argument, the same value the
                // exit rule uses, with a single extra name.
                final ClassRuleSpec classRule = new ClassRuleSpec(
                    strings5[7], strings5[0],
                    new String[] {strings5[8]});

                MethodMatcher methodMatcher = new MethodMatcher(strings5[3], classRule);

                InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, RabbitMqConsumerEntryPoint.class);
                interceptorBinding.activate();
                instrumentation.addInterceptorBinding(interceptorBinding);
            }

            instrumentation.commitRegistration();
        }
        catch (BciEngineException bciee)
        {
            // The log message is this class's simple name followed by strings5[6].
            bciee.log(log, getClass().getSimpleName() + strings5[6]);
        }
    }

    @Override
    protected String getName()
    {
        // The service name is fixed and comes from the strings5 table.
        return strings5[11];
    }

    private static Logger log = Logger.getLogger(xorDecode(toXorChars("")));
    private static final String[] strings5;

static
{
    // Other methods use these entries by position, so this order must match those uses.
    strings5 = new String[] 
    {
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
        xorDecode(toXorChars("")) 
    };
}

    private static char[] toXorChars(String toXor)
    {
        char[] chars = toXor.toCharArray();
        // For single-character input the first char is XORed with 114 before xorDecode runs.
        if (chars.length < 2) chars[0] ^= 114;
        return chars;
    }

    // Decodes an obfuscated string with a repeating five-value XOR key.
    private static String xorDecode(char[] chars)
    {
        int i = 0;
        for (int len = chars.length; i < len; i++)
        {
            // The key position is i % 5; for example, index 9 uses 9 % 5 = 4, the last key value.
            chars[i] ^= (char)(new int[] { 71, 27, 89, 38, 114 }[(i % 5)]);
        }
        return new String(chars).intern();
    }
}
