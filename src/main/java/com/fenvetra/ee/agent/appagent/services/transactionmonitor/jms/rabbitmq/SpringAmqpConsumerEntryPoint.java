/*
 * Declares the Spring AMQP consumer entry point as a POJO entry point of type JMS. getReporter
 * returns the delivery tracker from RabbitMqInterceptorRegistry. Name and description both return
 * one string, decoded at class load. The interceptor id is the ordinal of
 * SpringAmqpConsumerInterceptor in FastInterceptorClassRegistry, fixed in the same static block.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.rabbitmq;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.RabbitMqInterceptorRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoEntryPoint;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

public class SpringAmqpConsumerEntryPoint
extends PojoEntryPoint {
    private static final String entryName;
    private static final int interceptorId;

    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    protected EntryPointResolver getReporter() {
        // The delivery tracker is fetched here, not the channel tracker used by the plain RabbitMQ
        // consumer entry point. It is looked up on each call, not cached.
        EntryPointResolver resolver = RabbitMqInterceptorRegistry.getDeliveryTracker();
        return resolver;
    }

    public String getName() {
        return entryName;
    }

    public String getDescription() {
        return entryName;
    }

    @Override
    public TransactionEntryPointType getEntryPointType() {
        // Spring AMQP consumers are always reported with the JMS entry-point type.
        TransactionEntryPointType transactionEntryPointType = TransactionEntryPointType.JMS;
        return transactionEntryPointType;
    }

    static {
        // XOR-decodes the name with a repeating five-value key
        char[] chars = "".toCharArray();
        int length = chars.length;
        // Index i uses the key at i % 5 (82, 29, 4, 62, 22). For example, index 3 is XORed with
        // 62, and index 8 is XORed with 62 again.
        for (int i = 0; length > i; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 82;
                    break;
                case 1:
                    key = 29;
                    break;
                case 2:
                    key = 4;
                    break;
                case 3:
                    key = 62;
                    break;
                default:
                    key = 22;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        // The decoded array is turned into an interned string, so equal names share one instance.
        // It is returned by both getName and getDescription.
        entryName = new String(chars).intern();
        // This is the enum ordinal, so it shifts if constants are added or reordered ahead of
        // SpringAmqpConsumerInterceptor.
        interceptorId = FastInterceptorClassRegistry.Id.SpringAmqpConsumerInterceptor.ordinal();
    }
}
