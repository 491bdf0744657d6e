package com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.TransactionDefinitionSet;
import com.fenvetra.ee.agent.appagent.services.bciengine.TransactionMonitorEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.Set;

/**
 * Instruments the AWS SDK client's call method with {@link AWSClientExitInterceptor}, for
 * {@link AWSExitPointDelegate}, as AmazonInstrumentationWorker and TransactionMonitorRegistrar do
 * the SNS and SQS client methods.
 */
public class RuleApplier {

    private static final Logger logger = Logger.getLogger(RuleApplier.class);

    // The registry name, the AWS client class and its call method are hidden in this build.
    private static final String REGISTRY_NAME = "";
    private static final String CLIENT_CLASS_NAME = "";
    private static final String CALL_METHOD_NAME = "";

    private final TransactionMonitorEngine engine;

    public RuleApplier(InstrumentationContext context) {
        Set<InterceptorBinding> set = new HashSet<InterceptorBinding>();
        MethodMatcher matcher = new MethodMatcher(CLIENT_CLASS_NAME, new String[]{CALL_METHOD_NAME});
        set.add(new InterceptorBinding(matcher, AWSClientExitInterceptor.class));
        this.engine = new TransactionMonitorEngine(logger, context, new TransactionDefinitionSet(REGISTRY_NAME, set));
    }

    public void apply() {
        InterceptorClassRegistryBoot.bindClass(AWSClientExitInterceptor.class.getName(), AWSClientExitInterceptor.class);
        engine.start();
    }
}
