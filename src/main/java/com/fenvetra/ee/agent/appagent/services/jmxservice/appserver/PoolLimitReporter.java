package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver;

import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.ManagedObjectKey;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.MetricRegistry2;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.statistics.AManagedObject;
import org.apache.log4j.Logger;

import java.util.Map;

/**
 * After each poll of the JMX metrics, reports the values (sizes and limits) that the rules stored
 * in the managed objects (pools) of the registry (kept statically by {@link MetricRegistry2}).
 */
public class PoolLimitReporter {

    private static final Logger logger = Logger.getLogger(PoolLimitReporter.class);

    private final JmxMetricCollector collector;

    public PoolLimitReporter(JmxMetricCollector collector, MetricRegistry2 registry) {
        this.collector = collector;
    }

    public void reportPoolLimits() {
        if (!logger.isDebugEnabled()) {
            return;
        }
        for (Map.Entry<ManagedObjectKey, AManagedObject> entry : MetricRegistry2.getManagedObjects().entrySet()) {
            logger.debug(collector + " pool " + entry.getKey() + ": " + entry.getValue().getValues());
        }
    }
}
