package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Where a binding applies: which classes (each kind of rule tests the class in its own way) and,
 * in them, which methods (by name match or by signature). A rule with no method match applies to
 * no method.
 */
public abstract class EntryContext {
    protected final StringMatch classMatch;
    private final List<StringMatch> methodNameMatches = new CopyOnWriteArrayList<StringMatch>();
    private final List<ClassRuleSpec> methodSpecs = new CopyOnWriteArrayList<ClassRuleSpec>();
    private BciConfigurable configurable;

    protected EntryContext(StringMatch classMatch) {
        this.classMatch = classMatch;
    }

    protected EntryContext(StringMatch classMatch, StringMatch methodMatch) {
        this(classMatch);
        this.addMethodMatch(methodMatch);
    }

    protected EntryContext(StringMatch classMatch, ClassRuleSpec... methodSpecs) {
        this(classMatch);
        for (ClassRuleSpec spec : methodSpecs) {
            this.addMethodMatch(spec);
        }
    }

    public void addMethodMatch(StringMatch methodMatch) {
        this.methodNameMatches.add(methodMatch);
    }

    public void addMethodMatch(ClassRuleSpec methodSpec) {
        this.methodSpecs.add(methodSpec);
    }

    public StringMatch getClassMatch() {
        return this.classMatch;
    }

    public void setConfigurable(BciConfigurable configurable) {
        this.configurable = configurable;
    }

    public BciConfigurable getConfigurable() {
        return this.configurable;
    }

    /** Whether the rule applies to this class. */
    public abstract boolean matchesClass(MatchContext context);

    /** Whether the rule applies to this method of a class that it matched. */
    public boolean matchesMethod(String name, String descriptor) {
        if (name.equals("<clinit>")) {
            return false;
        }
        for (StringMatch match : this.methodNameMatches) {
            if (ClassMatchRule.matches(match, name)) {
                return true;
            }
        }
        for (ClassRuleSpec spec : this.methodSpecs) {
            if (spec.matches(name, descriptor)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the rule could apply to a class of this name, before its bytes are read (the engine skips the others at once). */
    public boolean mayMatchClassName(String className) {
        return true;
    }

    protected static StringMatch equalsMatch(String value) {
        return new StringMatch(com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType.EQUALS, value);
    }

    public String toString() {
        return this.getClass().getSimpleName() + "[" + (this.classMatch == null ? "" : this.classMatch.getMatchType() + " " + this.classMatch.getMatchPattern()) + " methods " + this.methodNameMatches.size() + "/" + this.methodSpecs + "]";
    }
}
