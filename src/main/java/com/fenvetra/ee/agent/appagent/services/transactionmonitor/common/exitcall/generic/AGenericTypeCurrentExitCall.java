/*
 * Base for exit call nodes of generic exit points: subclasses supply the cache key, and display
 * naming is handed back to the resolver. generateDisplayName casts the interceptor it receives to
 * AGenericExitTypeBackendResolver, which is how that resolver calls it. It passes the first of its
 * two property maps and getOptionPrefix to generateUserFriendlyNameWrapper, together with this
 * node for its transaction.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic;

import com.fenvetra.ee.agent.appagent.kernel.spi.DoNotObfuscate;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.AbstractExitCallInterceptor;

import java.util.Map;

/**
 * Base class for exit calls of a generic exit point type.
 * <BR/>
 * Implementations provide the cache key; the display name is built by the
 * {@link AGenericExitTypeBackendResolver}.
 */
public abstract class AGenericTypeCurrentExitCall
        extends TransactionNode
        implements DoNotObfuscate{

    public AGenericTypeCurrentExitCall(com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor nodeContext) {
        super(nodeContext);
    }

    public abstract String getOldFashionedCacheKey(Object instance) ;

    public String generateDisplayName(AbstractExitCallInterceptor abstractExitCallInterceptor, Object instance, String methodClassName, String methodName, Object[] parameters, Throwable exception, Object returnValue, Map<String, String> uninstrumentedProperties, Map<String, String> additionalUninstrumentedProperties) {
        // Any interceptor of another type causes a ClassCastException here. The last map parameter
        // is not used.
        return ((AGenericExitTypeBackendResolver) abstractExitCallInterceptor).generateUserFriendlyNameWrapper(uninstrumentedProperties, getOptionPrefix(), this);
    }

    /**
     * The default is null. Subclasses override this to supply the name options that the resolver
     * uses when building the display name.
     */
    protected String[]getOptionPrefix() {
        return null;
    }
    
    
    
}
