package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic;

import com.fenvetra.ee.agent.appagent.kernel.spi.DoNotObfuscate;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallConfigs;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.AbstractExitCallInterceptor;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

import java.util.Map;

/**
 * Base class for exit call resolvers which resolve to a generic (custom) exit point.
 * <br/>Cache key and display name resolution are delegated to the exit call itself when it is an
 * {@link AGenericTypeCurrentExitCall}.
 */
public abstract class AGenericExitTypeBackendResolver
        extends AbstractExitCallInterceptor
        implements DoNotObfuscate{
    private final AGenericExitPointDelegate exitPointDelegate;
    
    public AGenericExitTypeBackendResolver(AGenericExitPointDelegate resolverTemplate) {
        super(ExitCallConfigs.getExitCall(resolverTemplate.getGenericExitPointType()));
        exitPointDelegate = resolverTemplate;
    }

    /**
     * @param exitCall the current exit call
     * @param instance the instance passed on to the exit call
     * @return the exit call's cache key, or null if it is not a generic exit call
     */
    @Override
    public String getOldFashionedCacheKey(TransactionNode exitCall, Object instance) {
        if (exitCall != null && exitCall instanceof AGenericTypeCurrentExitCall) {
            return ((AGenericTypeCurrentExitCall) exitCall).getOldFashionedCacheKey(instance);
        }
        return null;
    }

    @Override
    protected String generateDisplayName(Object instance, String className, String methodName, Object[] methodArguments, Throwable exception, Object object, TransactionNode exitCall, Map<String, String> properties, Map<String, String> uninstrumentedProperties) {
        if (exitCall != null && exitCall instanceof AGenericTypeCurrentExitCall) {
            return ((AGenericTypeCurrentExitCall) exitCall).generateDisplayName(this, instance, className, methodName, methodArguments, exception, object,
                    properties, uninstrumentedProperties);
        }
        return null;
    }

    @Override
    protected TransactionExitPointType getExitPointType() {
        return TransactionExitPointType.CUSTOM;
    }

    @Override
    protected String getExitPointSubtype() {
        return exitPointDelegate.getGenericExitPointType();
    }

    @Override
    protected Map<String, String> generateIdentifyingProperties(Object instance, String methodClassName, String methodName, Object[] parameters, Throwable exception, Object retValue, TransactionNode exitCall) throws Exception {
        return collectIdentifyingProperties(createValueArray(), exitCall.getTransaction(), exitCall, instance);
    }

    /**
     * Helper method that exposes the superclass's display name generation to exit calls.
     *
     * @param identifyingProperties properties specific to the instance
     * @param nameOptions           options used to build the display name
     * @param exitCall              the exit call whose transaction is used
     * @return the generated display name
     */
    public String generateUserFriendlyNameWrapper(Map<String, String> identifyingProperties, String[] nameOptions, TransactionNode exitCall) {
        return buildDisplayNameFromProperties(getDefinition().getIdentityValues(), nameOptions, identifyingProperties, exitCall.getTransaction());
    }
}
