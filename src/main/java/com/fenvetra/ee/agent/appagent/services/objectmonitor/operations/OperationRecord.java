/*
 * Holds one monitored operation: its ids, start time and timeout, which OperationTracker uses to
 * work out expiry, plus optional descriptive and logging fields. Three constructors cover a fully
 * timed record, a placeholder with only type and correlation id, and a record built from a
 * controller AppAgentOperation. Scheduling state (scheduledAt, cancelled) can change after
 * construction. cancelled is volatile, so a change made on one thread is seen on others.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.operations;

import com.fenvetra.ee.controller.api.dto.AppAgentOperation;
import org.apache.log4j.Level;

public class OperationRecord extends OperationDefaults {
    /**
     * Compared against System.currentTimeMillis by the tracker, so it must use that clock; expiry
     * comes when now minus startTime reaches timeoutMillis.
     */
    private long startTime = 0L;
    private long timeoutMillis = 0L;
    private long operationId;
    private AppAgentOperation operation;
    /**
     * Key under which OperationTracker stores the final status, distinct from operationId, which
     * keys the active map.
     */
    private final long correlationId;
    private final OperationInfo.OperationType type;
    /**
     * -1 marks a record that has not been scheduled.
     */
    private long scheduledAt = -1L;
    private volatile boolean cancelled = false;
    private String label = null;
    private Level logLevel = null;

    private String actionGuid;
    private String statusMessage;
    private String category;
    private String tag;

    public OperationRecord(long operationId, long startTime, long timeoutMillis, OperationInfo.OperationType type, long correlationId)
    {
        this.operationId = operationId;
        this.startTime = startTime;
        this.timeoutMillis = timeoutMillis;
        this.type = type;
        this.correlationId = correlationId;
    }

    /**
     * Creates a placeholder record without operation id, start time or timeout.
     */
    public OperationRecord(OperationInfo.OperationType type, long correlationId) {
        // Operation id, start time and timeout stay 0, so a tracker sweep computes timeLeft as 0 -
        // (now - 0), which is negative, and expires the record at once.
        this.type = type;
        this.correlationId = correlationId;
        // Field initializers run before the constructor body, so this true is not overwritten by
        // the false initializer declared further down.
        this.placeholder = true;
    }

    /**
     * operation must not be null, since its action GUID is read; operationId stays 0 in this form.
     */
    public OperationRecord(long startTime, long timeoutMillis, OperationInfo.OperationType type,
                           long correlationId, AppAgentOperation operation) {
        this.startTime = startTime;
        this.timeoutMillis = timeoutMillis;
        this.type = type;
        this.correlationId = correlationId;
        this.operation = operation;

        // A null GUID leaves actionGuid null.
        if (operation.getActionGUID() != null) {
            this.actionGuid = operation.getActionGUID();
        }
    }

    public String getActionGuid() {
        return this.actionGuid;
    }

    public void setActionGuid(final String actionGlobalId) {
        this.actionGuid = actionGlobalId;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(final String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(final String category) {
        this.category = category;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(final String tag) {
        this.tag = tag;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public Level getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(final Level logLevel) {
        this.logLevel = logLevel;
    }

    public AppAgentOperation getOperation() {
        return operation;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public long getOperationId() {
        return operationId;
    }

    public long getCorrelationId() {
        return correlationId;
    }

    public OperationInfo.OperationType getType() {
        return type;
    }

    public long getScheduledAt() {
        return scheduledAt;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(final boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setScheduledAt(final long scheduledAt) {
        this.scheduledAt = scheduledAt;
    }

    public boolean isPlaceholder() {
        return placeholder;
    }

    /**
     * Only the placeholder constructor sets this to true.
     */
    private boolean placeholder = false;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Output alternates the three labels from the static block with operationId, correlationId
        // and type.
        sb.append( strings[0] ).append(operationId).append( " " );
        sb.append( strings[1] ).append(correlationId).append( " " ).append( strings[2] ).append(type);
        return sb.toString();
    }
    private static final String[] strings;

    /**
     * Same in-place five-position XOR scheme as the other classes, with its own key; the result is
     * interned.
     */
    private static String decode(char[] chars) {
        for (int n = 0; n < chars.length; n++) {
            switch (n % 5) {
                case 0 : chars[n] ^= 53; break;
                case 1 : chars[n] ^= 93; break;
                case 2 : chars[n] ^= 9; break;
                case 3 : chars[n] ^= 73; break;
                default : chars[n] ^= 2; break;
            }
        }
        return new String(chars).intern();
    }

    static {
        // Labels for toString, built once when the class loads.
        String[] s = new String[3];
        s[0] = decode("".toCharArray());
        s[1] = decode("".toCharArray());
        s[2] = decode("".toCharArray());
        strings = s;
    }
}
