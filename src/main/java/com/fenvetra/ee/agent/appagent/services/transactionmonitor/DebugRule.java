package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MethodDataMatcher;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;

import java.util.ArrayList;
import java.util.List;

/**
 * A debug rule of {@link RmiNames}: when a method it is bound to ends and its match conditions hold, the
 * values of its data gatherers are written to the interceptor's log.
 */
class DebugRule implements BciConfigurable {

    private final RmiNames interceptor;
    private String name;
    private boolean enabled;
    final List<MethodInvocationDataGathererConfig> dataGatherers = new ArrayList<MethodInvocationDataGathererConfig>();
    final POJOMethodDefinition matchConfig;

    /**
     * @param matchConfig the conditions of the rule; null for a new, empty set
     */
    DebugRule(RmiNames interceptor, POJOMethodDefinition matchConfig) {
        this.interceptor = interceptor;
        this.matchConfig = matchConfig != null ? matchConfig : new POJOMethodDefinition();
    }

    static void setName(DebugRule rule, String name) {
        rule.name = name;
    }

    static void setEnabled(DebugRule rule, boolean enabled) {
        rule.enabled = enabled;
    }

    String getName() {
        return name;
    }

    boolean matches(Object invokedObject, String className, String methodName, Object[] paramValues, Throwable thrown, Object returnValue) {
        return enabled && MethodDataMatcher.matches(matchConfig, invokedObject, className, methodName, paramValues, thrown, returnValue);
    }

    void apply(Object invokedObject, String className, String methodName, Object[] paramValues, Throwable thrown, Object returnValue) {
        StringBuilder sb = new StringBuilder(interceptor.getClass().getSimpleName()).append(' ').append(name)
                .append(": ").append(className).append('.').append(methodName);
        for (MethodInvocationDataGathererConfig gatherer : dataGatherers) {
            sb.append(", ").append(gatherer.getName()).append('=')
                    .append(MethodDataMatcher.gatherString(invokedObject, className, methodName, paramValues, returnValue, gatherer));
        }
        if (thrown != null) {
            sb.append(", thrown=").append(thrown);
        }
        RmiNames.log.info(sb.toString());
    }
}
