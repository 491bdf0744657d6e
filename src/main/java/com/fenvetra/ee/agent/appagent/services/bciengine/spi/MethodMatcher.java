package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

import java.util.List;

/**
 * Methods of the classes whose name matches.
 */
public class MethodMatcher extends EntryContext {

    public MethodMatcher(StringMatch classMatch) {
        super(classMatch);
    }

    public MethodMatcher(String className, StringMatch methodMatch) {
        super(equalsMatch(className), methodMatch);
    }

    public MethodMatcher(String className, ClassRuleSpec... methodSpecs) {
        super(equalsMatch(className), methodSpecs);
    }

    /** The methods of the class of this name that the filter lets through. */
    public MethodMatcher(String className, MethodFilter methodFilter) {
        super(equalsMatch(className));
        this.addMethodFilter(methodFilter);
    }

    public MethodMatcher(String className, List<ClassRuleSpec> methodSpecs) {
        this(className, methodSpecs.toArray(new ClassRuleSpec[0]));
    }

    public MethodMatcher(StringMatch classMatch, ClassRuleSpec... methodSpecs) {
        super(classMatch, methodSpecs);
    }

    public MethodMatcher(StringMatch classMatch, StringMatch methodMatch) {
        super(classMatch, methodMatch);
    }

    public MethodMatcher(String className, String[] methodNames) {
        super(equalsMatch(className));
        for (String methodName : methodNames) {
            this.addMethodMatch(equalsMatch(methodName));
        }
    }

    public boolean mayMatchClassName(String className) {
        return ClassMatchRule.matches(this.classMatch, className);
    }

    public boolean matchesClass(MatchContext context) {
        return ClassMatchRule.matches(this.classMatch, context.getClassName());
    }
}
