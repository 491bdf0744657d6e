/*
 * Extends the controller's match-point discovery settings so that servlet exclude rules matching a
 * class name exactly, or against a list, become a plain set of class names. The constructor and
 * setExcludes both hand the full rule array to the superclass first.
 * buildOptimizedSetForServletClassNameMatch then scans that array, collects those names into
 * excludedClasses and replaces the superclass's rules with the ones left over. Callers can test a
 * class name with a single set lookup through getExcludedClasses and evaluate only the remaining
 * rules the usual way.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.transactiondefinition;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ExcludeRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchPointDiscoveryConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.runtime.util.ExitPointNames;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.Set;

public class AgentMatchPointDiscoveryConfig extends MatchPointDiscoveryConfig {
    /**
     * Both fields are transient, so Java serialization leaves them out; only the constructor or
     * setExcludes fills the set again.
     */
    private final transient Logger logger;
    /**
     * Stays null, rather than empty, when no servlet rule has a class name matcher.
     */
    private transient Set<String> excludedClasses = null;

    public AgentMatchPointDiscoveryConfig(boolean enabled, Object object, ExcludeRule[] excludeRules, Logger logger) {
        super(enabled, object, excludeRules);
        int step = AgentState.stepCount;
        this.logger = logger;
        buildOptimizedSetForServletClassNameMatch(excludeRules);
        if (step != 0) {
            AgentState.counter++;
        }
    }

    @Override
    public void setExcludes(ExcludeRule[] excludeRules) {
        int step = AgentState.stepCount;
        super.setExcludes(excludeRules);
        buildOptimizedSetForServletClassNameMatch(excludeRules);
        if (AgentState.counter != 0) {
            step++;
            AgentState.stepCount = step;
        }
    }

    public Set<String> getExcludedClasses() {
        return excludedClasses;
    }

    /**
     * Works on a copy. The first servlet rule with a class name creates both the name set and a
     * HashSet holding all rules, and each EQUALS or INLIST rule is removed from that copy once its
     * names are added. Example with the step count at zero: rules [A servlet EQUALS com.x.Foo, B
     * servlet INLIST {com.x.Bar, com.x.Baz}, C non-servlet] give excludedClasses {com.x.Foo,
     * com.x.Bar, com.x.Baz} and superclass rules [C].
     */
    private void buildOptimizedSetForServletClassNameMatch(ExcludeRule[] excludeRules) {
        int step = AgentState.stepCount;
        HashSet<ExcludeRule> updatedexcludeRuleSet = null;
        HashSet<String> excludedClasses = null;
        // Null or empty input leaves both locals null, so the superclass rules stay untouched and
        // excludedClasses becomes null.
        if ((excludeRules != null) && (excludeRules.length > 0)) {
            for (ExcludeRule excludeRule : excludeRules) {
                IMatchPointRule matchPointRule = excludeRule.getMatchPointRule();
                if (matchPointRule instanceof ServletMatchRule) {
                    ServletMatchRule servletMatchRule = (ServletMatchRule) matchPointRule;
                    StringMatch className = servletMatchRule.getClassName();
                    if (className != null) {
                        if (excludedClasses == null) {
                            excludedClasses = new HashSet<String>();
                        }
                        if (updatedexcludeRuleSet == null) {
                            updatedexcludeRuleSet = new HashSet<ExcludeRule>();
                            // The copy is taken lazily, so when no rule qualifies the superclass
                            // array is never replaced.
                            CollectionUtils.addAll(updatedexcludeRuleSet, excludeRules);
                        }
                        StringMatchType matchType = className.getMatchType();
                        if (matchType == StringMatchType.EQUALS) {
                            excludedClasses.add(className.getMatchPattern());
                            updatedexcludeRuleSet.remove(excludeRule);
                            if (step == 0) {
                                continue;
                            }
                        }
                        if (matchType == StringMatchType.INLIST) {
                            for (String inListClass : className.getInList()) {
                                excludedClasses.add(inListClass);
                                if (step != 0) {
                                    break;
                                }
                            }
                            updatedexcludeRuleSet.remove(excludeRule);
                            if (step == 0) {
                                continue;
                            }
                        }
                        // Servlet class-name rules of any other match type stay in the copy as
                        // ordinary rules; only their type is logged at debug level.
                        String exitPointName = ExitPointNames.nullSafeToString(matchType, matchType);
                        logger.debug(messages[1] + exitPointName + messages[0]);
                    }
                }
                if (step != 0) {
                    break;
                }
            }
        }
        if (updatedexcludeRuleSet != null) {
            // Because the copy is a HashSet, the reduced array follows hash iteration order rather
            // than the caller's order, and rules that compare equal appear once.
            ExcludeRule[] updatedExcludeRuleArray = new ExcludeRule[updatedexcludeRuleSet.size()];
            CollectionUtils.fillArray(updatedExcludeRuleArray, updatedexcludeRuleSet);
            super.setExcludes(updatedExcludeRuleArray);
        }
        // Assigned last, replacing any set from an earlier call, so after setExcludes the set
        // reflects only the newest rules.
        this.excludedClasses = excludedClasses;
    }

    private static final String[] messages = new String[]{decode(""), decode("")};

    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key = switch (i % 5) {
                case 0 -> 127;
                case 1 -> 58;
                case 2 -> 119;
                case 3 -> 7;
                default -> 127;
            };
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
