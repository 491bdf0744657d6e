package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

import java.util.List;

/**
 * Methods of the classes that extend a matching superclass.
 */
public class ClassMatchRule2 extends EntryContext {

    public ClassMatchRule2(StringMatch classMatch) {
        super(classMatch);
    }

    public ClassMatchRule2(String className, StringMatch methodMatch) {
        super(equalsMatch(className), methodMatch);
    }

    public ClassMatchRule2(String className, ClassRuleSpec... methodSpecs) {
        super(equalsMatch(className), methodSpecs);
    }

    public ClassMatchRule2(String className, List<ClassRuleSpec> methodSpecs) {
        this(className, methodSpecs.toArray(new ClassRuleSpec[0]));
    }

    public ClassMatchRule2(String className, MethodFilter methodRule) {
        super(equalsMatch(className));
        this.addMethodFilter(methodRule);
    }

    public ClassMatchRule2(StringMatch classMatch, StringMatch methodMatch) {
        super(classMatch, methodMatch);
    }

    public ClassMatchRule2(StringMatch classMatch, ClassRuleSpec... methodSpecs) {
        super(classMatch, methodSpecs);
    }

    public boolean matchesClass(MatchContext context) {
        for (String name : context.getSuperclassNames()) {
            if (ClassMatchRule.matches(this.classMatch, name)) {
                return true;
            }
        }
        return false;
    }
}
