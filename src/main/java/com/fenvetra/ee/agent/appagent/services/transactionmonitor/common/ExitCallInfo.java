/*
 * Describes one back-end call by exit point type, subtype and identifying properties, plus
 * optional properties, a display name and an overflow marker. Equality and hash code use only
 * type, subtype and identifying properties, so infos differing only in display name, optional
 * properties or overflow backend are equal. Identifying properties are cleaned into a new map at
 * construction, and both property getters return fresh HashMap copies, empty rather than null when
 * nothing is stored.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.debug.AgentDebugSerializable;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.string.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * This class contains information about an exit call that a component in the
 * application makes to some back-end.
 */
public class ExitCallInfo implements AgentDebugSerializable {
    private TransactionExitPointType exitPointType;
    private String exitPointSubtype;
    private String displayName;
    /**
     * Three states: null means not an overflow, an empty string means overflow with no registered
     * backend, and any other value names the registered backend.
     */
    private String overflowBackend = null;
    private final Map<String, String> identifyingProperties; 
    private final Map<String, String> optionalProperties;
    
    public ExitCallInfo(TransactionExitPointType exitPointType,
            Map<String, String> props) {
        this(exitPointType, props, null);
    }

    public ExitCallInfo(TransactionExitPointType exitPointType, Map<String, String> props, Map<String, String> optionalProperties) {
    	// Without an explicit subtype, one is derived from the exit point type through
    	// ExitPointNames.nullSafeToString.
    	this(exitPointType, ExitPointNames.nullSafeToString(exitPointType, exitPointType), props, optionalProperties);
    }

    public ExitCallInfo(TransactionExitPointType exitPointType, String exitPointSubtype,
            Map<String, String> props) {
    	this(exitPointType, exitPointSubtype, props, null);
    }
    
    public ExitCallInfo(TransactionExitPointType exitPointType, String exitPointSubtype,
            Map<String, String> props, Map<String, String> optionalProperties) {
        this.exitPointType = exitPointType;
        this.exitPointSubtype = exitPointSubtype;
        // Only identifying properties are cleaned and copied; optional properties are kept as the
        // caller's map.
        this.identifyingProperties = fixPropertiesMap(props);
        this.optionalProperties = optionalProperties; 
    }

    public TransactionExitPointType getExitPointType() {
        return exitPointType;
    }


    /**
     * A new map is built on every call, so callers cannot change the stored properties through it.
     */
    public Map<String, String> getIdentifyingProperties() {
    	Map<String, String> tmp = new HashMap<String, String>();
    	if (this.identifyingProperties != null) {
    		tmp.putAll(this.identifyingProperties);
    	}
    	return tmp; 
    }
    
    public Map<String, String> getOptionalProperties() {
    	Map<String, String> tmp = new HashMap<String, String>();
    	if (this.optionalProperties != null) {
    		tmp.putAll(this.optionalProperties);
    	}
    	return tmp; 
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
    

    
   	public String getExitPointSubtype() {
		return exitPointSubtype;
	}

	public void setExitPointSubtype(String exitPointSubtype) {
		this.exitPointSubtype = exitPointSubtype;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o == null || getClass() != o.getClass()) {
			return false;
		}

		ExitCallInfo that = (ExitCallInfo) o;

		// The type is compared by reference.
		if (exitPointType != that.exitPointType) {
			return false;
		} else if (exitPointSubtype != null) {
		    if(that.exitPointSubtype == null || !exitPointSubtype.equals(that.exitPointSubtype)) {
		        return false;
		    }
		}

		// When this side has properties CollectionUtils.areEqual decides; when it has none, only a
		// null map on the other side matches.
		if (identifyingProperties != null) {
			return CollectionUtils.areEqual(identifyingProperties, that.identifyingProperties);
			
		} else if (that.identifyingProperties != null) {
			return false;
		}

		return true;
	}
	
	/**
	 * Copies the map, skipping empty values and replacing all occurrences of ';' with '_'.
	 */
	private Map<String, String> fixPropertiesMap(Map<String, String> source) {
        
	    // A null source stays null, which the getters report as an empty map.
	    if (source == null) {
	        return null;
	    }
	    
        Map<String, String> target = new HashMap<String, String>();
        for (String key : source.keySet()) {
            String value = source.get(key);
            // Values StringUtils.isEmpty reports as empty are dropped, and ';' becomes '_', so a
            // value "db;1" is stored as "db_1".
            if (StringUtils.isEmpty(value)) {
                continue;
            }
            value = value.replace(';', '_');

            target.put(key, value);
        }
        return target;

	}

	public int hashCode() {
		// Mixes the same three fields that equals compares, using the 17/37 scheme and skipping
		// null fields, so equal infos hash alike.
		int result = 17;
		if (exitPointType != null) result = 37 * result + ExitPointNames.hashCodeOf(exitPointType);
		if (exitPointSubtype != null) result = 37 * result + exitPointSubtype.hashCode();
		if (identifyingProperties != null) result = 37 * result + CollectionUtils.hashCodeOf(identifyingProperties);
		return result;
	}

	public String toString() {
	    return "" + exitPointType + "" + exitPointSubtype + "" + CollectionUtils.toDisplayString(identifyingProperties) + "" + displayName + "";
	}
	
	public void setOverflowBackend(String overflowBackend) {
	    this.overflowBackend = overflowBackend;
	}
	
    public boolean isOverflowBackend() {
        return overflowBackend != null;
    }  
    
    public String getOverflowBackend() {
        return overflowBackend;
    }
    
    /**
     * Unlike isOverflowBackend, this also requires a non-empty name.
     */
    public boolean isOverflowBackendRegistered() {
        return overflowBackend != null && !overflowBackend.equals("");
    }
}
