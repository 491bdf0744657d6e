/*
 * Turns POJO data-gatherer configurations into method instrumentation rules bound to
 * TransactionMonitorInterceptor2, and looks up instrumented methods by interceptor id. The
 * constructor builds an engine for registering rules, keeps the context's instrumentation registry
 * in a static field for getEntry, and binds one interceptor instance through the fast interceptor
 * registry. instrumentConfigs places all rule additions between beginRegistration and
 * commitRegistration, so the batch is committed in one call. An engine failure is logged rather
 * than thrown. getEntry returns null until an instance has been constructed.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentedMethod;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.MethodInstrumentationRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJODataGathererConfig;
import org.apache.log4j.Logger;

import java.util.Collection;

public class ConfigRefresher {
    private final InstrumentationEngine bciService;
    /**
     * Shared across instances, so the registry of the most recently constructed refresher is the
     * one getEntry reads.
     */
    private static InstrumentationEngine bciEngine;
    private static final String SUFFIX = unscrambleToString(scrambleToChars(""));
    private static final Logger LOGGER = Logger.getLogger(unscrambleToString(scrambleToChars("")));

    public ConfigRefresher(InstrumentationContext instrumentationContext) {
        boolean flag = AgentState.instrumentFlag;

        this.bciService = new InstrumentationEngine(LOGGER, instrumentationContext);
        bciEngine = instrumentationContext.getInstrumentationRegistry();
        // Binds an instance of the same interceptor class that instrumentConfigs names, by class
        // name, in every rule it creates.
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new TransactionMonitorInterceptor2());
        if (AgentState.counter != 0) {
            AgentState.instrumentFlag = !flag;
        }
    }

    public void instrumentConfigs(Collection<POJODataGathererConfig> pojoConfigs) {
        boolean flag = AgentState.instrumentFlag;
        try {
            this.bciService.beginRegistration();
            for (POJODataGathererConfig config : pojoConfigs) {
                // Each config gets its own adapter, which is attached to that config's rule as its
                // configurable.
                PojoDataGathererAdapter pojoDataGathererAdapter = new PojoDataGathererAdapter(config);

                MethodInstrumentationRule rule = MethodInstrumentationRule.create(config.getDefinition(), TransactionMonitorInterceptor2.class.getName());
                rule.setConfigurable(pojoDataGathererAdapter);
                this.bciService.addInterceptorBinding(rule);
                if (flag) break;
            }
            // Runs only if no earlier step threw. A BciEngineException from begin, add or commit
            // skips the remaining steps and is logged under the class's simple name followed by
            // SUFFIX.
            this.bciService.commitRegistration();
        } catch (BciEngineException e) {
            e.log(LOGGER, getClass().getSimpleName() + SUFFIX);
        }
    }

    public static InstrumentedMethod getEntry(int interceptorId) {
        // Null until a ConfigRefresher constructor has run. After that, the call is delegated to
        // the stored registry.
        if (bciEngine == null) {
            return null;
        }

        return bciEngine.getInstrumentedMethod(interceptorId);
    }

    // Decodes an obfuscated string constant (first step).
    private static char[] scrambleToChars(String s) {
        char[] chars = s.toCharArray();
        // Changes only a one-character input, by XOR with a fixed key, before the per-position
        // pass.
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ '"');
        }
        return chars;
    }

    // Decodes an obfuscated string constant (second step).
    private static String unscrambleToString(char[] chars) {
        int length = chars.length;

        char c;

        // Each char is XORed with one of five keys chosen by its index mod 5, so index 7 uses the
        // same key as index 2. Running the same pass twice restores the input.
        for (int i = 0; i < length; i++) {
            c = chars[i];
            switch (i % 5) {
                case 0:
                    c = (char) (c ^ '%');
                    break;
                case 1:
                    c = (char) (c ^ '>');
                    break;
                case 2:
                    c = (char) (c ^ 'E');
                    break;
                case 3:
                    c = (char) (c ^ 0x8);
                    break;
                default:
                    c = (char) (c ^ '"');
            }
            chars[i] = c;
        }

        return (new String(chars)).intern();
    }
}
