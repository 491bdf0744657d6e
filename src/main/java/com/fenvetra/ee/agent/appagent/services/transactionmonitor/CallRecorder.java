package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassListenerRegistry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reports class names found at run time, each under its discovery key, to the engine's
 * {@link ClassListenerRegistry}, whose listeners on that key then take them up.
 */
public class CallRecorder {
    private final Map<String, String> properties = new LinkedHashMap<String, String>();

    public void setProperty(String key, String className) {
        properties.put(key, className);
    }

    public void send() {
        ClassListenerRegistry registry = TransactionMonitorService4.getTransactionMonitor()
            .getInstrumentationContext().getClassListenerRegistry();
        for (Map.Entry<String, String> property : properties.entrySet()) {
            registry.classesDiscovered(property.getKey(), Collections.singleton(property.getValue()));
        }
    }
}
