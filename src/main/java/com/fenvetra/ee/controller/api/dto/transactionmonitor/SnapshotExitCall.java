package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.NameValuePair;
import java.util.ArrayList;
import java.util.List;

/**
 * An exit call as recorded in a transaction snapshot: its type, target, timings, properties and,
 * for database calls, bind variables and result set figures.
 */
public class SnapshotExitCall {


    public SnapshotExitCall() {
    }

    /**
     * A copy of another exit call; the bind variables and nested calls are copied, not shared.
     */
    public SnapshotExitCall(SnapshotExitCall other) {
        this.addBatchCountForPS = other.addBatchCountForPS;
        this.callElement = other.callElement;
        this.count = other.count;
        this.customExitPointId = other.customExitPointId;
        this.detailString = other.detailString;
        this.errorCount = other.errorCount;
        this.errorDetails = other.errorDetails;
        this.exitPointName = other.exitPointName;
        if (other.listOfBindVariables != null) {
            this.listOfBindVariables = new ArrayList<Object[]>(other.listOfBindVariables);
        }
        this.maxTimeTakenInMs = other.maxTimeTakenInMs;
        this.minTimeTakenInMs = other.minTimeTakenInMs;
        if (other.nestedAsyncCalls != null) {
            this.nestedAsyncCalls = new ArrayList<SnapshotExitCall>(other.nestedAsyncCalls);
        }
        this.properties = other.properties;
        this.queryDroppedCount = other.queryDroppedCount;
        this.timeTakenInMillis = other.timeTakenInMillis;
        this.toComponentId = other.toComponentId;
        this.type = other.type;
        this.customActivity = other.customActivity;
        this.preparedStmtBatch = other.preparedStmtBatch;
        this.valid = other.valid;
        this.base = other.base;
        this.callingMethod = other.callingMethod;
        this.prepStmtValuesSubstituted = other.prepStmtValuesSubstituted;
        this.snapshotSequenceCounter = other.snapshotSequenceCounter;
        this.timeTakenInNanos = other.timeTakenInNanos;
        this.resultSetIterationTime = other.resultSetIterationTime;
        this.resultSetRowsCount = other.resultSetRowsCount;
        this.cloned = true;
    }

    public void setCallElement(CallElement callElement) {
        this.callElement = callElement;
    }

    /**
     * Adds the bind variables of one execution of the call.
     */
    public void addBindVariables(Object[] bindVariables) {
        if (listOfBindVariables == null) {
            listOfBindVariables = new ArrayList<Object[]>();
        }
        listOfBindVariables.add(bindVariables);
    }

    /**
     * Adds the bind variables of several executions (those of a merged call).
     */
    public void addBindVariables(List<Object[]> bindVariables) {
        if (bindVariables == null) {
            return;
        }
        if (listOfBindVariables == null) {
            listOfBindVariables = new ArrayList<Object[]>();
        }
        listOfBindVariables.addAll(bindVariables);
    }

    public boolean hasBindVariables() {
        return listOfBindVariables != null && !listOfBindVariables.isEmpty();
    }

    public boolean hasNestedAsyncCalls() {
        return nestedAsyncCalls != null && !nestedAsyncCalls.isEmpty();
    }

    public void addResultSetIterationTime(long time) {
        resultSetIterationTime += time;
    }

    public void addResultSetRowsCount(int rows) {
        resultSetRowsCount += rows;
    }

    /**
     * @return whether the call has a property of that name with that value
     */
    public boolean containsProperty(String name, String value) {
        if (properties != null) {
            for (NameValuePair property : properties) {
                if (name.equals(property.getName()) && (value == null ? property.getValue() == null : value.equals(property.getValue()))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final SnapshotExitCall[] EMPTY = new SnapshotExitCall[0];


    private int addBatchCountForPS;

    private CallElement callElement;

    private int count;

    private long customExitPointId;

    private String detailString;

    private int errorCount;

    private String errorDetails;

    private String exitPointName;

    private List<Object[]> listOfBindVariables;

    private int maxTimeTakenInMs;

    private int minTimeTakenInMs;

    private List<SnapshotExitCall> nestedAsyncCalls;

    private NameValuePair[] properties;

    private int queryDroppedCount;

    private int timeTakenInMillis;

    private String toComponentId;

    private TransactionExitPointType type;

    private boolean cloned;

    private boolean customActivity;

    private boolean preparedStmtBatch;

    private boolean valid;

    private boolean addedToCG;

    private long base;

    private String callingMethod;

    private boolean prepStmtValuesSubstituted;

    private String snapshotSequenceCounter;

    private int timeTakenInNanos;

    private long resultSetIterationTime;

    private int resultSetRowsCount;

    private List<Short> hotspotIndexes;

    public int getAddBatchCountForPS() {
        return addBatchCountForPS;
    }

    public void setAddBatchCountForPS(int addBatchCountForPS) {
        this.addBatchCountForPS = addBatchCountForPS;
    }

    public CallElement getCallElement() {
        return callElement;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getCustomExitPointId() {
        return customExitPointId;
    }

    public void setCustomExitPointId(long customExitPointId) {
        this.customExitPointId = customExitPointId;
    }

    public String getDetailString() {
        return detailString;
    }

    public void setDetailString(String detailString) {
        this.detailString = detailString;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public String getErrorDetails() {
        return errorDetails;
    }

    public void setErrorDetails(String errorDetails) {
        this.errorDetails = errorDetails;
    }

    public String getExitPointName() {
        return exitPointName;
    }

    public void setExitPointName(String exitPointName) {
        this.exitPointName = exitPointName;
    }

    public List<Object[]> getListOfBindVariables() {
        return listOfBindVariables;
    }

    public int getMaxTimeTakenInMs() {
        return maxTimeTakenInMs;
    }

    public int getMinTimeTakenInMs() {
        return minTimeTakenInMs;
    }

    public List<SnapshotExitCall> getNestedAsyncCalls() {
        return nestedAsyncCalls;
    }

    public NameValuePair[] getProperties() {
        return properties;
    }

    public void setProperties(NameValuePair[] properties) {
        this.properties = properties;
    }

    public int getQueryDroppedCount() {
        return queryDroppedCount;
    }

    public int getTimeTakenInMillis() {
        return timeTakenInMillis;
    }

    public void setTimeTakenInMillis(int timeTakenInMillis) {
        this.timeTakenInMillis = timeTakenInMillis;
    }

    public String getToComponentId() {
        return toComponentId;
    }

    public void setToComponentId(String toComponentId) {
        this.toComponentId = toComponentId;
    }

    public TransactionExitPointType getType() {
        return type;
    }

    public void setType(TransactionExitPointType type) {
        this.type = type;
    }

    public boolean isCloned() {
        return cloned;
    }

    public void setCloned(boolean cloned) {
        this.cloned = cloned;
    }

    public boolean isCustomActivity() {
        return customActivity;
    }

    public void setCustomActivity(boolean customActivity) {
        this.customActivity = customActivity;
    }

    public boolean isPreparedStmtBatch() {
        return preparedStmtBatch;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setAddedToCG(boolean addedToCG) {
        this.addedToCG = addedToCG;
    }

    public void setBase(long base) {
        this.base = base;
    }

    public void setCallingMethod(String callingMethod) {
        this.callingMethod = callingMethod;
    }

    public void setPrepStmtValuesSubstituted(boolean prepStmtValuesSubstituted) {
        this.prepStmtValuesSubstituted = prepStmtValuesSubstituted;
    }

    public void setSnapshotSequenceCounter(String snapshotSequenceCounter) {
        this.snapshotSequenceCounter = snapshotSequenceCounter;
    }

    public void setTimeTakenInNanos(int timeTakenInNanos) {
        this.timeTakenInNanos = timeTakenInNanos;
    }

    public long getResultSetIterationTime() {
        return resultSetIterationTime;
    }

    public int getResultSetRowsCount() {
        return resultSetRowsCount;
    }

    public void setPreparedStmtBatch(boolean preparedStmtBatch) {
        this.preparedStmtBatch = preparedStmtBatch;
    }

    public void setQueryDroppedCount(int queryDroppedCount) {
        this.queryDroppedCount = queryDroppedCount;
    }

    /**
     * Records where in the hotspot data this call shows, with its time and error.
     */
    public void addHotspotIndex(short index, int timeTaken, String errorDetails) {
        if (hotspotIndexes == null) {
            hotspotIndexes = new ArrayList<Short>();
        }
        hotspotIndexes.add(index);
        if (errorDetails != null && this.errorDetails == null) {
            this.errorDetails = errorDetails;
        }
    }

    public void addTimeTaken(int timeTaken) {
        this.timeTakenInMillis += timeTaken;
        if (timeTaken > maxTimeTakenInMs) {
            maxTimeTakenInMs = timeTaken;
        }
        if (minTimeTakenInMs == 0 || timeTaken < minTimeTakenInMs) {
            minTimeTakenInMs = timeTaken;
        }
    }

    public void incrementCount(int count) {
        this.count += count;
    }

    public void incrementErrorCount(int errorCount) {
        this.errorCount += errorCount;
    }

    public List<Short> getHotspotIndexes() {
        return hotspotIndexes;
    }

    public void setNestedAsyncCalls(List<SnapshotExitCall> nestedAsyncCalls) {
        this.nestedAsyncCalls = nestedAsyncCalls;
    }
}
