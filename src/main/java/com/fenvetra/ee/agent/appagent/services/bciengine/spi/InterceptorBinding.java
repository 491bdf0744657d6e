package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.IFastMethodInterceptor;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Binds an interceptor to the methods a rule matches. Each binding has its own id, which every
 * call of its interceptor carries, so that the interceptor can find the binding's configuration.
 */
public class InterceptorBinding {
    private static final AtomicInteger nextId = new AtomicInteger(1);
    private final int id = nextId.getAndIncrement();
    private final EntryContext rule;
    private final Class<?> interceptorClass;
    private boolean optional;
    private IFastMethodInterceptor interceptorInstance;
    private BciConfigurable configurable;
    private String discoveryKey;
    private EntryLimits entryLimits;
    private volatile boolean entryTracking;
    private volatile int interceptorId = -1;
    private volatile boolean activated;
    private volatile Class<?> transformerClass;
    private volatile RateLimiter rateLimiter;

    public InterceptorBinding(EntryContext rule, Class<?> interceptorClass) {
        this.rule = rule;
        this.interceptorClass = interceptorClass;
    }

    /** An optional binding whose interceptor can't be created is skipped quietly. */
    public InterceptorBinding(EntryContext rule, Class<?> interceptorClass, boolean optional) {
        this(rule, interceptorClass);
        this.optional = optional;
    }

    public int getId() {
        return this.id;
    }

    public EntryContext getRule() {
        return this.rule;
    }

    public Class<?> getInterceptorClass() {
        return this.interceptorClass;
    }

    /**
     * The engine creates this interceptor class for the binding in place of the bound one; the bound
     * class still tells what kind of interceptor the rule asked for.
     */
    public void setTransformer(Class<?> transformerClass) {
        this.transformerClass = transformerClass;
    }

    /** The class the engine creates for this binding: the transformer set, else the interceptor class. */
    public Class<?> getTransformer() {
        return this.transformerClass != null ? this.transformerClass : this.interceptorClass;
    }

    public void markOptional() {
        this.optional = true;
    }

    public boolean isOptional() {
        return this.optional;
    }

    /** Uses this interceptor object instead of one created from the interceptor class. */
    public void setInterceptorInstance(IFastMethodInterceptor interceptorInstance) {
        this.interceptorInstance = interceptorInstance;
    }

    public IFastMethodInterceptor getInterceptorInstance() {
        return this.interceptorInstance;
    }

    /** Makes the engine retransform the classes already loaded that this binding matches, even where its registry does not. */
    public void activate() {
        this.activated = true;
    }

    public boolean isActivated() {
        return this.activated;
    }

    public void setConfigurable(BciConfigurable configurable) {
        this.configurable = configurable;
    }

    public BciConfigurable getConfigurable() {
        return this.configurable;
    }

    /** The snapshot and error limits this binding's interceptor works to; the owner updates them in place. */
    public void setEntryLimits(EntryLimits entryLimits) {
        this.entryLimits = entryLimits;
    }

    /** Limits the classes this binding instruments; bindings may share one limiter. */
    public void setRateLimiter(RateLimiter rateLimiter) {
        this.rateLimiter = rateLimiter;
    }

    public RateLimiter getRateLimiter() {
        return this.rateLimiter;
    }

    /** Marks this binding as one whose interceptor starts tracked entries (a custom entry point's marker binding). */
    public void enableEntryTracking() {
        this.entryTracking = true;
    }

    /** The key under which the classes this binding's interceptor meets are reported to the {@link ClassListenerRegistry}. */
    public void setDiscoveryKey(String discoveryKey) {
        this.discoveryKey = discoveryKey;
    }

    public String getDiscoveryKey() {
        return this.discoveryKey;
    }

    /** The number woven code calls the interceptor by, -1 until the engine has resolved it. */
    public int getInterceptorId() {
        return this.interceptorId;
    }

    public void setInterceptorId(int interceptorId) {
        this.interceptorId = interceptorId;
    }

    public String toString() {
        return "InterceptorBinding#" + this.id + "[" + this.rule + " -> " + (this.interceptorClass == null ? String.valueOf(this.interceptorInstance) : this.interceptorClass.getName()) + "]";
    }
}
