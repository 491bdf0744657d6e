package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.jaxrs;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

/**
 * Binds the JAX-RS entry interceptor to the JAX-RS runtime's resource method dispatch.
 */
public class JaxRsInterceptorRegistrar {

    private static final Logger logger = Logger.getLogger(JaxRsInterceptorRegistrar.class);

    // the class and method that dispatch a call to a resource method (hidden)
    private static final String dispatcherClassName = "";
    private static final String dispatchMethodName = "";

    private final InstrumentationEngine engine;

    public JaxRsInterceptorRegistrar(InstrumentationContext context) {
        this.engine = new InstrumentationEngine(logger, context);
        InterceptorClassRegistryBoot.bindClass(JaxRsEntryInterceptor.class.getName(), JaxRsEntryInterceptor.class);
    }

    public void register() {
        try {
            engine.beginRegistration();
            MethodMatcher matcher = new MethodMatcher(dispatcherClassName, new StringMatch(StringMatchType.EQUALS, dispatchMethodName));
            engine.addInterceptorBinding(new InterceptorBinding(matcher, JaxRsEntryInterceptor.class));
            engine.commitRegistration();
        }
        catch (BciEngineException e) {
            e.log(logger, getClass().getSimpleName() + " could not register the JAX-RS entry point");
        }
    }
}
