/*
 * Records a timestamp and, for each String type key, a collection of Long ids to exclude; the
 * collections are built up one id at a time through addToExcludeList.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.ProtoField;
import com.fenvetra.ee.controller.api.dto.ProtoMessage;
import com.fenvetra.ee.controller.api.dto.SerialVersionMarker;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.util.collections.CollectionUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

@ProtoMessage
public class ApplicationDiagnosticDataInfo implements SingularitySerializable {

    /**
     * Serial Version UID
     */
    @SerialVersionMarker
    private static final long serialVersionUID = 1L;

    /**
     * Timestamp of this configuration
     */
    @ProtoField(2)
    private long timestamp;
    
    /**
     * Starts as an empty HashMap so that addToExcludeList works on a fresh instance. Replacing it
     * with null through the setter makes that method throw NullPointerException.
     */
    @ProtoField(3)
    private Map<String, Collection<Long>> aDDTypeVsExcludedIds = new HashMap<String, Collection<Long>>();
    
    /**
     * The Long argument is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public ApplicationDiagnosticDataInfo(Long timestamp) {
        super();
        this.timestamp = timestamp;
    }

    public ApplicationDiagnosticDataInfo() {
        super();
    }

   public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Map<String, Collection<Long>> getADDTypeVsExcludedIds() {
		return aDDTypeVsExcludedIds;
	}

	public void setADDTypeVsExcludedIds(
			Map<String, Collection<Long>> aDDTypeVsExcludedIds) {
		this.aDDTypeVsExcludedIds = aDDTypeVsExcludedIds;
	}

	/**
	 * The first call for a type creates a LinkedList and stores it under that type, and later
	 * calls for the same type reuse it. For example, adding 5 and then 7 under one type passes the
	 * same single list to CollectionUtils.add both times.
	 */
	public void addToExcludeList(String type, Long group) {
		Collection<Long> list = aDDTypeVsExcludedIds.get(type);
		if (list == null) {
			list = new LinkedList<Long>();
			aDDTypeVsExcludedIds.put(type, list);
		}
		CollectionUtils.add(list, group);
	}
}
