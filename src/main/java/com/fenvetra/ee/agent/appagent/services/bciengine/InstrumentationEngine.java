package com.fenvetra.ee.agent.appagent.services.bciengine;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.DataRuleRegistration;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * One owner's set of bindings on an {@link InstrumentationContext}. Between beginRegistration and
 * commitRegistration the owner builds the new set; the commit puts in what is new, takes out what
 * is gone and retransforms the classes either applies to. Outside a batch a change applies at once.
 */
public class InstrumentationEngine {
    private final Logger logger;
    private final InstrumentationContext context;
    private final boolean retransform;
    private Set<InterceptorBinding> committed = new LinkedHashSet<InterceptorBinding>();
    private Set<InterceptorBinding> pending;

    public InstrumentationEngine(Logger logger, InstrumentationContext context) {
        this(logger, context, true);
    }

    /** With retransform false, a commit reaches only classes loaded after it. */
    public InstrumentationEngine(Logger logger, InstrumentationContext context, boolean retransform) {
        this.logger = logger;
        this.context = context;
        this.retransform = retransform;
    }

    /** Starts a new set of bindings that replaces the committed one at commitRegistration. */
    public synchronized void beginRegistration() {
        this.pending = new LinkedHashSet<InterceptorBinding>();
    }

    /** Starts a new set of bindings from the committed one, so that what the batch adds comes on top of it. */
    public synchronized void resumeRuleSet() {
        this.pending = new LinkedHashSet<InterceptorBinding>(this.committed);
    }

    /** Lets the engine instrument the classes this rule matches although their packages are left alone by default (a rule given before is not added again). */
    public void addClassMatchRule(ClassMatchRule rule) {
        List<ClassMatchRule> rules = this.context.getExcludeRules();
        synchronized (rules) {
            if (!rules.contains(rule)) {
                rules.add(rule);
            }
        }
    }

    /** Makes the classes loaded from now on that the rule matches take on its interfaces and template members; a batch doesn't hold it back. */
    public void addDataRule(DataRuleRegistration rule) {
        this.context.addDataRule(rule);
    }

    public synchronized void addInterceptorBinding(InterceptorBinding binding) {
        if (this.pending != null) {
            this.pending.add(binding);
            return;
        }
        if (this.committed.add(binding)) {
            try {
                this.context.updateBindings(Collections.<InterceptorBinding>emptySet(), Collections.singleton(binding), this.retransform);
            } catch (BciEngineException e) {
                e.log(this.logger, "binding not applied: ");
            }
        }
    }

    public synchronized void removeBinding(InterceptorBinding binding) throws BciEngineException {
        if (this.pending != null) {
            this.pending.remove(binding);
            return;
        }
        if (this.committed.remove(binding)) {
            this.context.updateBindings(Collections.singleton(binding), Collections.<InterceptorBinding>emptySet(), this.retransform);
        }
    }

    /** Adds these bindings in one change (outside a batch, with one retransform). */
    public synchronized void addBindings(Collection<InterceptorBinding> bindings) throws BciEngineException {
        if (this.pending != null) {
            this.pending.addAll(bindings);
            return;
        }
        List<InterceptorBinding> added = new ArrayList<InterceptorBinding>();
        for (InterceptorBinding binding : bindings) {
            if (this.committed.add(binding)) {
                added.add(binding);
            }
        }
        if (!added.isEmpty()) {
            this.context.updateBindings(Collections.<InterceptorBinding>emptySet(), added, this.retransform);
        }
    }

    /** Takes these bindings out in one change (outside a batch, with one retransform). */
    public synchronized void removeBindings(Collection<InterceptorBinding> bindings) throws BciEngineException {
        if (this.pending != null) {
            this.pending.removeAll(bindings);
            return;
        }
        List<InterceptorBinding> removed = new ArrayList<InterceptorBinding>();
        for (InterceptorBinding binding : bindings) {
            if (this.committed.remove(binding)) {
                removed.add(binding);
            }
        }
        if (!removed.isEmpty()) {
            this.context.updateBindings(removed, Collections.<InterceptorBinding>emptySet(), this.retransform);
        }
    }

    public synchronized void commitRegistration() throws BciEngineException {
        if (this.pending == null) {
            return;
        }
        Set<InterceptorBinding> next = this.pending;
        this.pending = null;
        List<InterceptorBinding> removed = new ArrayList<InterceptorBinding>();
        for (InterceptorBinding binding : this.committed) {
            if (!next.contains(binding)) {
                removed.add(binding);
            }
        }
        List<InterceptorBinding> added = new ArrayList<InterceptorBinding>();
        for (InterceptorBinding binding : next) {
            if (!this.committed.contains(binding)) {
                added.add(binding);
            }
        }
        this.committed = next;
        if (this.logger.isDebugEnabled()) {
            this.logger.debug("commit: +" + added.size() + " -" + removed.size() + " bindings");
        }
        if (!removed.isEmpty() || !added.isEmpty()) {
            this.context.updateBindings(removed, added, this.retransform);
        }
    }

    /** The bindings behind the id that woven calls pass to their interceptor. */
    public InstrumentedMethod getInstrumentedMethod(int bindingId) {
        return this.context.getInstrumentedMethod(bindingId);
    }

    /** Takes every binding of this set out. */
    public synchronized void uninstall() throws BciEngineException {
        this.pending = null;
        List<InterceptorBinding> removed = new ArrayList<InterceptorBinding>(this.committed);
        this.committed = new LinkedHashSet<InterceptorBinding>();
        if (!removed.isEmpty()) {
            this.context.updateBindings(removed, Collections.<InterceptorBinding>emptySet(), this.retransform);
        }
    }

    public synchronized List<InterceptorBinding> getBindings() {
        return new ArrayList<InterceptorBinding>(this.committed);
    }
}
