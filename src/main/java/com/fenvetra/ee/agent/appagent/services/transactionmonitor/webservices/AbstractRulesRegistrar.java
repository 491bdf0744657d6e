package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.ServletInterceptor;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

/**
 * Base of the web service rule installers that also bind the servlet entry interceptor to the
 * servlet classes the web service stacks run in. A failed binding is logged to the subclass's logger.
 */
public abstract class AbstractRulesRegistrar {

    // the servlet request method bound by addEntryRules (hidden)
    private static final String serviceMethodName = "";

    private final InstrumentationContext context;

    protected AbstractRulesRegistrar(InstrumentationContext context) {
        this.context = context;
        InterceptorClassRegistryBoot.bindClass(ServletInterceptor.class.getName(), ServletInterceptor.class);
    }

    protected abstract Logger getLogger();

    /**
     * Binds the servlet entry interceptor to the request method of the entry and of the exit servlet class.
     */
    protected void addEntryRules(String entryClassName, String exitClassName) {
        instrumentMethod(entryClassName, serviceMethodName);
        instrumentMethod(exitClassName, serviceMethodName);
    }

    /**
     * Binds the servlet entry interceptor to the named method of the named class.
     */
    protected void instrumentMethod(String className, String methodName) {
        InstrumentationEngine engine = new InstrumentationEngine(getLogger(), context);
        try {
            engine.beginRegistration();
            MethodMatcher matcher = new MethodMatcher(className, new StringMatch(StringMatchType.EQUALS, methodName));
            engine.addInterceptorBinding(new InterceptorBinding(matcher, ServletInterceptor.class));
            engine.commitRegistration();
        }
        catch (BciEngineException e) {
            e.log(getLogger(), getClass().getSimpleName() + " could not bind " + className + "." + methodName);
        }
    }
}
