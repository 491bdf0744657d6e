/*
 * Turns custom match point definitions into interceptor bindings on the instrumentation engine.
 * configureMatchPoint has to run before reset, because it creates the engine wrapper that reset
 * uses; the setters only swap the config and endpoint rules that the next reset reads. reset opens
 * a registration and applies definitions from three sources: the transaction config, the service
 * endpoint rules and the base class's match point config. It then commits and binds two
 * interceptor classes by name. For each method match in a definition's rule, a class-level entry
 * context is chosen, given a method filter and wrapped in a PojoInterceptorBinding that carries a
 * CustomMatchState.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule2;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.AnnotationEntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatchFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.SingleMethodRule;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitorBase;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointRules;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MatchPointInterceptorRegistrar
extends TransactionMonitorBase {
    private static final Logger logger;
    /**
     * Log message fragments, decoded at class load and selected by index.
     */
    private static final String[] messages = {decode(toMaskedChars("")),
            decode(toMaskedChars("")), decode(toMaskedChars("")), decode(toMaskedChars("")),
            decode(toMaskedChars("")),
            decode(toMaskedChars("")),
            decode(toMaskedChars("")),
            decode(toMaskedChars("")),
            decode(toMaskedChars(""))};
    /**
     * The config and endpoint fields are volatile, so a reference set by a setter on one thread is
     * visible to a later reset on another.
     */
    private volatile TransactionMatchPointConfig config;
    private volatile ServiceEndpointRules endpoints;
    /**
     * Created by configureMatchPoint; reset dereferences it, so configureMatchPoint is the
     * required first call.
     */
    private InstrumentationEngine registrar;

    @Override
    public void initialize(ConfigData configData, IConfigManager configManager) {
    }

    public void configureMatchPoint(InstrumentationContext instrumentationContext, SnapshotContext snapshotContext, TransactionMatchPointConfig transactionMatchPointConfig, ServiceEndpointRules serviceEndpoints) {
        this.registrar = new InstrumentationEngine(logger, instrumentationContext);
        this.config = transactionMatchPointConfig;
        this.endpoints = serviceEndpoints;
    }

    public void setConfig(TransactionMatchPointConfig transactionMatchPointConfig) {
        this.config = transactionMatchPointConfig;
    }

    public void setEndpoints(ServiceEndpointRules serviceEndpoints) {
        this.endpoints = serviceEndpoints;
    }

    /**
     * A BciEngineException from begin, apply or commit is logged rather than rethrown. If applying
     * throws, the commit step is skipped.
     */
    public void reset() {
        try {
            this.registrar.beginRegistration();
            this.applyDefinitions();
            this.registrar.commitRegistration();
        }
        catch (BciEngineException bciEngineException) {
            bciEngineException.log(logger, this.getClass().getSimpleName() + messages[2]);
        }
        // The two interceptor classes are bound whether or not registration succeeded, so they can
        // be resolved by name either way.
        InterceptorClassRegistryBoot.bindClass(PojoEntryPointInterceptor.class.getName(), PojoEntryPointInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(TurboPojoInterceptor.class.getName(), TurboPojoInterceptor.class);
    }

    /**
     * Definitions are applied from three sources with different flag pairs: the transaction config
     * (neither flag), endpoint rules (defaultMatch true) and the base class's match point config
     * (configMatch true). AgentState.singlePass stops each loop after one item.
     */
    private void applyDefinitions() {
        boolean breakLoop = AgentState.singlePass;
        configured: {
            // When the transaction config is disabled, only definitions local to the agent are
            // applied, and their number is logged.
            if (!this.config.isEnabled()) {
                if (logger.isInfoEnabled()) {
                    logger.info((Object)messages[5]);
                }
                int localDefinitions = 0;
                List<CustomMatchPointDefinition> customMatchPointDefinitionsAsArrayList = this.config.getCustomMatchPointDefinitionsAsArrayList();
                boolean defaultMatch = false;
                boolean configMatch = false;
                for (CustomMatchPointDefinition matchPoint : customMatchPointDefinitionsAsArrayList) {
                    if (matchPoint.isLocalToAgent()) {
                        this.applyDefinition(matchPoint, defaultMatch, configMatch);
                        ++localDefinitions;
                    }
                    if (breakLoop) break;
                }
                if (logger.isInfoEnabled()) {
                    logger.info((Object)(messages[3] + localDefinitions + messages[6]));
                }
                // In the disabled case this jumps past the apply-all block. Only with singlePass
                // set does control fall through into it.
                if (!breakLoop) break configured;
            }
            if (logger.isInfoEnabled()) {
                logger.info((Object)(messages[4] + this.config.getCustomMatchPointDefinitionsAsArrayList().size() + ""));
                logger.info((Object)this.config.getCustomDefinitions());
            }
            boolean defaultMatch = false;
            boolean configMatch = false;
            List<CustomMatchPointDefinition> allDefinitions = this.config.getCustomMatchPointDefinitionsAsArrayList();
            for (CustomMatchPointDefinition matchPoint : allDefinitions) {
                this.applyDefinition(matchPoint, defaultMatch, configMatch);
                if (breakLoop) break;
            }
        }
        // Endpoint rules are optional; a null field or one with no enabled rule adds nothing.
        if (null != this.endpoints && this.endpoints.isAnyRuleEnabled()) {
            // defaultMatch becomes the state's active flag in createInterceptor, so endpoint
            // bindings start out active.
            boolean defaultMatch = true;
            boolean configMatch = false;
            Iterator iterator = this.endpoints.getMatchPointRules().iterator();
            while (iterator.hasNext()) {
                this.applyDefinition((CustomMatchPointDefinition)iterator.next(), defaultMatch, configMatch);
                if (breakLoop) break;
            }
        }
        // The base class's match point config is applied with configMatch true, which marks those
        // states as resolved.
        if (this.isMatchPointEnabled()) {
            boolean defaultMatch = false;
            boolean configMatch = true;
            List<CustomMatchPointDefinition> matchPointDefinitions = this.getMatchPointConfig().getCustomMatchPointDefinitionsAsArrayList();
            for (CustomMatchPointDefinition matchPoint : matchPointDefinitions) {
                this.applyDefinition(matchPoint, defaultMatch, configMatch);
                if (breakLoop) break;
            }
        }
    }

    /**
     * The rule must be a POJOMatchRule, since it is cast without a check. A disabled rule is
     * logged at info level and skipped entirely. Each method match in the rule yields its own
     * entry context and binding.
     */
    private void applyDefinition(CustomMatchPointDefinition definition, boolean defaultMatch, boolean configMatch) {
        boolean breakLoop = AgentState.singlePass;
        POJOMatchRule rule = (POJOMatchRule)definition.getMatchPointRule();
        if (!rule.isEnabled()) {
            logger.info((Object)(messages[7] + rule));
            return;
        }
        POJOMatchType type = rule.getMatchClassType();
        if (logger.isDebugEnabled()) {
            logger.debug((Object)(messages[8] + type + ""));
        }
        for (StringMatch matcher : rule.getMethodMatch()) {
            EntryContext entryContext;
            resolved: {
                unmatched: {
                    typeMatch: {
                        classMatch: {
                            // The ordinal table maps the class match type to cases 1 to 4. These
                            // choose, in order, a MethodMatcher, ExitRuleHandler, ClassMatchRule2
                            // or AnnotationEntryContext. Any other type leaves the context null.
                            switch (MatchTypeOrdinals.ordinalIndexes[type.ordinal()]) {
                                case 1:
                                    entryContext = new MethodMatcher(rule.getClassMatch());
                                    if (breakLoop) {
                                        break;
                                    }
                                    break resolved;
                                case 2:
                                    break;
                                case 3:
                                    break classMatch;
                                case 4:
                                    break typeMatch;
                                default:
                                    break unmatched;
                            }
                            entryContext = new ExitRuleHandler(rule.getClassMatch());
                            if (!breakLoop) break resolved;
                        }
                        entryContext = new ClassMatchRule2(rule.getClassMatch());
                        if (!breakLoop) break resolved;
                    }
                    entryContext = new AnnotationEntryContext(rule.getClassMatch());
                    if (!breakLoop) break resolved;
                }
                entryContext = null;
            }
            // A null context means the type had no case, so this method match registers nothing.
            if (entryContext != null) {
                entryContext.addMethodFilter(MatchPointInterceptorRegistrar.toMatcher(matcher));
                this.createInterceptor(entryContext, rule.getClassMatch().getMatchPattern(), definition, defaultMatch, configMatch);
            }
            if (breakLoop) break;
        }
    }

    /**
     * Turns a method StringMatch into a filter. An EQUALS match whose pattern passes both contains
     * checks is read as a method signature; any other match is wrapped as a plain
     * MethodMatchFilter.
     */
    public static MethodFilter toMatcher(StringMatch matcher) {
        boolean breakLoop = AgentState.singlePass;
        if (matcher.getMatchType() == StringMatchType.EQUALS && matcher.getMatchPattern().contains("") && matcher.getMatchPattern().contains("")) {
            String pattern = matcher.getMatchPattern().trim();
            // The characters 40 and 41 are '(' and ')'. The first '(' and the last ')' bound the
            // parameter list.
            int index = pattern.indexOf(40);
            int index2 = pattern.lastIndexOf(41);
            // The method name is the trimmed text before '('. For example, "run (x)" gives "run".
            // The rule starts with no parameter types.
            ClassRuleSpec classRule = new ClassRuleSpec(pattern.substring(0, index).trim(), new String[0]);
            String[] nameAndTypes = pattern.substring(index + 1, index2).split("");
            for (String nameAndType : nameAndTypes) {
                nameAndType = nameAndType.trim();
                // Pieces that are blank after trimming are dropped, so stray separators or an
                // empty list add no parameter types.
                if (!nameAndType.equals("")) {
                    classRule.addParameterType(nameAndType);
                }
                if (breakLoop) break;
            }
            return new SingleMethodRule(classRule);
        }
        return new MethodMatchFilter(matcher);
    }

    /**
     * Definitions local to the agent bind LocalPojoEntryPointInterceptor; all others bind
     * PojoEntryPointInterceptor. The state records the definition plus the active and resolved
     * flags passed in. A failure to add the binding is logged with the context and pattern, and
     * the binding is still returned.
     */
    private PojoInterceptorBinding createInterceptor(EntryContext entryContext, String pattern, CustomMatchPointDefinition definition, boolean defaultMatch, boolean configMatch) {
        PojoInterceptorBinding binding = new PojoInterceptorBinding(entryContext, definition.isLocalToAgent() ? LocalPojoEntryPointInterceptor.class : PojoEntryPointInterceptor.class);
        CustomMatchState state = new CustomMatchState(definition);
        state.setActive(defaultMatch);
        state.setResolved(configMatch);
        binding.setConfigurable(state);
        try {
            this.registrar.addInterceptorBinding(binding);
        }
        catch (Throwable e2) {
            logger.warn((Object)(messages[0] + entryContext + messages[1] + pattern), e2);
        }
        return binding;
    }

    static {
        // The logger is created after the messages array, from its own decoded category name.
        logger = Logger.getLogger(decode(toMaskedChars("")));
    }

    /**
     * Returns the constant's characters for decode. A single-character value first has its first
     * char XORed with 0x79.
     */
    private static char[] toMaskedChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x79;
        }
        return chars;
    }

    // Reverses the XOR masking of an encoded string constant.
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int index = 0; index < length; ++index) {
            int mask;
            // The mask cycles with position mod 5 through 10, 100, 92, 118, 121. For example,
            // index 6 gives 6 % 5 = 1, so that char is XORed with 100.
            switch (index % 5) {
                case 0: {
                    mask = 10;
                    break;
                }
                case 1: {
                    mask = 100;
                    break;
                }
                case 2: {
                    mask = 92;
                    break;
                }
                case 3: {
                    mask = 118;
                    break;
                }
                default: {
                    mask = 121;
                    break;
                }
            }
            chars[index] = (char)(chars[index] ^ mask);
        }
        return new String(chars).intern();
    }
}
