/*
 * Turns info-point gatherer configs into method instrumentation rules and reconciles them with the
 * bindings already held by its InstrumentationEngine. A registration pass begins, indexes current
 * bindings by their MethodMatchPoint, and builds a rule for each config that has no JSON
 * definition. It adds a class match rule for that config's class and either adds the new binding
 * or folds a changed definition into the existing point. Bindings left in the index are then
 * removed, the registration is committed and the leftover points are registered with the cache.
 * Newly added points are also registered as observers of the lifecycle manager when one is
 * available.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.JavaAgent;
import com.fenvetra.ee.agent.appagent.kernel.spi.LifeCycleManager;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.MethodInstrumentationRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.controller.api.dto.InfoPointGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

public class PojoTransactionManager {

    /**
     * The logger name and both lookupStrings entries are decoded during class initialisation;
     * entry 0 is a format string that receives a throwable and entry 1 is a suffix appended to
     * this class's simple name.
     */
    private final static Logger
            logger =
            Logger.getLogger(
            decode(
                    toChars(
                                    "")));
    private final
    InstrumentationContext serviceContext;
    private final
    InstrumentationEngine registry;
    private static final String[] lookupStrings =
            new
                    String[]{
            decode(toChars("")),
            decode(toChars(""))};

    public PojoTransactionManager(InstrumentationContext instrumentationServices) {
        // Passing null makes the other constructor look the lifecycle manager up from the running
        // agent.
        this(instrumentationServices, null);
    }

    public PojoTransactionManager(InstrumentationContext instrumentationServices,
                                  LifeCycleManager lifeCycleManager) {
        this.serviceContext = instrumentationServices;
        // Each manager owns its own InstrumentationEngine built from the same context, so bindings
        // seen by registerConfigs are only those registered through this instance's engine.
        registry = new InstrumentationEngine(logger, instrumentationServices);
        if (lifeCycleManager != null) {
            this.lifeCycleManager = lifeCycleManager;
        } else {
            this.lifeCycleManager = findLifeCycleManager();
        }
        // Every construction binds a fresh InfoPointInterceptor instance, which the rules created
        // below name by class.
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new InfoPointInterceptor());
        initialized = true;
    }

    public void
    registerConfigs(Collection<InfoPointGathererConfig> configs) {
        try {
            if (initialized) {
                registry.beginRegistration();
            } else { registry.beginRegistration(); }
            // The index must be built before the loop because reuseExisting removes entries from
            // it, and whatever is left after the loop is treated as unused.
            Map<MethodMatchPoint, InterceptorBinding> existingGatherers =
                    indexByQuery(registry.getBindings());
            for (InfoPointGathererConfig config : configs) {

                // Configs that carry a JSON definition are skipped entirely here: no rule, no
                // class match rule and no observer.
                if (config.getJsonDefinition() == null) {
                    MethodMatchPoint matchPoint =
                            new MethodMatchPoint(String.valueOf(config.getId()));
                    matchPoint.setLabel(config.getName());
                    matchPoint.setMethodDefinition(config.getMethodDefinition());
                    matchPoint.setMetricDefinitions(config.getMetricDefinitions());
                    MethodInstrumentationRule rule =
                            MethodInstrumentationRule.create(
                                    config.getMethodDefinition(),
                                    InfoPointInterceptor.class.getName());
                    rule.setConfigurable(matchPoint);
                    String className = config.getMethodDefinition().getClassName();
                    // The class match rule is added to the shared registry for every config
                    // without a JSON definition, whether or not its binding is added below.
                    serviceContext.getInstrumentationRegistry().addClassMatchRule(new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, className)));
                    InterceptorBinding binding = rule;
                    // A true result means either no existing point was found or the existing one
                    // already matched, so the new binding is added and its point observed; a false
                    // result means the existing point was updated in place and kept.
                    if (reuseExisting(binding, existingGatherers)) {
                        registry.addInterceptorBinding(binding);
                        addObserver(matchPoint);
                    }
                }
            }
            // Any binding still in the index was not claimed by a changed definition in this pass
            // and is removed before commit.
            for (InterceptorBinding unusedBinding : existingGatherers.values()) {
                registry.removeBinding(unusedBinding);
            }
            registry.commitRegistration();
            initialized = false;
            // Only points still in the index, those whose bindings were just removed, are
            // registered with the cache.
            for (MethodMatchPoint point : existingGatherers.keySet()) {
                point.registerWithCache();
            }

        } catch (BciEngineException e) {
            // An engine exception skips every step after the throwing call, including the commit,
            // and is logged with this class's simple name plus a suffix.
            e.log(logger, this.getClass().getSimpleName() + lookupStrings[1]);
        }
    }

    private Map<MethodMatchPoint, InterceptorBinding>
    indexByQuery(Collection<InterceptorBinding> existingGatherers) {
        // Bindings whose configurable is not a MethodMatchPoint are left out of the index, so
        // registerConfigs never removes them.
        Map<MethodMatchPoint, InterceptorBinding> queriesByName =
                new HashMap<MethodMatchPoint, InterceptorBinding>(existingGatherers.size());
        for (InterceptorBinding binding : existingGatherers) {
            BciConfigurable configurable = binding.getConfigurable();
            if (configurable instanceof MethodMatchPoint) {
                MethodMatchPoint query = (MethodMatchPoint) configurable;
                queriesByName.put(query, binding);
            }
        }
        return queriesByName;
    }

    private boolean
    reuseExisting(InterceptorBinding binding,
                  Map<MethodMatchPoint, InterceptorBinding> queriesByName) {
        // Starts as true so that a binding without a matching existing point, or with a
        // non-MethodMatchPoint configurable, is treated as new.
        boolean newBind = true;
        BciConfigurable configurable = binding.getConfigurable();
        if (configurable instanceof MethodMatchPoint) {
            MethodMatchPoint query = (MethodMatchPoint) configurable;
            InterceptorBinding existing = queriesByName.get(query);
            if (existing != null) {
                MethodMatchPoint existingQuery = (MethodMatchPoint) existing.getConfigurable();
                // When definitions differ, the new definition is copied onto the existing point
                // and that point is taken out of the index so its binding survives the removal
                // loop.
                if (!existingQuery.matchesDefinition(query)) {

                    existingQuery.copyFrom(query);
                    queriesByName.remove(existingQuery);
                    newBind = false;
                }
            }
        }
        return newBind;
    }

    private static
    LifeCycleManager findLifeCycleManager() {
        // Any Throwable while reaching the agent kernel is logged and null is returned, which
        // later turns observer registration into a no-op.
        LifeCycleManager lifeCycleManager = null;
        try {
            lifeCycleManager = JavaAgent.getInstance().getKernel().getLifeCycleManager();
        } catch (Throwable t) {
            logger.error(String.format(lookupStrings[0], t), t);
        }
        return lifeCycleManager;
    }

    private LifeCycleManager lifeCycleManager;

    /**
     * Only points whose bindings were added in registerConfigs are passed here; without a
     * lifecycle manager nothing is registered.
     */
    private void addObserver(Observer observer) {
        if (lifeCycleManager != null) {
            lifeCycleManager.registerObserver(observer);
        }
    }

    /**
     * Set true by the constructor and false after the first successful commit; both branches in
     * registerConfigs begin registration the same way.
     */
    private boolean initialized;

    // Single-character strings get an extra XOR before the rolling-key decode.
    private static char[] toChars(String encoded) {
        // Returns the same array it was given, which decode then overwrites in place.
        char[] chars = encoded.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x21;
        }
        return chars;
    }

    // Strings are stored XOR-masked with a rolling five-value key.
    private static String decode(char[] chars) {
        // The key is picked by index mod 5, so index 6 uses 81 and index 9 uses 33; the input
        // array is modified before being interned as a String.
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 97;
                    break;
                case 1:
                    key = 81;
                    break;
                case 2:
                    key = 51;
                    break;
                case 3:
                    key = 3;
                    break;
                default:
                    key = 33;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
