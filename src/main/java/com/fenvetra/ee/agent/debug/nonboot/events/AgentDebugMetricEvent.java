/*
 * Carries metric activity from an agent as a debug event whose type is one of the TYPE_ constants.
 * Depending on the constructor, it holds a metric-data map or another payload as the event object.
 * It may also hold a list of registration identifiers copied into DebugRawMetricIdentifier, or a
 * MetricSnapshot built from a timeslice. The getters for metric data and for invalid metrics guard
 * each other on TYPE_REG_INVALID_METRICS, so only one of them works for a given event.
 */
package com.fenvetra.ee.agent.debug.nonboot.events;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricTimeslice;
import com.fenvetra.ee.agent.debug.events.AgentDebugEventBase;
import com.fenvetra.ee.controller.api.dto.RawMetricIdentifier;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AgentDebugMetricEvent extends AgentDebugEventBase {

    public static final String TYPE_REG_INVALID_METRICS;
    public static final String TYPE_REG;
    public static final String TYPE_REG_DATA;
    public static final String TYPE_REG_FAILURE;
    public static final String TYPE_DATA_SENT;
    public static final String TYPE_DATA_SEND_FAILURE;
    public static final String TYPE_DROPPED;
    private static final long serialVersionUID = -5834119790182267419L;
    private static final String errorMessage;
    /**
     * Set only by the identifier-list constructor; it is null for events built any other way.
     */
    private List<AgentDebugMetricEvent$DebugRawMetricIdentifier> registrationData;
    /**
     * Set only by the timeslice constructor; despite the name, it holds a snapshot, not the event
     * object.
     */
    private MetricSnapshot metricData;

    public AgentDebugMetricEvent(String type, Object event) {
        super(type, event);
    }

    public AgentDebugMetricEvent(String key, Map<String, String> metricData, List<RawMetricIdentifier> identifiers) {
        // The map becomes the event object that getMetricData later casts back.
        this(key, metricData);
        registrationData = convert(identifiers);
    }

    private List<AgentDebugMetricEvent$DebugRawMetricIdentifier> convert(List<RawMetricIdentifier> identifiers) {
        // Each identifier is wrapped in order: the loop header adds the wrapper after the body has
        // read the next element. An empty list yields an empty list.
        List identifiersAsDebugData = new ArrayList();
        RawMetricIdentifier dto;
        for (Iterator iterator = identifiers.iterator(); iterator.hasNext(); identifiersAsDebugData.add(new AgentDebugMetricEvent$DebugRawMetricIdentifier(this, dto)))
            dto = (RawMetricIdentifier) iterator.next();

        return identifiersAsDebugData;
    }

    public AgentDebugMetricEvent(String key, Object metricData, MetricTimeslice timeslice) {
        // The metricData parameter shadows the field here, so the parameter becomes the event
        // object and the field receives the snapshot.
        this(key, metricData);
        this.metricData = convert(timeslice);
    }

    private MetricSnapshot convert(MetricTimeslice timeslice) {
        return new MetricSnapshot(timeslice);
    }

    public Map<String, RawMetricValue> getMetricData() {
        // For an invalid-metrics event the payload is a Set of names, so this refuses it rather
        // than failing on a cast to Map.
        if (getEventType().equals(TYPE_REG_INVALID_METRICS))
            throw new IllegalArgumentException(errorMessage);
        else
            return (Map) getEventObject();
    }

    public List<AgentDebugMetricEvent$DebugRawMetricIdentifier> getRegistrationData() {
        return registrationData;
    }

    public Set<String> getInvalidMetrics() {
        // Mirror of getMetricData: only invalid-metrics events hold the Set this returns.
        if (getEventType().equals(TYPE_REG_INVALID_METRICS))
            return (Set) getEventObject();
        else
            throw new IllegalArgumentException(errorMessage);
    }

    public MetricSnapshot getMetricForTimeslice() {
        return metricData;
    }

    // Each constant is stored XOR-masked and unmasked here.
    static {
        {
            // XOR with the same key unmasks each character, and i % 5 picks the key value, so the
            // key repeats every five characters. Each block below repeats this routine for one
            // constant.
            char[] temp = "".toCharArray();
            for (int i = 0; i < temp.length; i++)
                temp[i] ^= i % 5 == 0 ? 10 : i % 5 == 1 ? 47 : i % 5 == 2 ? 118 : i % 5 == 3 ? 110 : 5;

            // Interning makes equal constants share one instance, though the comparisons in this
            // class still use equals.
            errorMessage = (new String(temp)).intern();
        }
        {
            char[] temp = "".toCharArray();
            for (int i = 0; i < temp.length; i++)
                temp[i] ^= i % 5 == 0 ? 10 : i % 5 == 1 ? 47 : i % 5 == 2 ? 118 : i % 5 == 3 ? 110 : 5;

            TYPE_DATA_SENT = (new String(temp)).intern();
        }
        {
            char[] temp = "".toCharArray();
            for (int i = 0; i < temp.length; i++)
                temp[i] ^= i % 5 == 0 ? 10 : i % 5 == 1 ? 47 : i % 5 == 2 ? 118 : i % 5 == 3 ? 110 : 5;

            TYPE_DROPPED = (new String(temp)).intern();
        }
        {
            char[] temp = "".toCharArray();
            for (int i = 0; i < temp.length; i++)
                temp[i] ^= i % 5 == 0 ? 10 : i % 5 == 1 ? 47 : i % 5 == 2 ? 118 : i % 5 == 3 ? 110 : 5;

            TYPE_REG_INVALID_METRICS = (new String(temp)).intern();
        }
        {
            char[] temp = "".toCharArray();
            for (int i = 0; i < temp.length; i++)
                temp[i] ^= i % 5 == 0 ? 10 : i % 5 == 1 ? 47 : i % 5 == 2 ? 118 : i % 5 == 3 ? 110 : 5;

            TYPE_REG_DATA = (new String(temp)).intern();
        }
        {
            char[] temp = "".toCharArray();
            for (int i = 0; i < temp.length; i++)
                temp[i] ^= i % 5 == 0 ? 10 : i % 5 == 1 ? 47 : i % 5 == 2 ? 118 : i % 5 == 3 ? 110 : 5;

            TYPE_REG_FAILURE = (new String(temp)).intern();
        }
        {
            char[] temp = "".toCharArray();
            for (int i = 0; i < temp.length; i++)
                temp[i] ^= i % 5 == 0 ? 10 : i % 5 == 1 ? 47 : i % 5 == 2 ? 118 : i % 5 == 3 ? 110 : 5;

            TYPE_REG = (new String(temp)).intern();
        }
        {
            char[] temp = "".toCharArray();
            for (int i = 0; i < temp.length; i++)
                temp[i] ^= i % 5 == 0 ? 10 : i % 5 == 1 ? 47 : i % 5 == 2 ? 118 : i % 5 == 3 ? 110 : 5;

            TYPE_DATA_SEND_FAILURE = (new String(temp)).intern();
        }
    }
}
