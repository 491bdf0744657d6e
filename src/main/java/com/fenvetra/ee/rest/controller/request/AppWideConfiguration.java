/*
 * Holds configuration settings that apply across every tier of an application, as one message
 * whose fields tagged 2 through 10 are marked for protocol-buffer mapping. Two further fields
 * carry only the serial-version marker. Most fields are String-keyed maps with plain getters and
 * setters that store and return the very instance given, without copying, so a caller that mutates
 * a returned map changes this object. Nothing is validated: every field starts as null, or 0 for
 * the timestamp, until a setter runs.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.DotNetErrorConfiguration;
import com.fenvetra.ee.controller.api.dto.ProtoField;
import com.fenvetra.ee.controller.api.dto.ProtoMessage;
import com.fenvetra.ee.controller.api.dto.SerialVersionMarker;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.TransactionConfig;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointDefinitionsWrapper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;
import com.fenvetra.ee.events.ProtocolBufferDataGathererConfigs;

import java.util.Map;

/**
 * This class contains Configuration parameters which are applicable for all the
 * Tiers/Nodes of an Application.
 */
@ProtoMessage
public class AppWideConfiguration implements SingularitySerializable {

    /**
     * Serial Version UID
     */
    @SerialVersionMarker
    private static final long serialVersionUID = 1L;

    /**
     * Timestamp of this configuration
     */
    @ProtoField(2)
    private long applicationConfigurationTimestamp;
    
    /**
     * Application wide DotNet Error Configuration
     */
    @ProtoField(3)
    private DotNetErrorConfiguration errorConfiguration;
    
    /**
     * A Map containing for every TierName, its DotNet Transaction Monitoring Service configuration
     */
    @ProtoField(4)
    private Map<String, String> tierVsTransactionMonitoringService;

    /**
     * Keyed by String like the other tierVs maps; each key holds a single BusinessTransaction, so
     * putting a second value under the same key replaces the first.
     */
    @ProtoField(5)
    private Map<String, BusinessTransaction> tierVsBTExcludeConfiguration;

    @ProtoField(6)
    private Map<String, CustomExitPointDefinitons> tierVsCustomExitPointDefinitions;

    /**
     * Tag 7 has no getter or setter in this class. The accessors named for data gatherer
     * configurations read and write internalDataGathererConfigs, which has a different type.
     */
    @ProtoField(7)
    private ProtocolBufferDataGathererConfigs dataGathererConfigurations;

    @ProtoField(8)
    private InfoPointGathererConfigs infoPointGathererConfigurations;

    @ProtoField(9)
    private Map<String, ServiceEndpointDefinitionsWrapper> tierVsServiceEndpointDefinitionsWrapper;

    @ProtoField(10)
    private AsyncTransactionConfigs asyncTransactionConfigurations;

    /**
     * This field and the next have no ProtoField tag, only the serial-version marker, so they sit
     * outside the numbered 2 to 10 sequence used by the tagged fields.
     */
    @SerialVersionMarker
    private Map<String, TransactionConfig> tierVsTransactionConfigs;

    @SerialVersionMarker
    private DataGathererConfigs internalDataGathererConfigs;
    
    public long getApplicationConfigurationTimestamp() {
        return applicationConfigurationTimestamp;
    }

    public void setApplicationConfigurationTimestamp(long applicationConfigurationTimestamp) {
        this.applicationConfigurationTimestamp = applicationConfigurationTimestamp;
    }

   public DotNetErrorConfiguration getErrorConfiguration() {
        return errorConfiguration;
    }

    public void setErrorConfiguration(DotNetErrorConfiguration errorConfiguration) {
        this.errorConfiguration = errorConfiguration;
    }

	public Map<String, String> getTierVsTransactionMonitoringService() {
		return tierVsTransactionMonitoringService;
	}

	public void setTierVsTransactionMonitoringService(Map<String, String> tierVsTransactionMonitoringService) {
		this.tierVsTransactionMonitoringService = tierVsTransactionMonitoringService;
	}

    public Map<String, BusinessTransaction> getTierVsBTExcludeConfiguration() {
        return tierVsBTExcludeConfiguration;
    }

    public void setTierVsBTExcludeConfiguration(Map<String, BusinessTransaction> tierVsBTExcludeConfiguration) {
        this.tierVsBTExcludeConfiguration = tierVsBTExcludeConfiguration;
    }

    /**
     * Returns the live map, so entries a caller adds or removes show up directly in this
     * configuration.
     */
    public Map<String, CustomExitPointDefinitons> getTierVsCustomExitPointDefinitions() {
        return tierVsCustomExitPointDefinitions;
    }

    public Map<String, ServiceEndpointDefinitionsWrapper> getTierVsServiceEndpointDefinitionsWrapper() {
        return tierVsServiceEndpointDefinitionsWrapper;
    }

    public void setTierVsServiceEndpointDefinitionsWrapper(Map<String, ServiceEndpointDefinitionsWrapper> tierVsServiceEndpointDefinitionsWrapper) {
        this.tierVsServiceEndpointDefinitionsWrapper = tierVsServiceEndpointDefinitionsWrapper;
    }

    public void setTierVsCustomExitPointDefinitions(Map<String, CustomExitPointDefinitons> tierVsCustomExitPointDefinitions) {
        this.tierVsCustomExitPointDefinitions = tierVsCustomExitPointDefinitions;
    }

    public Map<String, TransactionConfig> getTierVsTransactionConfigs() {
        return tierVsTransactionConfigs;
    }

    public void setTierVsTransactionConfigs(Map<String, TransactionConfig> tierVsTransactionConfigs) {
        this.tierVsTransactionConfigs = tierVsTransactionConfigs;
    }

    /**
     * Despite its name, this returns internalDataGathererConfigs, a DataGathererConfigs, and not
     * the ProtocolBufferDataGathererConfigs field tagged 7.
     */
    public DataGathererConfigs getDataGathererConfigurations() {
        return internalDataGathererConfigs;
    }

    /**
     * Writes internalDataGathererConfigs only. A value set here never reaches the field tagged 7,
     * and the two fields stay independent of each other.
     */
    public void setDataGathererConfigurations(DataGathererConfigs internalDataGathererConfigs) {
        this.internalDataGathererConfigs = internalDataGathererConfigs;
    }

    public InfoPointGathererConfigs getInfoPointGathererConfigurations() {
        return infoPointGathererConfigurations;
    }

    public void setInfoPointGathererConfigurations(InfoPointGathererConfigs infoPointGathererConfigurations) {
        this.infoPointGathererConfigurations = infoPointGathererConfigurations;
    }

    /**
     * Returns the held instance itself, not a copy; AsyncTransactionConfigs.deepCopy produces an
     * independent copy when one is needed.
     */
    public AsyncTransactionConfigs getAsyncTransactionConfigurations() {
        return asyncTransactionConfigurations;
    }

    public void setAsyncTransactionConfigurations(AsyncTransactionConfigs asyncTransactionConfigurations) {
        this.asyncTransactionConfigurations = asyncTransactionConfigurations;
    }
}
