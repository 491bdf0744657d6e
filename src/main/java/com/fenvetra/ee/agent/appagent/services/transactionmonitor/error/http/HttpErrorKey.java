package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.http;

import com.fenvetra.protocol.agent.util.BackendIdentity;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.spi.BoundedCounter;

/**
 * An HTTP error status as a key of the status recorder's cache: it carries the counts of the
 * response details seen with that status, and the error ids the controller gave, to look its id up.
 * Two keys are equal when their status codes are.
 */
public class HttpErrorKey {

    private final int statusCode;
    private final BoundedMap<String, BoundedCounter> detailCounts;
    private final BoundedMap<Integer, BackendIdentity> errorIds;

    public HttpErrorKey(int statusCode) {
        this(statusCode, null, null);
    }

    public HttpErrorKey(int statusCode, BoundedMap<String, BoundedCounter> detailCounts, BoundedMap<Integer, BackendIdentity> errorIds) {
        this.statusCode = statusCode;
        this.detailCounts = detailCounts;
        this.errorIds = errorIds;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public BoundedMap<String, BoundedCounter> getDetailCounts() {
        return detailCounts;
    }

    /** The error id the controller gave this status, or -1 while it has none. */
    public long getErrorId() {
        BackendIdentity identity = (errorIds != null) ? errorIds.get(Integer.valueOf(statusCode)) : null;
        return (identity != null) ? identity.getId().longValue() : -1;
    }

    @Override
    public int hashCode() {
        return statusCode;
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof HttpErrorKey) && ((HttpErrorKey) o).statusCode == statusCode;
    }

    @Override
    public String toString() {
        return String.valueOf(statusCode) + ((detailCounts != null) ? detailCounts.toString() : "");
    }
}
