package com.fenvetra.ee.agent.appagent.services.transactionmonitor.esb;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import org.apache.log4j.Logger;

/**
 * The ESB (Synapse, Oracle OSB) support of the servlet monitor: makes the ESB interceptors known to
 * the interceptor class registry and keeps their rule set. The classes and methods these rules name
 * are hidden in this build, so the rule set it commits holds no binding.
 */
public class EsbSupport {
    private static final Logger logger = Logger.getLogger(EsbSupport.class);

    private final InstrumentationEngine engine;

    public EsbSupport(InstrumentationContext context) {
        InterceptorClassRegistryBoot.bindClass(SynapseHttpInterceptor.class.getName(), SynapseHttpInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(SynapseHttpDecorator.class.getName(), SynapseHttpDecorator.class);
        InterceptorClassRegistryBoot.bindClass(SynapseHttpNioDecorator.class.getName(), SynapseHttpNioDecorator.class);
        InterceptorClassRegistryBoot.bindClass(SynapseHttpCorrelationInterceptor.class.getName(), SynapseHttpCorrelationInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(SynapseServerWorkerCorrelationInterceptor.class.getName(), SynapseServerWorkerCorrelationInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(SynapseContextCloneInterceptor.class.getName(), SynapseContextCloneInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(OracleOsbHttpResponseTimeInterceptor.class.getName(), OracleOsbHttpResponseTimeInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(JmsExitCallInterceptor.class.getName(), JmsExitCallInterceptor.class);
        engine = new InstrumentationEngine(logger, context);
    }

    /** Commits the ESB rule set, replacing the one committed before. */
    public void installRules() {
        try {
            engine.beginRegistration();
            engine.commitRegistration();
        } catch (BciEngineException e) {
            e.log(logger, getClass().getSimpleName());
        }
    }
}
