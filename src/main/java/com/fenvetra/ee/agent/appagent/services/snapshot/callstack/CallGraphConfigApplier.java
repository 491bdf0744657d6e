/*
 * Keeps a CallGraphSettings instance in step with two configuration sources: named service
 * properties and the application configuration that comes back on a config change request. At
 * construction the four initial strings go through servicePropertyChanged, the same path later
 * property updates take, so startup and runtime changes share one mapping from property name to
 * setter. handleResponse copies sampling, SQL, package, quiet-time and hotspot values from the
 * returned configuration and records its modification timestamp. handleRequest reports that
 * timestamp on the next outgoing request, or -1 on a reset.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.agent.appagent.kernel.RequestHandler;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.HotspotSnapshotManager;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.ApplicationConfiguration;
import com.fenvetra.ee.controller.api.dto.CallGraphConfiguration;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

public class CallGraphConfigApplier implements RequestHandler, ServicePropertyListener {
   private static final Logger LOG;
   private final CallGraphSettings settings;
   /**
    * Timestamp of the last configuration applied by handleResponse; it stays at the long default
    * of zero until a response carries a non-null configuration.
    */
   private long lastModified;
   private static final String[] STRINGS = new String[]{decodeString(toCharArrayXored("")), decodeString(toCharArrayXored("")), decodeString(toCharArrayXored("")), decodeString(toCharArrayXored("")), decodeString(toCharArrayXored("")), decodeString(toCharArrayXored("")), decodeString(toCharArrayXored("")), decodeString(toCharArrayXored(""))};


   /**
    * settings must be non-null before applyProperties runs, because each routed property ends in a
    * setter call on it.
    */
   public CallGraphConfigApplier(CallGraphSettings settings, String minimumDuration, String includedClasses, String excludedClasses, String maxDepth) {
      this.settings = settings;
      this.applyProperties(minimumDuration, includedClasses, excludedClasses, maxDepth);
   }

   /**
    * Each value is routed under the service name held in STRINGS[4], in the order minimum
    * duration, included classes, excluded classes, max depth. The STRINGS entries passed as
    * property names are the same keys servicePropertyChanged compares against.
    */
   private void applyProperties(String minimumDuration, String includedClasses, String excludedClasses, String maxDepth) {
      String serviceName = STRINGS[4];
      this.servicePropertyChanged(serviceName, STRINGS[1], minimumDuration);
      this.servicePropertyChanged(serviceName, STRINGS[2], includedClasses);
      this.servicePropertyChanged(serviceName, STRINGS[3], excludedClasses);
      this.servicePropertyChanged(serviceName, STRINGS[0], maxDepth);
   }

   /**
    * On a reset the timestamp is first set to -1, and it stays -1 only when AgentState.controlFlag
    * is zero; otherwise, and on every non-reset request, lastModified is sent.
    */
   public void handleRequest(ConfigChangeRequest request) {
      if(request.isResetRequested()) {
         request.setLastConfigurationTimestamp(-1L);
         if(AgentState.controlFlag == 0) {
            return;
         }
      }

      request.setLastConfigurationTimestamp(this.lastModified);
   }

   /**
    * serviceName is not read, and propertyName must be non-null because equals is called on it.
    * When AgentState.controlFlag is zero, the first matching name returns right after its setter.
    * Otherwise the remaining comparisons still run.
    */
   public void servicePropertyChanged(String serviceName, String propertyName, String value) {
      int flag = AgentState.controlFlag;
      LOG.info(STRINGS[6] + propertyName + STRINGS[5] + value);
      if(propertyName.equals(STRINGS[1])) {
         this.settings.setMinimumDuration(value);
         if(flag == 0) {
            return;
         }
      }

      if(propertyName.equals(STRINGS[2])) {
         this.settings.setIncludedClasses(value);
         if(flag == 0) {
            return;
         }
      }

      if(propertyName.equals(STRINGS[3])) {
         this.settings.setExcludedClasses(value);
         if(flag == 0) {
            return;
         }
      }

      if(propertyName.equals(STRINGS[0])) {
         this.settings.setMaxDepth(value);
         if(flag == 0) {
            return;
         }
      }

      // StringUtils.parseBoolean is given false as its fallback value.
      if(propertyName.equals(STRINGS[7])) {
         this.settings.setExtendedFiltering(StringUtils.parseBoolean(value, false));
      }

   }

   /**
    * A null configuration leaves every setting and lastModified unchanged. The call-graph part is
    * read without a null check, so it must be present whenever the configuration is.
    */
   public void handleResponse(ConfigChangeRequest request) {
      ApplicationConfiguration configuration = request.getApplicationConfiguration();
      if(configuration != null) {
         CallGraphConfiguration callGraphConfiguration = configuration.getCallGraphConfiguration();
         this.lastModified = configuration.getLastModificationTimestamp();
         this.settings.setQuietTimeMinutes(configuration.getSnapshotQuietTimePostSLAFailureInMinutes());
         this.settings.setSamplingRate(callGraphConfiguration.getSamplingRateInMilliSeconds());
         this.settings.setRawSqlEnabled(callGraphConfiguration.isRawSQL());
         // The minimum JDBC call duration in milliseconds is what gets stored through setDepth.
         this.settings.setDepth(callGraphConfiguration.getMinDurationForJDBCCallsInMilliSeconds());
         this.settings.setExcludedPackages(callGraphConfiguration.getExcludedPackages());
         this.settings.setIncludedPackages(callGraphConfiguration.getIncludedPackages());
         // The hotspot override is a static call, so it changes HotspotSnapshotManager for every
         // user, not only for this settings instance.
         HotspotSnapshotManager.setOverride(callGraphConfiguration.isHotspotsEnabled());
      }
   }

   /**
    * toCharArray returns a new array, so decodeString can change it in place. Only a one-character
    * input gets the extra XOR with 116; longer inputs come back unchanged.
    */
   private static char[] toCharArrayXored(String value) {
      char[] chars = value.toCharArray();
      if(chars.length < 2) {
         chars[0] ^= 116;
      }

      return chars;
   }

   // XOR-decodes an obfuscated string constant
   private static String decodeString(char[] chars) {
      int length = chars.length;

      // Each character is XORed with one of five keys chosen by its position modulo 5, so applying
      // the same pass twice restores the input. The result is interned so that equal constants
      // share one instance.
      for(int i = 0; length > i; ++i) {
         char c = chars[i];
         int key;
         switch(i % 5) {
         case 0:
            key = 18;
            break;
         case 1:
            key = 72;
            break;
         case 2:
            key = 26;
            break;
         case 3:
            key = 57;
            break;
         default:
            key = 116;
         }

         chars[i] = (char)(c ^ key);
      }

      return (new String(chars)).intern();
   }

   static {
      // Static initializers run in textual order, so STRINGS is built before LOG. Both are ready
      // before any constructor logs through servicePropertyChanged.
      LOG = Logger.getLogger(decodeString(toCharArrayXored("")));
   }
}
