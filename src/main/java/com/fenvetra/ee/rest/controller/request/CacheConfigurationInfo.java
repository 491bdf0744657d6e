/*
 * Carries one CacheConfiguration and an array of CustomCacheConfiguration entries together with a
 * timestamp.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.ProtoField;
import com.fenvetra.ee.controller.api.dto.ProtoMessage;
import com.fenvetra.ee.controller.api.dto.SerialVersionMarker;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.memory.CacheConfiguration;
import com.fenvetra.ee.controller.api.dto.memory.CustomCacheConfiguration;

@ProtoMessage
public class CacheConfigurationInfo implements SingularitySerializable {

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
     * Null after the no-argument constructor; the three-argument constructor sets it together with
     * the timestamp and the array.
     */
    @ProtoField(3)
    private CacheConfiguration cacheConfiguration;
    /**
     * The array is stored and returned by reference, so element changes made through this object
     * or by the caller are visible to both; it may be null.
     */
    @ProtoField(4)
    private CustomCacheConfiguration[] customCacheConfigs;

    /**
     * Default constructor for the class
     */
    public CacheConfigurationInfo() {
    }

    /**
     * Keeps the values exactly as given, without checks, so a null configuration or array stays
     * null.
     */
    public CacheConfigurationInfo(long timestamp, CacheConfiguration cacheConfiguration, CustomCacheConfiguration[] customCacheConfigs) {
        super();
        this.timestamp = timestamp;
        this.cacheConfiguration = cacheConfiguration;
        this.customCacheConfigs = customCacheConfigs;
    }

    /**
     * Defaults to 0 when the no-argument constructor is used and the setter has not run.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * @return the customCacheConfigs
     */
    public CustomCacheConfiguration[] getCustomCacheConfigs() {
        return customCacheConfigs;
    }

    /**
     * @param customCacheConfigs the customCacheConfigs to set
     */
    public void setCustomCacheConfigs(CustomCacheConfiguration[] customCacheConfigs) {
        this.customCacheConfigs = customCacheConfigs;
    }

    /**
     * @return the cacheConfiguration
     */
    public CacheConfiguration getCacheConfiguration() {
        return cacheConfiguration;
    }

    /**
     * @param cacheConfiguration the cacheConfiguration to set
     */
    public void setCacheConfiguration(CacheConfiguration cacheConfiguration) {
        this.cacheConfiguration = cacheConfiguration;
    }

}
