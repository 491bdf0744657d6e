package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import org.objectweb.asm.Type;

/**
 * The methods whose signature names a type that meets the class match: one of the parameter types
 * or the return type (named as in Java source, e.g. java.lang.String).
 */
public class ClassMatchTypeFilter extends MethodFilter {
    private final StringMatch classMatch;

    public ClassMatchTypeFilter(StringMatch classMatch) {
        this.classMatch = classMatch;
    }

    public boolean matches(String methodName, String descriptor) {
        for (Type type : Type.getArgumentTypes(descriptor)) {
            if (ClassMatchRule.matches(this.classMatch, type.getClassName())) {
                return true;
            }
        }
        return ClassMatchRule.matches(this.classMatch, Type.getReturnType(descriptor).getClassName());
    }

    public String toString() {
        return "type " + this.classMatch.getMatchType() + " " + this.classMatch.getMatchPattern();
    }
}
