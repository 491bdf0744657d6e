/*
 * Wraps one JMX attribute definition and keeps the per-attribute state that collection code
 * updates. The metric-setting getters read the definition on each call: an empty string gives a
 * fixed default, and any other value is resolved to an enum constant by name through
 * ExitPointNames.enumValueOf. Mutable state is held here for callers to change: a map of Metric
 * keys that all share one marker value, a list of observers, a set of ObjectNames, the reported,
 * exported and active flags, and a counter. None of it is synchronized. toString joins the
 * attribute name, the field name and the definition's own text.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.controller.api.constants.MetricClusterRollupType;
import com.fenvetra.ee.controller.api.constants.MetricHoleHandlingType;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.dto.jmx.JMXAttributeDefinition;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.string.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.ObjectName;

public class JmxAttributeMetric {

    private JMXAttributeDefinition definition;
    /**
     * Used as a set of Metric keys, since addProperty maps every key to the same marker.
     * getProperties returns the live map, and setProperties swaps in the caller's map, so later
     * clearProperties and addProperty calls act on that map.
     */
    private Map<Metric, Object> properties = new HashMap<Metric, Object>();
    /**
     * getObservers returns this live list, so callers that change the returned list change the
     * observers held here.
     */
    private List<MetricObserver> observers = new ArrayList<MetricObserver>();
    private boolean reported = false;
    private boolean exported = false;
    /**
     * Only ever grows, by one for each incrementCount call, and nothing in this class resets it.
     */
    private int count = 0;
    /**
     * Because this is a HashSet, adding a name twice keeps one entry, and hasName matches by
     * ObjectName equality.
     */
    private Set<ObjectName> names = new HashSet<ObjectName>();
    /**
     * One instance per metric, used only as the value of each properties entry.
     */
    private Object marker = new Object();
    private boolean active = false;
    private boolean monotonic = false;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Derived from getAggregatorType, so an empty aggregator string, which defaults to AVERAGE,
     * yields false.
     */
    public boolean isForeverIncreasing() {
        return getAggregatorType() == MetricAggregatorType.OBSERVATION_FOREVERINCREASING;
    }

    public void setMonotonic(boolean monotonic) {
        this.monotonic = monotonic;
    }

    public void addName(ObjectName name) {
        names.add(name);
    }

    public boolean hasName(ObjectName name) {
        return names.contains(name);
    }

    public Map<Metric, Object> getProperties() {
        return properties;
    }

    public void setProperties(Map<Metric, Object> properties) {
        this.properties = properties;
    }

    public void clearProperties() {
        properties.clear();
    }

    public void addProperty(Metric metric) {
        properties.put(metric, marker);
    }

    public void addObserver(MetricObserver observer) {
        observers.add(observer);
    }

    public List<MetricObserver> getObservers() {
        return observers;
    }

    public void clearObservers() {
        observers.clear();
    }

    public JMXAttributeDefinition getDefinition() {
        return definition;
    }

    /**
     * The definition is stored as given, and the getters below read it each time rather than
     * caching values.
     */
    public JmxAttributeMetric(JMXAttributeDefinition definition) {
        this.definition = definition;
    }

    public int getCount() {
        return count;
    }

    public void incrementCount() {
        count += 1;
    }

    public String getAttributeName() {
        return definition.getMbeanAttributeName();
    }

    public String getMetricName() {
        return definition.getMetricName();
    }

    /**
     * Turns an empty field name into null, so callers only need a null check: both "" and null
     * give null.
     */
    public String getFieldName() {

        if (StringUtils.isEmpty(definition.getFieldName()))
            return null;
        return definition.getFieldName();
    }

    /**
     * An empty string gives AVERAGE. Any other string goes by name to enumValueOf, and the same
     * default-or-lookup pattern is used by the time-rollup and cluster-rollup getters that follow.
     */
    public MetricAggregatorType getAggregatorType() {
        if (StringUtils.isEmpty(definition.getMetricAggregatorType()))
            return MetricAggregatorType.AVERAGE;
        return (MetricAggregatorType) ExitPointNames.enumValueOf(MetricAggregatorType.class, definition.getMetricAggregatorType());
    }

    public MetricTimeRollupType getTimeRollupType() {
        if (StringUtils.isEmpty(definition.getMetricTimeRollupType()))
            return MetricTimeRollupType.AVERAGE;
        return (MetricTimeRollupType) ExitPointNames.enumValueOf(MetricTimeRollupType.class, definition.getMetricTimeRollupType());
    }

    public MetricClusterRollupType getClusterRollupType() {
        if (StringUtils.isEmpty(definition.getMetricClusterRollupType()))
            return MetricClusterRollupType.INDIVIDUAL;
        return (MetricClusterRollupType) ExitPointNames.enumValueOf(MetricClusterRollupType.class, definition.getMetricClusterRollupType());
    }

    /**
     * An empty string defaults to REGULAR_COUNTER. A value that matches the third lookup string
     * (ignoring case) also maps to REGULAR_COUNTER and is never passed to enumValueOf.
     */
    public MetricHoleHandlingType getHoleHandlingType() {
        if (StringUtils.isEmpty(definition.getMetricHoleHandlingType()))
            return MetricHoleHandlingType.REGULAR_COUNTER;

        String holeHandleType = definition.getMetricHoleHandlingType();
        if (lookupStrings[2].equalsIgnoreCase(holeHandleType)) {
            return MetricHoleHandlingType.REGULAR_COUNTER;
        }
        return (MetricHoleHandlingType) ExitPointNames.enumValueOf(MetricHoleHandlingType.class, holeHandleType);
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public boolean isExported() {
        return exported;
    }

    public void setExported(boolean exported) {
        this.exported = exported;
    }

    public void applyFieldName(String fieldName) {

    }

    public void applyClusterRollup(MetricClusterRollupType clusterRollup) {

    }

    public void applyHoleHandling(MetricHoleHandlingType handling) {

    }

    public void applyMbeanName(String mbeanName) {

    }

    public void applyMetricName(String metricName) {

    }

    public void applyAggregator(MetricAggregatorType aggregator) {

    }

    public void applyTimeRollup(MetricTimeRollupType rollup) {

    }

    /**
     * Built once when the class loads. Indexes 0 and 1 are labels in toString, and index 2 is the
     * special hole-handling value.
     */
    private static final String[] lookupStrings;

    // Decodes the XOR-masked lookup strings.
    static {
        String enc10 = "";
        char[] chars10 = enc10.toCharArray();
        // Each character is XORed with one of five key values picked by i % 5, so the key repeats
        // every five positions, and the array is changed in place.
        for (int i = 0, length = chars10.length; i < length; i++) {
            chars10[i] ^= (i % 5 == 0 ? 108 :
                            i % 5 == 1 ? 67 :
                                i % 5 == 2 ? 61 :
                                    i % 5 == 3 ? 23 : 13);
        }
        String enc1 = "";
        char[] chars1 = enc1.toCharArray();
        for (int i = 0, length = chars1.length; i < length; i++) {
            chars1[i] ^= (i % 5 == 0 ? 108 :
                            i % 5 == 1 ? 67 :
                                i % 5 == 2 ? 61 :
                                    i % 5 == 3 ? 23 : 13);
        }
        String enc2 = "";
        char[] chars2 = enc2.toCharArray();
        for (int i = 0, length = chars2.length; i < length; i++) {
            chars2[i] ^= (i % 5 == 0 ? 108 :
                            i % 5 == 1 ? 67 :
                                i % 5 == 2 ? 61 :
                                    i % 5 == 3 ? 23 : 13);
        }

        // The array order is fixed: index 0 comes from chars10, 1 from chars1 and 2 from chars2.
        // The readers reach these strings by index, so reordering this list changes their meaning.
        lookupStrings = new String[]{
                new String(chars10).intern(),
                new String(chars1).intern(),
                new String(chars2).intern()
        };
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Output is: label 1, attribute name, label 0, field name (a null field name appends
        // "null"), then the definition's text when a definition is present.
        builder.append(lookupStrings[1]).append(getAttributeName());
        builder.append(lookupStrings[0]).append(getFieldName());
        if (definition != null) {
            builder.append(definition.toString());
        }
        return builder.toString();
    }
}
