package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.rabbitmq;

/**
 * The correlation of RabbitMQ client calls on a thread (see {@link CorrelationStatusThreadLocal}).
 */
final class RabbitMqClientCorrelationHelper {

    private RabbitMqClientCorrelationHelper() {
    }

    /** Whether the calls on a thread need a correlation header. */
    static final class CorrelationStatus {

        private CorrelationStatus() {
        }

        enum Value {
            NOT_NEEDED
        }
    }
}
