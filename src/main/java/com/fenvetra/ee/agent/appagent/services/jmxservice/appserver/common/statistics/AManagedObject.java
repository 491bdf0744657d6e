package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.statistics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the statistics holders (pools and the like) that JMX metric rules fill field by field;
 * {@link com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.MetricRegistry2} creates
 * the concrete ones by class name.
 */
public abstract class AManagedObject {

    private final Map<String, Integer> values = new HashMap<String, Integer>();

    public synchronized void setValue(String fieldName, int value) {
        values.put(fieldName, Integer.valueOf(value));
    }

    public synchronized Map<String, Integer> getValues() {
        return Collections.unmodifiableMap(new HashMap<String, Integer>(values));
    }
}
