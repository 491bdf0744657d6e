/*
 * Static factory for ApplicationDiagnosticData. createDiagnosticData sets the type, name, summary
 * and unique key on a new instance. The other two methods start from that base and add either
 * config entities with raw detail bytes, or meta info converted from a map into NameValuePair
 * form.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.controller.api.dto.NameValuePair;

import java.util.Map;

public class DiagnosticDataFactory {
   /**
    * Base builder that both other methods start from; each call returns a new instance.
    */
   public static ApplicationDiagnosticData createDiagnosticData(String uniqueKey, String name, String summary, ApplicationDiagnosticDataType type) {
      ApplicationDiagnosticData diagnosticData = new ApplicationDiagnosticData();
      diagnosticData.setDiagnosticType(type);
      diagnosticData.setName(name);
      diagnosticData.setSummary(summary);
      diagnosticData.setUniqueKey(uniqueKey);
      return diagnosticData;
   }

   /**
    * Adds the config entities and detail bytes on top of the four base fields.
    */
   public static ApplicationDiagnosticData createWithDetails(String uniqueKey, String name, String summary, ApplicationDiagnosticDataType type, EntityDefinition[] configEntities, byte[] details) {
      ApplicationDiagnosticData diagnosticData = createDiagnosticData(uniqueKey, name, summary, type);
      diagnosticData.setConfigEntities(configEntities);
      diagnosticData.setDetails(details);
      return diagnosticData;
   }

   public static ApplicationDiagnosticData createWithMetaInfo(String uniqueKey, String name, String summary, ApplicationDiagnosticDataType type, Map<String, String> metaInfo) {
      ApplicationDiagnosticData diagnosticData = createDiagnosticData(uniqueKey, name, summary, type);
      // Meta info is not stored as a map; it is converted through NameValuePair.convertMap before
      // it is set.
      diagnosticData.setMetaInfo(NameValuePair.convertMap(metaInfo));
      return diagnosticData;
   }
}
