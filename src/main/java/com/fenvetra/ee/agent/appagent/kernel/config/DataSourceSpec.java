/*
 * Package-private value holder describing where a data definition's data comes from: source name,
 * properties, description, location and the collector to use. All fields are final and set once in
 * the constructor. The properties map is stored by reference, so changes the caller makes to it
 * remain visible through getProperties.
 */
package com.fenvetra.ee.agent.appagent.kernel.config;

import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.DataCollector;

import java.util.Map;

class DataSourceSpec implements ConfigData {
   private final String sourceName;
   private final String description;
   private final String location;
   private final Map<String, String> properties;
   private final DataCollector collector;

   public DataSourceSpec(String sourceName, Map<String, String> props, String description, String location, DataCollector collector) {
      this.sourceName = sourceName;
      this.properties = props;
      this.description = description;
      this.location = location;
      this.collector = collector;
   }

   public String getSourceName() {
      return this.sourceName;
   }

   public String getDescription() {
      return this.description;
   }

   public String getLocation() {
      return this.location;
   }

   public Map<String, String> getProperties() {
      return this.properties;
   }

   public DataCollector getCollector() {
      return this.collector;
   }
}
