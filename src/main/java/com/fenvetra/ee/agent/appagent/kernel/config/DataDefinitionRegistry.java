/*
 * Keeps two id-keyed tables of DataDefinition, primary and secondary, and answers lookups by id
 * with primary taking precedence. Adding an id that already exists in the same table replaces the
 * earlier entry. The two tables are independent, so the same id may sit in both.
 */
package com.fenvetra.ee.agent.appagent.kernel.config;

import com.fenvetra.ee.agent.appagent.kernel.spi.DataDefinitionSource;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.DataCollector;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ServiceConfig;
import com.fenvetra.ee.util.collections.CollectionUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DataDefinitionRegistry implements DataDefinitionSource {
   private final Map<String, DataDefinition> primaryDefinitions = new HashMap();
   private final Map<String, DataDefinition> secondaryDefinitions = new HashMap();

   /**
    * Each call builds a fresh DataDefinition whose id matches the map key.
    */
   public void addPrimary(String id, String sourceName, Set<String> keys, Set<String> tags, Map<String, String> props, String desc, String filename, DataCollector collector) {
      this.primaryDefinitions.put(id, new DataDefinition(id, sourceName, keys, tags, props, desc, filename, collector));
   }

   public void addSecondary(String id, String sourceName, Set<String> keys, Set<String> tags, Map<String, String> props, String desc, String filename, DataCollector collector) {
      this.secondaryDefinitions.put(id, new DataDefinition(id, sourceName, keys, tags, props, desc, filename, collector));
   }

   /**
    * Example: an id present in both tables returns the primary entry. If it is only in secondary,
    * that entry is returned; if it is in neither, the result is null. The primary table is
    * consulted twice when the id is found there.
    */
   public ServiceConfig getDefinition(String id) {
      return this.primaryDefinitions.get(id) != null ? this.primaryDefinitions.get(id) : this.secondaryDefinitions.get(id);
   }

   public Set<String> getPrimaryNames() {
      return CollectionUtils.keySetOf(this.primaryDefinitions);
   }

   public Set<String> getSecondaryNames() {
      return CollectionUtils.keySetOf(this.secondaryDefinitions);
   }
}
