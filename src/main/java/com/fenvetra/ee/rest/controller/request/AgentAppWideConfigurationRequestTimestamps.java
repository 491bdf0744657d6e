/*
 * Carries an agent request's configuration timestamps as a protobuf-annotated message, with field
 * numbers 2 to 8. Four fields are single long values and three are maps from String keys to Long
 * timestamps. None of the fields is initialized, so the long fields start at 0 and the maps start
 * as null until a setter is called. The getters and setters read and write the fields directly,
 * with no copying or checks.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.ProtoField;
import com.fenvetra.ee.controller.api.dto.SerialVersionMarker;
import com.fenvetra.ee.controller.api.dto.ProtoMessage;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

import java.util.Map;

/**
 * Timestamps of the app wide configuration, sent with an agent request.
 *
 */
@ProtoMessage
public class AgentAppWideConfigurationRequestTimestamps implements SingularitySerializable
{
    /**
     * Marked with SerialVersionMarker as well as named serialVersionUID, so it is tagged for
     * serialization handling next to the ProtoField fields.
     */
    @SerialVersionMarker
    private static final long serialVersionUID = 1L;

    @ProtoField(2)
    private long applicationConfigurationTimestamp;

    /**
     * Null until setTierVsTransactionConfigTimestamp is called, so callers must check for null
     * before they read entries.
     */
    @ProtoField(3)
    private Map<String, Long> tierVsTransactionConfigTimestamp;

    @ProtoField(4)
    private Map<String, Long> tierVsCustomExitPointDefinitionTimestamp;

    /**
     * Left at 0 when no value has been set.
     */
    @ProtoField(5)
    private long dataGathererConfigTimestamp;

    @ProtoField(6)
    private long infoPointGathererConfigTimestamp;

    /**
     * Like the other maps, this field is null by default and holds whatever map reference it was
     * given.
     */
    @ProtoField(7)
    private Map<String, Long> tierVsServiceEndpointTimestamp;
    
    /**
     * Field 8 is set through a parameter named transactionDefChangeLastModifiedTimestamp, but it
     * is stored in this field.
     */
    @ProtoField(8)
    private long asyncTransactionConfigChangeTimestamp;

    /**
     * @return the applicationConfigurationTimestamp
     */
    public long getApplicationConfigurationTimestamp()
    {
        return applicationConfigurationTimestamp;
    }

    /**
     * @param applicationConfigurationTimestamp the applicationConfigurationTimestamp to set
     */
    public void setApplicationConfigurationTimestamp(long applicationConfigurationTimestamp)
    {
        this.applicationConfigurationTimestamp = applicationConfigurationTimestamp;
    }

    /**
     * @return the tierVsTransactionConfigTimestamp
     */
    public Map<String, Long> getTierVsTransactionConfigTimestamp()
    {
        // Returns the stored map itself, so changes the caller makes to it show up in this object.
        return tierVsTransactionConfigTimestamp;
    }

    /**
     * @param transactionConfigTimestamp the tierVsTransactionConfigTimestamp to set
     */
    public void setTierVsTransactionConfigTimestamp(Map<String, Long> transactionConfigTimestamp)
    {
        // Stores the caller's map reference as given, null included, so later changes by the
        // caller are seen here.
        this.tierVsTransactionConfigTimestamp = transactionConfigTimestamp;
    }
    
    
    /**
     * @return the tierVsCustomExitPointDefinitionTimestamp
     */
    public Map<String, Long> getTierVsCustomExitPointDefinitionTimestamp()
    {
        return tierVsCustomExitPointDefinitionTimestamp;
    }

    /**
     * @param customExitPointDefinitionTimestamp the tierVsCustomExitPointDefinitionTimestamp to set
     */
    public void setTierVsCustomExitPointDefinitionTimestamp(Map<String, Long> customExitPointDefinitionTimestamp)
    {
        // Like the other setters, this keeps the given map reference and does not copy it.
        this.tierVsCustomExitPointDefinitionTimestamp = customExitPointDefinitionTimestamp;
    }

    /**
     * @return the dataGathererConfigTimestamp
     */
    public long getDataGathererConfigTimestamp()
    {
        return dataGathererConfigTimestamp;
    }

    /**
     * @param dataGathererConfigTimestamp the dataGathererConfigTimestamp to set
     */
    public void setDataGathererConfigTimestamp(long dataGathererConfigTimestamp)
    {
        this.dataGathererConfigTimestamp = dataGathererConfigTimestamp;
    }

    /**
     * @return the infoPointGathererConfigTimestamp
     */
    public long getInfoPointGathererConfigTimestamp()
    {
        return infoPointGathererConfigTimestamp;
    }

    /**
     * @param infoPointGathererConfigTimestamp the infoPointGathererConfigTimestamp to set
     */
    public void setInfoPointGathererConfigTimestamp(long infoPointGathererConfigTimestamp)
    {
        this.infoPointGathererConfigTimestamp = infoPointGathererConfigTimestamp;
    }

    /**
     * @return the tierVsServiceEndpointTimestamp
     */
    public Map<String, Long> getTierVsServiceEndpointTimestamp()
    {
        return tierVsServiceEndpointTimestamp;
    }

    /**
     * @param tierVsServiceEndpointTimestamp the tierVsServiceEndpointTimestamp to set
     */
    public void setTierVsServiceEndpointTimestamp(Map<String, Long> tierVsServiceEndpointTimestamp)
    {
        // Accepts null, which resets the field to its unset default.
        this.tierVsServiceEndpointTimestamp = tierVsServiceEndpointTimestamp;
    }

	public long getAsyncTransactionConfigChangeTimestamp() {
		return asyncTransactionConfigChangeTimestamp;
	}

	public void setAsyncTransactionConfigChangeTimestamp(
			long transactionDefChangeLastModifiedTimestamp) {
		// Stores the value unchanged, with no check for range or sign.
		this.asyncTransactionConfigChangeTimestamp = transactionDefChangeLastModifiedTimestamp;
	}
}
