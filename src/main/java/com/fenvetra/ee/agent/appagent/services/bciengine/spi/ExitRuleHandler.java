package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

import java.util.List;

/**
 * Methods of the classes that implement a matching interface (directly or through a supertype).
 */
public class ExitRuleHandler extends EntryContext {

    public ExitRuleHandler(StringMatch classMatch) {
        super(classMatch);
    }

    public ExitRuleHandler(String className, StringMatch methodMatch) {
        super(equalsMatch(className), methodMatch);
    }

    public ExitRuleHandler(String className, ClassRuleSpec... methodSpecs) {
        super(equalsMatch(className), methodSpecs);
    }

    /** The methods of the interface of this name that the filter lets through. */
    public ExitRuleHandler(String className, MethodFilter methodRule) {
        super(equalsMatch(className));
        this.addMethodFilter(methodRule);
    }

    /** The methods of these names of the interface of this name. */
    public ExitRuleHandler(String className, String[] methodNames) {
        super(equalsMatch(className));
        for (String methodName : methodNames) {
            this.addMethodMatch(equalsMatch(methodName));
        }
    }

    public ExitRuleHandler(String className, List<ClassRuleSpec> methodSpecs) {
        this(className, methodSpecs.toArray(new ClassRuleSpec[0]));
    }

    public ExitRuleHandler(StringMatch classMatch, StringMatch methodMatch) {
        super(classMatch, methodMatch);
    }

    public ExitRuleHandler(StringMatch classMatch, ClassRuleSpec... methodSpecs) {
        super(classMatch, methodSpecs);
    }

    public boolean matchesClass(MatchContext context) {
        for (String name : context.getInterfaceNames()) {
            if (ClassMatchRule.matches(this.classMatch, name)) {
                return meetsClassConditions(context);
            }
        }
        return false;
    }
}
