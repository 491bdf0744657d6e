package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.AnnotationEntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule2;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.CustomMatchState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;

/**
 * The methods that one method match of a custom match point's POJO rule picks. The match point is the
 * {@link CustomMatchState} set as this rule's configurable; the number given names which of its POJO
 * rule's method matches applies. The classes are those the POJO rule's class match picks in the way its
 * match type says (class name, interface, superclass or class annotation), as for configured POJO match
 * points. Without a match point, an enabled POJO rule with a class match, or that method match, it
 * matches nothing.
 */
public class IdMatchRule extends EntryContext {
    private final int methodMatchIndex;
    private volatile EntryContext pojoRule;

    public IdMatchRule(int methodMatchIndex) {
        super((StringMatch) null);
        this.methodMatchIndex = methodMatchIndex;
    }

    @Override
    public boolean mayMatchClassName(String className) {
        EntryContext rule = getPojoRule();
        return rule != null && rule.mayMatchClassName(className);
    }

    @Override
    public boolean matchesClass(MatchContext context) {
        EntryContext rule = getPojoRule();
        return rule != null && rule.matchesClass(context);
    }

    @Override
    public boolean matchesMethod(String name, String descriptor) {
        EntryContext rule = getPojoRule();
        return rule != null && rule.matchesMethod(name, descriptor);
    }

    /** The rule made from the match point's POJO rule, once the match point is set. */
    private EntryContext getPojoRule() {
        EntryContext rule = this.pojoRule;
        if (rule == null) {
            rule = createPojoRule(getConfigurable());
            this.pojoRule = rule;
        }
        return rule;
    }

    private EntryContext createPojoRule(BciConfigurable configurable) {
        if (!(configurable instanceof CustomMatchState) || ((CustomMatchState) configurable).getDefinition() == null) {
            return null;
        }
        IMatchPointRule matchPointRule = ((CustomMatchState) configurable).getDefinition().getMatchPointRule();
        if (!(matchPointRule instanceof POJOMatchRule) || !matchPointRule.isEnabled()) {
            return null;
        }
        POJOMatchRule rule = (POJOMatchRule) matchPointRule;
        StringMatch[] methodMatches = rule.getMethodMatch();
        if (rule.getClassMatch() == null || methodMatches == null || this.methodMatchIndex < 0 || this.methodMatchIndex >= methodMatches.length) {
            return null;
        }
        EntryContext entryContext;
        switch (rule.getMatchClassType() == null ? POJOMatchType.MATCHES_CLASS : rule.getMatchClassType()) {
            case IMPLEMENTS_INTERFACE:
                entryContext = new ExitRuleHandler(rule.getClassMatch());
                break;
            case INHERITS_FROM_CLASS:
                entryContext = new ClassMatchRule2(rule.getClassMatch());
                break;
            case HAS_CLASS_ANNOTATION:
                entryContext = new AnnotationEntryContext(rule.getClassMatch());
                break;
            default:
                entryContext = new MethodMatcher(rule.getClassMatch());
                break;
        }
        entryContext.addMethodMatch(methodMatches[this.methodMatchIndex]);
        return entryContext;
    }
}
