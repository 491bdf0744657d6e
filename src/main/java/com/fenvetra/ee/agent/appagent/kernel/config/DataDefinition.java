/*
 * Describes one service configuration entry. It holds an id, key and tag sets, and a
 * DataSourceSpec bundling source name, properties, description, location and collector. The id,
 * keys and tags can be replaced after construction, while the spec is fixed for the object's
 * lifetime.
 */
package com.fenvetra.ee.agent.appagent.kernel.config;

import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.DataCollector;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ServiceConfig;

import java.util.Map;
import java.util.Set;

public class DataDefinition implements ServiceConfig {
   private String id;
   private final DataSourceSpec spec;
   private Set<String> keys;
   private Set<String> tags;

   public DataDefinition(String id, String sourceName, Set<String> keys, Set<String> tags, Map<String, String> props, String description, String location, DataCollector collector) {
      this.id = id;
      this.keys = keys;
      this.tags = tags;
      // The spec is built once from the constructor arguments. None of the setters rebuilds or
      // changes it.
      this.spec = new DataSourceSpec(sourceName, props, description, location, collector);
   }

   public void setId(String id) {
      this.id = id;
   }

   public String getId() {
      return this.id;
   }

   public ConfigData getSpec() {
      return this.spec;
   }

   /**
    * Always reports active, regardless of any field.
    */
   public boolean isActive() {
      return true;
   }

   /**
    * The set is stored by reference, so later changes the caller makes to it show through getKeys.
    */
   public void setKeys(Set<String> keys) {
      this.keys = keys;
   }

   public Set<String> getKeys() {
      return this.keys;
   }

   public Set<String> getTags() {
      return this.tags;
   }

   public void setTags(Set<String> tags) {
      this.tags = tags;
   }
}
