package com.fenvetra.ee.events;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fenvetra.ee.controller.api.constants.EventCorrelationType;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;

/**
 * An event that the agent reports to the controller.
 */
public class AgentEventData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long timestamp;
    private long endTime;
    private NotificationSeverity notificationSeverity;
    private EventType type;
    private String subType;
    private String summary;
    private Map<String, String> eventDetails = new HashMap<String, String>();
    private EntityDefinition triggeredEntity;
    private final Map<EventCorrelationType, List<String>> correlationIds = new HashMap<EventCorrelationType, List<String>>();
    private final List<Long> errorIds = new ArrayList<Long>();

    public AgentEventData() {
    }

    public AgentEventData(long timestamp, NotificationSeverity notificationSeverity, EventType type,
                          Map<String, String> eventDetails, String summary) {
        this.timestamp = timestamp;
        this.notificationSeverity = notificationSeverity;
        this.type = type;
        if (eventDetails != null) {
            this.eventDetails.putAll(eventDetails);
        }
        this.summary = summary;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public NotificationSeverity getNotificationSeverity() {
        return notificationSeverity;
    }

    public void setNotificationSeverity(NotificationSeverity notificationSeverity) {
        this.notificationSeverity = notificationSeverity;
    }

    public EventType getType() {
        return type;
    }

    public void setType(EventType type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Map<String, String> getEventDetails() {
        return eventDetails;
    }

    public void addEventDetail(String key, String value) {
        eventDetails.put(key, value);
    }

    public EntityDefinition getTriggeredEntity() {
        return triggeredEntity;
    }

    public void setTriggeredEntity(EntityDefinition triggeredEntity) {
        this.triggeredEntity = triggeredEntity;
    }

    public Map<EventCorrelationType, List<String>> getCorrelationIds() {
        return correlationIds;
    }

    public void addCorrelationID(String id, EventCorrelationType type) {
        List<String> ids = correlationIds.get(type);
        if (ids == null) {
            ids = new ArrayList<String>();
            correlationIds.put(type, ids);
        }
        ids.add(id);
    }

    public List<Long> getErrorIds() {
        return errorIds;
    }

    public void addErrorID(long errorId) {
        errorIds.add(Long.valueOf(errorId));
    }

    public String toString() {
        return type + ":" + subType + ":" + summary;
    }
}
