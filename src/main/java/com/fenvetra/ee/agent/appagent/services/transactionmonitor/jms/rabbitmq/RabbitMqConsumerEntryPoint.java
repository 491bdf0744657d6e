/*
 * Declares the RabbitMQ consumer entry point as a POJO entry point of type JMS. getReporter
 * returns the channel tracker from RabbitMqInterceptorRegistry. Name and description both return
 * one string, decoded at class load. The interceptor id is the ordinal of
 * RabbitMqConsumerInterceptor in FastInterceptorClassRegistry, fixed in the same static block.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.rabbitmq;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.RabbitMqInterceptorRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoEntryPoint;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

public class RabbitMqConsumerEntryPoint
extends PojoEntryPoint {
    private static final int interceptorId;
    private static final String entryName;

    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    protected EntryPointResolver getReporter() {
        // The tracker is fetched from the registry on each call and not cached here, so a later
        // change in the registry is seen.
        EntryPointResolver resolver = RabbitMqInterceptorRegistry.getChannelTracker();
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
        // Consumers are always reported with the JMS entry-point type.
        TransactionEntryPointType transactionEntryPointType = TransactionEntryPointType.JMS;
        return transactionEntryPointType;
    }

    static {
        // XOR-decodes the name with a repeating five-value key
        char[] chars = "".toCharArray();
        int length = chars.length;
        // Index i uses the key at i % 5 (78, 95, 71, 34, 63). For example, index 4 is XORed with
        // 63, and index 5 starts again at 78.
        for (int i = 0; length > i; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 78;
                    break;
                case 1:
                    key = 95;
                    break;
                case 2:
                    key = 71;
                    break;
                case 3:
                    key = 34;
                    break;
                default:
                    key = 63;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        // The decoded array is turned into an interned string, so equal names share one instance.
        // It is returned by both getName and getDescription.
        entryName = new String(chars).intern();
        // This is the enum ordinal, so it shifts if constants are added or reordered ahead of
        // RabbitMqConsumerInterceptor.
        interceptorId = FastInterceptorClassRegistry.Id.RabbitMqConsumerInterceptor.ordinal();
    }
}
