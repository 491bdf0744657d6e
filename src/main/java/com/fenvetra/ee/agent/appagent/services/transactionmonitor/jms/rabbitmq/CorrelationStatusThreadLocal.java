/*
 * Gives each thread its own correlation status, which reads as NOT_NEEDED until that thread sets
 * another value.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.rabbitmq;

final class CorrelationStatusThreadLocal extends ThreadLocal<RabbitMqClientCorrelationHelper.CorrelationStatus.Value>
{
    @Override
    protected RabbitMqClientCorrelationHelper.CorrelationStatus.Value initialValue() {
        return RabbitMqClientCorrelationHelper.CorrelationStatus.Value.NOT_NEEDED;
    }
}
