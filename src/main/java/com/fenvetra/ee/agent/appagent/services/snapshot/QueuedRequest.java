/*
 * Holds one request's segment data, its error entries and a tag while the request waits in
 * SnapshotQueue2, along with a count of how many drain passes have seen it. Equality and hashing
 * use only the request GUID, so two entries with the same GUID are interchangeable for removal and
 * hashing.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;

import java.util.Collection;

class QueuedRequest {
    /**
     * Raised once per drain pass; the queue settles and drops an entry once this count passes 5.
     */
    int visits = 0;
    RequestSegmentData requestData;
    Collection<ErrorInfo> segments;
    String tag;

    QueuedRequest(RequestSegmentData rsd, Collection<ErrorInfo> segments, String tag) {
        this.requestData = rsd;
        this.segments = segments;
        this.tag = tag;
    }

    void recordVisit() {
        this.visits++;
    }

    public boolean equals(Object thatObj) {
        if (this == thatObj) {
            return true;
        } else {
            if (thatObj != null && this.getClass() == thatObj.getClass()) {
                QueuedRequest that = (QueuedRequest) thatObj;
                // Both requestData and its GUID must be non-null here and in hashCode, or a
                // NullPointerException is thrown.
                return this.requestData.getRequestGUID().equals(that.requestData.getRequestGUID());
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        return this.requestData.getRequestGUID().hashCode();
    }


}
