package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.rabbitmq;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The correlation headers of the RabbitMQ client calls in progress on this thread, by the object
 * each call works on. A new RabbitMQ exit call starts from an empty store.
 */
class CorrelationStore {

    private static final ThreadLocal<Map<Object, String>> headers = new ThreadLocal<Map<Object, String>>() {
        @Override
        protected Map<Object, String> initialValue() {
            return new IdentityHashMap<Object, String>();
        }
    };

    void put(Object key, String correlationHeader) {
        headers.get().put(key, correlationHeader);
    }

    void remove(Object key) {
        headers.get().remove(key);
    }

    static void reset() {
        headers.remove();
    }
}
