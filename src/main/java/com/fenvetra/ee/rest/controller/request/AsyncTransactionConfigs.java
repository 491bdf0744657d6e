/*
 * Wraps a timestamp and a collection of AsyncTransactionConfig entries, and can produce a copy
 * whose collection holds a deep copy of each element.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.AsyncTransactionConfig;
import com.fenvetra.ee.controller.api.dto.ProtoField;
import com.fenvetra.ee.controller.api.dto.ProtoMessage;
import com.fenvetra.ee.controller.api.dto.SerialVersionMarker;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@ProtoMessage(protoFile = "TransactionMonitor.proto")
public class AsyncTransactionConfigs implements SingularitySerializable {

    /**
     * Serial Version UID
     */
    @SerialVersionMarker
    private static final long serialVersionUID = 1L;

    /**
     * Persistent props.
     */
    @ProtoField(2)
    private long timestamp;
    /**
     * Null until set. The getter and setter pass the reference through without copying it.
     */
    @ProtoField(3)
    private Collection<AsyncTransactionConfig> asyncTransactionConfigs = null;

    /**
     * @return the asyncTransactionConfigs
     */
    public Collection<AsyncTransactionConfig> getAsyncTransactionConfigs() {
        return asyncTransactionConfigs;
    }

    /**
     * @param asyncTransactionConfigs the asyncTransactionConfigs to set
     */
    public void setAsyncTransactionConfigs(Collection<AsyncTransactionConfig> asyncTransactionConfigs) {
        this.asyncTransactionConfigs = asyncTransactionConfigs;
    }

    /**
     * @return the timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * @param timestamp the timestamp to set
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Copies the timestamp, then builds a fresh ArrayList of each element's deepCopy, in iteration
     * order, but only when the collection is non-null and non-empty. For three configs the copy
     * gets a new list of three copies. An empty source collection therefore yields a copy whose
     * collection is null, not empty, and a null element throws NullPointerException.
     */
    public AsyncTransactionConfigs deepCopy() {
        AsyncTransactionConfigs newConfig = new AsyncTransactionConfigs();
        newConfig.setTimestamp(timestamp);
        if (asyncTransactionConfigs != null && asyncTransactionConfigs.size() > 0) {
            List<AsyncTransactionConfig> newList = new ArrayList<AsyncTransactionConfig>();
            for (AsyncTransactionConfig config : asyncTransactionConfigs) {
                newList.add(config.deepCopy());
            }
            newConfig.setAsyncTransactionConfigs(newList);
        }
        return newConfig;
    }
}
