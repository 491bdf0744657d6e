package com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.TransactionDefinitionSet;
import com.fenvetra.ee.agent.appagent.services.bciengine.TransactionMonitorEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.Set;

/**
 * Instruments the Amazon SNS client's publish method with the SNS exit interceptor
 * ({@link CustomExitInterceptor}), as TransactionMonitorRegistrar does the SQS client's methods.
 */
public class AmazonInstrumentationWorker {

    private static final Logger logger = Logger.getLogger(AmazonInstrumentationWorker.class);

    // The registry name, the SNS client class, its publish method and that method's request type are hidden in this build.
    private static final String REGISTRY_NAME = "";
    private static final String CLIENT_CLASS_NAME = "";
    private static final String PUBLISH_METHOD_NAME = "";
    private static final String PUBLISH_REQUEST_CLASS_NAME = "";

    private final TransactionMonitorEngine engine;

    public AmazonInstrumentationWorker(InstrumentationContext context) {
        Set<InterceptorBinding> set = new HashSet<InterceptorBinding>();
        MethodMatcher matcher = new MethodMatcher(CLIENT_CLASS_NAME,
                new ClassRuleSpec(PUBLISH_METHOD_NAME, new String[]{PUBLISH_REQUEST_CLASS_NAME}));
        set.add(new InterceptorBinding(matcher, CustomExitInterceptor.class));
        this.engine = new TransactionMonitorEngine(logger, context, new TransactionDefinitionSet(REGISTRY_NAME, set));
    }

    public void initialize() {
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new CustomExitInterceptor());
    }

    public void register() {
        engine.start();
    }
}
