package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import java.util.Arrays;

/**
 * Makes the classes that both class conditions meet implement the named interfaces (dotted names),
 * and gives them the methods of the named template classes that the method filter lets through:
 * a template's code refers to the class as its own, so that the agent can then call the class
 * through the interface instead of by reflection. The engine applies such a rule when the class is
 * loaded, and again, unchanged, whenever that class is retransformed.
 */
public class DataRuleRegistration {
    private final ClassMatcher classRule;
    private final ClassMatcher classFilter;
    private final MethodFilter methodFilter;
    private final String[] interfaceNames;
    private final String[] templateNames;

    public DataRuleRegistration(ClassMatcher classRule, ClassMatcher classFilter, MethodFilter methodFilter, String[] interfaceNames, String[] templateNames) {
        this.classRule = classRule;
        this.classFilter = classFilter;
        this.methodFilter = methodFilter;
        this.interfaceNames = interfaceNames.clone();
        this.templateNames = templateNames.clone();
    }

    public boolean matchesClass(MatchContext context) {
        return this.classRule.matches(context) && this.classFilter.matches(context);
    }

    public MethodFilter getMethodFilter() {
        return this.methodFilter;
    }

    public String[] getInterfaceNames() {
        return this.interfaceNames.clone();
    }

    public String[] getTemplateNames() {
        return this.templateNames.clone();
    }

    public String toString() {
        return "DataRuleRegistration[" + this.classRule + " implements " + Arrays.toString(this.interfaceNames) + " from " + Arrays.toString(this.templateNames) + "]";
    }
}
