/*
 * Identifies a service endpoint by name, type and enabled flag, and carries a mutable numeric
 * value beside that identity. The constructor rejects a null name or type and fixes the hash at
 * once from the three identity fields. equals and hashCode use only those fields, so an id can
 * stay a map key while setValue changes its value. isInitialized reports whether a non-null value
 * has been set.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.runtime.util.LongUtil;
import com.fenvetra.ee.util.javaspecific.ZeroClock;
import com.fenvetra.ee.util.spi.Clock;

public class ServiceEndpointId {
   private final String name;
   private final ServiceEndpointType type;
   private final boolean enabled;
   /**
    * Computed once as ((17 * 31 + name hash) * 31 + type hash) * 31 + Boolean hash, where the
    * Boolean hash is 1231 for true and 1237 for false.
    */
   private final int hash;
   /**
    * Holds the value returned by getValue and written by setValue.
    */
   private final Clock counter;
   private boolean initialized;
   private static final String[] strings = new String[]{decodeString(""), decodeString(""),
         decodeString(""), decodeString(""), decodeString("")};

   public ServiceEndpointId(String name, ServiceEndpointType type) {
      // Defaults enabled to false.
      this(name, type, false);
   }

   public ServiceEndpointId(String name, ServiceEndpointType type, boolean enabled) {
      // The shared counter is read into a local and written back incremented only when
      // AgentState.counter is nonzero.
      int hitCount = AgentState.hitCount;
      this.initialized = false;
      if(name != null && type != null) {
         this.counter = new ZeroClock();
         this.name = name;
         this.type = type;
         this.enabled = enabled;
         int result = 17;
         result = 31 * result + name.hashCode();
         result = 31 * result + type.hashCode();
         result = 31 * result + (new Boolean(enabled)).hashCode();
         this.hash = result;
         if(AgentState.counter != 0) {
            ++hitCount;
            AgentState.hitCount = hitCount;
         }

      } else {
         // Thrown before any field is set, so no partly built id escapes.
         throw new IllegalArgumentException(strings[0]);
      }
   }

   public String getName() {
      return this.name;
   }

   public String getKey() {
      return this.name + "" + this.type;
   }

   public String getTypeName() {
      return ExitPointNames.nullSafeToString(this.type, this.type);
   }

   public ServiceEndpointType getType() {
      return this.type;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof ServiceEndpointId)) {
         return false;
      } else {
         ServiceEndpointId endpoint = (ServiceEndpointId)other;
         // The value and the initialized flag take no part, so ids with different values but the
         // same identity are equal.
         return this.type.equals(endpoint.getType()) && this.name.equals(endpoint.getName()) && this.enabled == endpoint.isEnabled();
      }
   }

   public Long getValue() {
      return this.counter.get();
   }

   public void setValue(Long value) {
      // A null argument is ignored and leaves isInitialized unchanged.
      if(value != null) {
         this.counter.set(LongUtil.valueOf(value).longValue());
         this.initialized = true;
      }

   }

   public boolean isInitialized() {
      return this.initialized;
   }

   public int hashCode() {
      return this.hash;
   }

   public String toString() {
      // Shows name, type and enabled flag between fixed separators from the strings table.
      return strings[2] + this.name + strings[3] + ExitPointNames.nullSafeToString(this.type, this.type) + strings[1] + this.enabled + strings[4];
   }

   // Reverses the XOR obfuscation applied to the string literals.
   private static String decodeString(String value) {
      char[] chars = value.toCharArray();

      // The key cycles by position mod 5 through 14, 29, 123, 36, 95; index 6 gives 6 % 5 = 1, so
      // key 29.
      for(int i = 0; i < chars.length; ++i) {
         int keyIndex = i % 5;
         int key;
         if(keyIndex == 0) {
            key = 14;
         } else if(keyIndex == 1) {
            key = 29;
         } else if(keyIndex == 2) {
            key = 123;
         } else if(keyIndex == 3) {
            key = 36;
         } else {
            key = 95;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return (new String(chars)).intern();
   }
}
