package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

/**
 * Binds the Spring Web Services entry interceptor (SpringWebServiceInterceptor) to its endpoint dispatch.
 */
public class WebServiceHookInstaller {

    private static final Logger logger = Logger.getLogger(WebServiceHookInstaller.class);

    // the service class and method the entry interceptor is bound to (hidden)
    private static final String serviceClassName = "";
    private static final String serviceMethodName = "";

    private final InstrumentationEngine engine;

    public WebServiceHookInstaller(InstrumentationContext context, SnapshotContext snapshotContext) {
        this.engine = new InstrumentationEngine(logger, context);
        snapshotContext.registerTypedCall(serviceClassName, CallType.WEB_SERVICE, AbstractInterceptor.prefix + serviceClassName);
        InterceptorClassRegistryBoot.bindClass(SpringWebServiceInterceptor.class.getName(), SpringWebServiceInterceptor.class);
    }

    public void install() {
        try {
            engine.beginRegistration();
            MethodMatcher matcher = new MethodMatcher(serviceClassName, new StringMatch(StringMatchType.EQUALS, serviceMethodName));
            engine.addInterceptorBinding(new InterceptorBinding(matcher, SpringWebServiceInterceptor.class));
            engine.commitRegistration();
        }
        catch (BciEngineException e) {
            e.log(logger, getClass().getSimpleName() + " could not bind " + SpringWebServiceInterceptor.class.getSimpleName());
        }
    }
}
