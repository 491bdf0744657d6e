/*
 * Adapts CustomEntryPointService to the TransactionMatcherService contract by forwarding each
 * lifecycle and configuration call to one delegate instance. configure registers this object as an
 * observer of TransactionMonitorService4, and update then feeds DataCollector payloads to the
 * delegate and reloads its configuration. attachMatcher assigns transformer classes to the
 * matcher's interceptor bindings before handing the matcher to the delegate.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.DataCollector;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.BusinessTransactionInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ListMessageParser;

import java.util.Observable;
import java.util.Observer;

public class CustomCorrelationTracker implements TransactionMatcherService, Observer {

    private CustomEntryPointService delegate = new CustomEntryPointService();

    @Override
    public void configure(InstrumentationContext context, boolean element) {
        delegate.reconfigure(context, element);
        TransactionMonitorService4.addObserver(this);
    }

    @Override
    public void initialize(ConfigData configData, IConfigManager manager) {
        delegate.initialize(configData, manager);
    }

    @Override
    public void start() {
        delegate.stop();
    }

    @Override
    public void handleData(ConfigData data) {
        delegate.onConfigData(data);
    }

    @Override
    public BusinessTransactionMatcher getTransactionMatcher() {
        return delegate.getConfig();
    }

    @Override
    public void attachMatcher(BusinessTransactionMatcher config, InstrumentationContext context) {
        // Transformers are set first so the bindings the delegate starts with already carry them.
        registerAdapters(config);

        delegate.start(config, context);
    }

    @Override
    public void register(String interceptorName, String adapterName, String objectName) {
        delegate.servicePropertyChanged(interceptorName, adapterName, objectName);
    }

    /**
     * For each binding, a BusinessTransactionInterceptor subclass gets
     * BusinessTransactionTransformer and a ListMessageParser subclass gets
     * ContinuingTransactionInterceptor; the first test wins when both apply, and other bindings
     * keep their transformer.
     */
    private void registerAdapters(BusinessTransactionMatcher config) {
        for (InterceptorBinding ib : config.getEntries()) {
            if (BusinessTransactionInterceptor.class.isAssignableFrom(ib.getInterceptorClass())) {
                ib.setTransformer(BusinessTransactionTransformer.class);
            }
            else if (ListMessageParser.class.isAssignableFrom(ib.getInterceptorClass())) {
                ib.setTransformer(ContinuingTransactionInterceptor.class);
            }
        }
    }

    @Override
    public void update(Observable observable, Object obj) {
        // Other notification objects are ignored; the payload is applied before the configuration
        // is reloaded from the element.
        if (obj instanceof DataCollector) {
            DataCollector payload = (DataCollector) obj;
            delegate.onServiceConfig(payload);
            delegate.loadConfigFromElement();
        }
    }

    public void stop() {
        delegate.forceRefresh();
    }
}
