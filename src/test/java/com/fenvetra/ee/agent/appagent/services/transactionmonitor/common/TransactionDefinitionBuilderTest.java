package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity.ActivityProducerConsumerConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity.CorrelationConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity.CustomActivityNameSource;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity.CustomActivityNamingRule;
import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class TransactionDefinitionBuilderTest {

    /** The configurations come from the controller's JSON and have no setters. */
    private static <T> T with(T target, Object... fieldsAndValues) throws Exception {
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            Field f = target.getClass().getDeclaredField((String) fieldsAndValues[i]);
            f.setAccessible(true);
            f.set(target, fieldsAndValues[i + 1]);
        }
        return target;
    }

    private final CustomActivityNameSource producerPoint = new CustomActivityNameSource();
    private final CustomActivityNameSource consumerPoint = new CustomActivityNameSource();
    private final CustomActivityNameSource correlationPoint = new CustomActivityNameSource();
    private final CustomActivityNamingRule[] rules = new CustomActivityNamingRule[0];

    @Test
    public void mergedConsumerDefinitionHangsBelowTheProducerDefinition() throws Exception {
        CorrelationConfiguration correlation = with(new CorrelationConfiguration(),
                "instrumentationPointValidatorConfig", consumerPoint,
                "correlationPointValidatorConfig", correlationPoint,
                "payloadPointerConfig", new MethodInvocationDataGathererConfig(),
                "headerKey", "X-Order", "accessMethod", "getHeader", "crcAutoPurgeTimeout", 30000L);
        ActivityProducerConsumerConfiguration config = with(new ActivityProducerConsumerConfiguration(),
                "instrumentationPointValidatorConfig", producerPoint, "correlationConfiguration", correlation);
        TransactionDefinitionConfig producer = new TransactionDefinitionConfig();

        TransactionDefinitionConfig consumer = TransactionDefinitionBuilder.mergeConfiguration(producer, config, rules);

        assertSame(producerPoint, producer.getNameSource());
        assertSame(producer, consumer.getParent());
        assertSame(consumerPoint, consumer.getNameSource());
        assertSame(correlationPoint, consumer.getSecondaryNameSource());
        assertSame(rules, consumer.getNamingRules());
        assertEquals("X-Order", consumer.getLabel());
        assertEquals("getHeader", consumer.getMethodName());
        assertEquals(30000L, consumer.getTimeout());
    }

    @Test
    public void fullConfigWithoutCorrelationNamesTheActivityOnly() throws Exception {
        ActivityProducerConsumerConfiguration config = with(new ActivityProducerConsumerConfiguration(),
                "instrumentationPointValidatorConfig", producerPoint, "activityType", "order-queue",
                "identifyTransaction", true, "onMethodEnd", true);

        TransactionDefinitionConfig definition = TransactionDefinitionBuilder.fromFullConfig(config, rules);

        assertSame(producerPoint, definition.getNameSource());
        assertNull(definition.getGatherer());
        assertFalse(definition.isRecordReturn());
        assertTrue(definition.isSuppressed());
        assertTrue(definition.isCorrelate());
        assertEquals("order-queue", definition.getSegmentName());
    }
}
