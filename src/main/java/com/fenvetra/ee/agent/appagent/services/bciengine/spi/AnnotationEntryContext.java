package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

/**
 * Methods of the classes that carry a matching class annotation.
 */
public class AnnotationEntryContext extends EntryContext {

    public AnnotationEntryContext(StringMatch classMatch) {
        super(classMatch);
    }

    public AnnotationEntryContext(String className, StringMatch methodMatch) {
        super(equalsMatch(className), methodMatch);
    }

    public AnnotationEntryContext(String className, ClassRuleSpec... methodSpecs) {
        super(equalsMatch(className), methodSpecs);
    }

    public AnnotationEntryContext(StringMatch classMatch, StringMatch methodMatch) {
        super(classMatch, methodMatch);
    }

    public AnnotationEntryContext(StringMatch classMatch, ClassRuleSpec... methodSpecs) {
        super(classMatch, methodSpecs);
    }

    public boolean matchesClass(MatchContext context) {
        for (String name : context.getAnnotationNames()) {
            if (ClassMatchRule.matches(this.classMatch, name)) {
                return true;
            }
        }
        return false;
    }
}
