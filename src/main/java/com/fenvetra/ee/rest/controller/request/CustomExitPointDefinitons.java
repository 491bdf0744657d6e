/*
 * Holds a timestamp and two collections, custom exit point definitions and backend discovery
 * configs. Each collection is tagged with its element type name for protocol-buffer mapping.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.CustomExitPointDefinition;
import com.fenvetra.ee.controller.api.dto.ProtoCollection;
import com.fenvetra.ee.controller.api.dto.ProtoField;
import com.fenvetra.ee.controller.api.dto.ProtoMessage;
import com.fenvetra.ee.controller.api.dto.SerialVersionMarker;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BackendDiscoveryConfig;

import java.util.Collection;

@ProtoMessage
public class CustomExitPointDefinitons implements SingularitySerializable {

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
    @ProtoField(3)
    @ProtoCollection(elementType = "CustomExitPointDefinition")
    private Collection<CustomExitPointDefinition> definitions = null;
    /**
     * Null until it is set through the copy constructor or the setter.
     */
    @ProtoField(4)
    @ProtoCollection(elementType = "BackendDiscoveryConfig")
    private Collection<BackendDiscoveryConfig> backendConfigs = null;

    public CustomExitPointDefinitons() {

    }

    /**
     * Sets only the definitions; backendConfigs stays null.
     */
    public CustomExitPointDefinitons(long timestamp, Collection<CustomExitPointDefinition> definitions) {
        super();
        this.timestamp = timestamp;
        this.definitions = definitions;
    }

    /**
     * Copies the timestamp and the two collection references, not their contents. The new object
     * and its source share the same collections, so a change made through one is seen by the
     * other. A null argument throws NullPointerException.
     */
    public CustomExitPointDefinitons(CustomExitPointDefinitons definitons) {
        super();
        this.setTimestamp(definitons.getTimestamp());
        this.setDefinitions(definitons.definitions);
        this.setBackendConfigs(definitons.backendConfigs);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * @return the definitions
     */
    public Collection<CustomExitPointDefinition> getDefinitions() {
        return definitions;
    }

    /**
     * @param definitions the definitions to set
     */
    public void setDefinitions(Collection<CustomExitPointDefinition> definitions) {
        this.definitions = definitions;
    }

    /**
     * Returns the stored collection itself, which may be null or may be shared with another
     * instance made by the copy constructor.
     */
    public Collection<BackendDiscoveryConfig> getBackendConfigs() {
        return backendConfigs;
    }

    public void setBackendConfigs(Collection<BackendDiscoveryConfig> backendConfigs) {
        this.backendConfigs = backendConfigs;
    }
}
