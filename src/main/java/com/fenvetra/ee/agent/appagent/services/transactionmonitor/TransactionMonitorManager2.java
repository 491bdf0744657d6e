/*
 * Adapts the TransactionMatcherService and Observer interfaces onto a
 * TransactionDefinitionService, forwarding each lifecycle call to it one to one. configure must
 * run before observer notifications can arrive, because that is where the manager registers itself
 * with TransactionMonitorService4. attachMatcher assigns interceptor transformers to a matcher's
 * entries before the delegate initializes with it.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.DataCollector;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.BusinessTransactionInterceptor;
import com.fenvetra.protocol.agent.util.AgentState;

import java.util.Observable;
import java.util.Observer;

@Deprecated
public class TransactionMonitorManager2 implements TransactionMatcherService, Observer {

    private TransactionDefinitionService delegate;

    public TransactionMonitorManager2() {
        delegate = new TransactionDefinitionService();
    }

    public void configure(InstrumentationContext context, boolean isOneTimeInstrumentation) {
        delegate.startInstrumentation(context, isOneTimeInstrumentation);
        TransactionMonitorService4.addObserver(this);
    }

    public void initialize(ConfigData configData, IConfigManager configManager) {
        delegate.applyConfig(configData, configManager);
    }

    public void start() {
        delegate.restart();
    }

    public void handleData(ConfigData data) {
        delegate.configure(data);
    }

    /**
     * This and getSnapshotCopy make the same delegate call, so whether the result is a copy
     * depends on getDefinitions.
     */
    public BusinessTransactionMatcher getTransactionMatcher() {
        return delegate.getDefinitions();
    }

    public BusinessTransactionMatcher getSnapshotCopy() {
        return delegate.getDefinitions();
    }

    public void attachMatcher(BusinessTransactionMatcher matcher, InstrumentationContext instrumentationContext) {
        // Transformers are set first so that the delegate initializes with entries that already
        // carry them.
        applyTransformers(matcher);
        delegate.initialize(matcher, instrumentationContext);
    }

    public void register(String servicePropertyName, String oldServicePropertyValue, String newServicePropertyValue) {
        delegate.servicePropertyChanged(servicePropertyName, oldServicePropertyValue, newServicePropertyValue);
    }

    /**
     * While skipFlag is zero, every entry is visited and gets at most one transformer. A
     * BusinessTransactionInterceptor class gets BusinessTransactionTransformer and skips the
     * second test, so a class implementing both interfaces never gets
     * ContinuingTransactionInterceptor. Entries matching neither keep their current transformer.
     */
    private void applyTransformers(BusinessTransactionMatcher matcher) {
        int skipFlag = AgentState.skipFlag;
        for (InterceptorBinding entry : matcher.getEntries()) {
            applyTransformer: {
                if (BusinessTransactionInterceptor.class.isAssignableFrom(entry.getInterceptorClass())) {
                    entry.setTransformer(BusinessTransactionTransformer.class);
                    if (skipFlag == 0) {
                        break applyTransformer;
                    }
                }
                if (TransactionMonitorInterceptor.class.isAssignableFrom(entry.getInterceptorClass())) {
                    entry.setTransformer(ContinuingTransactionInterceptor.class);
                }
            }
            if (skipFlag != 0) {
                break;
            }
        }
    }

    public void update(Observable o, Object arg) {
        // Only DataCollector notifications trigger a reload, and other arguments are ignored. The
        // XML config is loaded before the definitions.
        if (arg instanceof DataCollector) {
            delegate.loadXmlConfig((DataCollector) arg);
            delegate.loadDefinitions();
        }
    }

    public void stop() {
        delegate.forceReinstrument();
    }

}
