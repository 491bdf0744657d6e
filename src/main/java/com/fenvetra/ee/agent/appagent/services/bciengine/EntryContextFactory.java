package com.fenvetra.ee.agent.appagent.services.bciengine;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.AnnotationEntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule2;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;
import org.apache.log4j.Logger;

import java.util.List;

/**
 * Makes the rule of a POJO method definition: the class matched by name, superclass, interface or
 * class annotation as the match type says, the methods by name or by signature.
 */
public final class EntryContextFactory {

    private EntryContextFactory() {
    }

    /** The methods of this name, with any parameters. */
    public static EntryContext create(POJOMatchType matchType, String className, String methodName, Logger logger) {
        return create(matchType, className, methodName, null, false, null, logger);
    }

    /**
     * The methods of this name with these parameter types (type names); an empty list means any
     * parameters unless matchNoArgsOnly is set, null means any parameters.
     */
    public static EntryContext create(POJOMatchType matchType, String className, String methodName, List<?> paramTypes, boolean matchNoArgsOnly, BciConfigurable configurable, Logger logger) {
        EntryContext rule = classRule(matchType, className);
        if (paramTypes == null || (paramTypes.isEmpty() && !matchNoArgsOnly)) {
            rule.addMethodMatch(new StringMatch(StringMatchType.EQUALS, methodName));
        } else {
            ClassRuleSpec spec = new ClassRuleSpec(methodName, new String[0]);
            for (Object type : paramTypes) {
                spec.addParameterType(String.valueOf(type));
            }
            rule.addMethodMatch(spec);
        }
        if (configurable != null) {
            rule.setConfigurable(configurable);
        }
        if (logger != null && logger.isDebugEnabled()) {
            logger.debug("rule for " + matchType + " " + className + "." + methodName + ": " + rule);
        }
        return rule;
    }

    /** The methods of these signatures. */
    public static EntryContext create(POJOMatchType matchType, String className, List<ClassRuleSpec> methodSpecs) {
        EntryContext rule = classRule(matchType, className);
        for (ClassRuleSpec spec : methodSpecs) {
            rule.addMethodMatch(spec);
        }
        return rule;
    }

    private static EntryContext classRule(POJOMatchType matchType, String className) {
        StringMatch classMatch = new StringMatch(StringMatchType.EQUALS, className);
        switch (matchType == null ? POJOMatchType.MATCHES_CLASS : matchType) {
            case INHERITS_FROM_CLASS:
                return new ClassMatchRule2(classMatch);
            case IMPLEMENTS_INTERFACE:
                return new ExitRuleHandler(classMatch);
            case HAS_CLASS_ANNOTATION:
                return new AnnotationEntryContext(classMatch);
            default:
                return new MethodMatcher(classMatch);
        }
    }
}
