package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;

/**
 * Keeps the business transaction matcher (the transaction definitions) for the current
 * demarcator mode and applies it to the bytecode engine.
 */
public interface TransactionMatcherService {

    void configure(InstrumentationContext context, boolean isOneTimeInstrumentation);

    void initialize(ConfigData configData, IConfigManager configManager);

    void start();

    void handleData(ConfigData data);

    BusinessTransactionMatcher getTransactionMatcher();

    void attachMatcher(BusinessTransactionMatcher matcher, InstrumentationContext instrumentationContext);

    void register(String servicePropertyName, String oldServicePropertyValue, String newServicePropertyValue);

    void stop();
}
