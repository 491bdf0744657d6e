/*
 * Keeps a lookup of async transaction configs by id and registers instrumentation rules for the
 * configs that demarcate a class method. The constructor binds an AsyncTransactionInterceptor
 * instance as the fast interceptor. Each updateConfigs call opens a registration on a lazily
 * created InstrumentationEngine and adds one method rule per CLASS_METHOD_DEMARCATION config. It
 * commits the registration and only then publishes the new map, which getConfig reads without
 * locking.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.MethodInstrumentationRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.AsyncTransactionConfig;
import com.fenvetra.ee.controller.api.dto.AsyncTransactionConfigType;
import org.apache.log4j.Logger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

class AsyncTransactionConfigManager2 {

    /**
     * Replaced as a whole map and not changed after it is published. It is null until the first
     * successful update, and again after an update with null configs.
     */
    private volatile Map<Long, AsyncTransactionConfig> configsById;
    /**
     * Created by the first updateConfigs with that call's context and reused afterwards, so
     * contexts passed in later calls are not used.
     */
    private volatile InstrumentationEngine interceptorRegistry;

    private static final Logger log;

    static {
        // the logger name is stored XOR-encoded
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key repeats every five characters and is chosen by the index mod 5.
            switch (i % 5) {
                case 0:
                    key = 56;
                    break;
                case 1:
                    key = 109;
                    break;
                case 2:
                    key = 118;
                    break;
                case 3:
                    key = 38;
                    break;
                default:
                    key = 103;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        log = Logger.getLogger(new String(chars).intern());
    }

    AsyncTransactionConfigManager2() {

        // The rules added in updateConfigs name AsyncTransactionInterceptor by its class name.
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new AsyncTransactionInterceptor());

    }

    void updateConfigs(Collection<AsyncTransactionConfig> asyncConfigs, InstrumentationContext instrumentationContext) {

        // Read once before the loop. Any nonzero value stops the loop after the first config, so
        // only that config enters the map and can add a rule.
        int loopFlag = AgentState.configLoopFlag;

        if(interceptorRegistry == null) {
            interceptorRegistry = new InstrumentationEngine(log, instrumentationContext);
        }
        // Each update starts a fresh registration, and the rules added before commitRegistration
        // make up its set.
        interceptorRegistry.beginRegistration();

        try {
            Map<Long, AsyncTransactionConfig> config;
            if(asyncConfigs != null) {
                config = new HashMap<Long, AsyncTransactionConfig>(asyncConfigs.size());
                for(AsyncTransactionConfig asyncConfig : asyncConfigs) {
                    // A duplicate id replaces the earlier config in the map, but each duplicate
                    // still adds its own rule if it is a demarcation config.
                    config.put(asyncConfig.getId(), asyncConfig);
                    if(asyncConfig.getConfigType() == AsyncTransactionConfigType.CLASS_METHOD_DEMARCATION) {

                        MethodInstrumentationRule imr = MethodInstrumentationRule.create(
                                asyncConfig.getMethodDefinition(), AsyncTransactionInterceptor.class.getName());
                        interceptorRegistry.addInterceptorBinding(imr);
                    }
                    if(loopFlag != 0) break;
                }
            } else {
                // Null configs publish a null map, so getConfig then returns null for every id,
                // while a registration with no rules is still committed.
                config = null;
            }

            // The map is assigned after the commit, so a BciEngineException from adding or
            // committing leaves configsById unchanged; the exception is logged and not rethrown.
            interceptorRegistry.commitRegistration();
            this.configsById = config;
        } catch(BciEngineException e) {
            e.log(log, getClass().getName());
        }
    }

    AsyncTransactionConfig getConfig(long id) {
        // Reads the volatile field once so the null check and the lookup use the same map; returns
        // null when there is no map or the id is absent.
        Map<Long, AsyncTransactionConfig> configs = configsById;
        AsyncTransactionConfig config = null;
        if(configs != null) {
            config = configs.get(id);
        }
        return config;
    }
}
