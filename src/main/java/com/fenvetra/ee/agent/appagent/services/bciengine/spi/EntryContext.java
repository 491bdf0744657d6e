package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Where a binding applies: which classes (each kind of rule tests the class in its own way) and,
 * in them, which methods (by name match or by signature, and by method filters, all of which must
 * let a method through). A rule with no method match and no method filter applies to no method.
 * Built from class conditions and method filters, it applies to the classes that meet all the
 * conditions.
 */
public class EntryContext {
    protected final StringMatch classMatch;
    private final List<StringMatch> methodNameMatches = new CopyOnWriteArrayList<StringMatch>();
    private final List<ClassRuleSpec> methodSpecs = new CopyOnWriteArrayList<ClassRuleSpec>();
    private final List<MethodFilter> methodFilters = new CopyOnWriteArrayList<MethodFilter>();
    private final List<ClassMatcher> classConditions = new CopyOnWriteArrayList<ClassMatcher>();
    private final List<MatchListener> classMatchListeners = new CopyOnWriteArrayList<MatchListener>();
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

    /** Methods of the classes that meet both class conditions, that both method filters let through. */
    public EntryContext(ClassMatcher classRule, ClassMatcher classFilter, MethodFilter methodFilter, MethodFilter methodRule) {
        this((StringMatch)null);
        this.classConditions.add(classRule);
        this.classConditions.add(classFilter);
        this.addMethodFilter(methodFilter);
        this.addMethodFilter(methodRule);
    }

    public void addFilter(ClassMatcher classFilter) {
        this.classConditions.add(classFilter);
    }

    public void addMethodFilter(MethodFilter methodFilter) {
        this.methodFilters.add(methodFilter);
    }

    public void addMethodMatch(StringMatch methodMatch) {
        this.methodNameMatches.add(methodMatch);
    }

    public void addMethodMatch(ClassRuleSpec methodSpec) {
        this.methodSpecs.add(methodSpec);
    }

    /** Told by the engine of each class this rule matches as the class is loaded or retransformed. */
    public void addClassMatchListener(MatchListener listener) {
        this.classMatchListeners.add(listener);
    }

    public List<MatchListener> getClassMatchListeners() {
        return this.classMatchListeners;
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

    /** Whether the rule applies to this class; each kind of rule tests the class in its own way. */
    public boolean matchesClass(MatchContext context) {
        return meetsClassConditions(context) && !this.classConditions.isEmpty();
    }

    /** Whether the class meets every class condition (true when there is none). */
    protected boolean meetsClassConditions(MatchContext context) {
        for (ClassMatcher condition : this.classConditions) {
            if (!condition.matches(context)) {
                return false;
            }
        }
        return true;
    }

    /** Whether the rule applies to this method of a class that it matched. */
    public boolean matchesMethod(String name, String descriptor) {
        if (name.equals("<clinit>")) {
            return false;
        }
        for (MethodFilter filter : this.methodFilters) {
            if (!filter.matches(name, descriptor)) {
                return false;
            }
        }
        if (!this.methodFilters.isEmpty() && this.methodNameMatches.isEmpty() && this.methodSpecs.isEmpty()) {
            return true;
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
        return this.getClass().getSimpleName() + "[" + (this.classMatch == null ? "" : this.classMatch.getMatchType() + " " + this.classMatch.getMatchPattern()) + " methods " + this.methodNameMatches.size() + "/" + this.methodSpecs + "/" + this.methodFilters + "]";
    }
}
