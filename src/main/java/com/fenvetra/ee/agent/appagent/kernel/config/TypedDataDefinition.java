/*
 * A DataDefinition that also carries a type string, exposed through TypedServiceConfig. The type
 * is final and set only in the constructor. Everything else, including the replaceable id, keys
 * and tags, is inherited unchanged.
 */
package com.fenvetra.ee.agent.appagent.kernel.config;

import com.fenvetra.ee.agent.appagent.kernel.spi.data.DataCollector;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.TypedServiceConfig;

import java.util.Map;
import java.util.Set;

public class TypedDataDefinition extends DataDefinition implements TypedServiceConfig {
   private final String type;

   public TypedDataDefinition(String id, String sourceName, Set<String> keys, Set<String> tags, Map<String, String> props, String description, String location, DataCollector collector, String type) {
      super(id, sourceName, keys, tags, props, description, location, collector);
      this.type = type;
   }

   public String getType() {
      return this.type;
   }
}
