package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationQueue;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentedMethod;

import java.util.Collection;
import java.util.List;

/**
 * The engine as the services see it (the service registered under this interface).
 */
public interface InstrumentationContext {

    /** Starts the engine: from now on it weaves the bindings into the classes it transforms. */
    void initialize();

    /** The engine's own binding set; a binding added to it takes effect at once. */
    InstrumentationEngine getInstrumentationRegistry();

    /**
     * Exceptions to the engine's default exclusions: classes that bindings may instrument although
     * the engine leaves their packages alone by default (e.g. JDK classes).
     */
    List<ClassMatchRule> getExcludeRules();

    /**
     * Applies the data rule to the classes loaded from now on (a class already loaded keeps the
     * interfaces and members it has).
     */
    void addDataRule(DataRuleRegistration rule);

    /** Adds a listener that is told of each class the bindings match from now on. */
    void addMatchListener(MatchListener listener);

    /** Where the classes met under a binding's discovery key are passed on to the services listening on that key. */
    ClassListenerRegistry getClassListenerRegistry();

    /** The bindings behind the id that woven calls pass to their interceptor. */
    InstrumentedMethod getInstrumentedMethod(int bindingId);

    /** The loaded classes waiting to be retransformed (flush() takes them into the batch, process() retransforms it). */
    InstrumentationQueue getInstrumentationQueue();

    /** Whether loaded classes must be retransformed for new bindings to reach them. */
    boolean needsRetransform();

    /**
     * Whether the engine can't retransform (no Instrumentation, or a JVM without retransformation),
     * so that bindings reach only the classes loaded after them.
     */
    boolean isRestrictedMode();

    /** Whether the engine has not been started yet: it begins weaving only once its initialize() is called. */
    boolean isDeferredInitialization();

    void retransformClasses(Class<?>... classes) throws BciEngineException;

    /** Retransforms the loaded classes of these names. */
    void reinstrumentClasses(String... classNames) throws BciEngineException;

    /**
     * Takes the removed bindings out and puts the added ones in; where retransform is set, the
     * loaded classes that either set applies to are retransformed.
     */
    void updateBindings(Collection<InterceptorBinding> removed, Collection<InterceptorBinding> added, boolean retransform) throws BciEngineException;
}
