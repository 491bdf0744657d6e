/*
 * Declares three operations on a target object: extract a value, attach a string, and detach. Each
 * may throw.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.rabbitmq;

public interface RabbitMqFieldAccessor
{
    Object extract(final Object p0) throws Exception;
    
    void attach(final Object p0, final String p1) throws Exception;
    
    void detach(final Object p0) throws Exception;
}
