/*
 * Specializes DiagnosticCollector for service endpoints. The constructor hands the parent the
 * report sender, common services, a FrameCollectionContext and the logger for this class, and six
 * numeric settings. The two overrides tag outgoing events as AGENT_DIAGNOSTICS and build each
 * diagnostic record with the SERVICE_ENDPOINT data type and the caller's meta info.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.DiagnosticDataFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.DiagnosticCollector;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ErrorReportSender;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;
import org.apache.log4j.Logger;

import java.util.Map;

public class ServiceEndpointDiagnostics extends DiagnosticCollector {
   private static final Logger logger37 = Logger.getLogger("".intern());
   private static final int initialDelay = 10;
   private static final int retryDelay = 10;
   private static final int reportInterval = 300;
   private static final int flushInterval = 300;
   private static final int maxAge = 900;

   public ServiceEndpointDiagnostics(ErrorReportSender sender, CommonServices services) {
      // After the logger come 100, then 10, 10, 300, 300, 900, the same values as initialDelay
      // through maxAge in declaration order; their meaning is set by DiagnosticCollector.
      super(sender, services, new FrameCollectionContext(logger37), logger37, 100, 10, 10, 300, 300, 900);
   }

   @Override
   protected EventType getEventType() {
      return EventType.AGENT_DIAGNOSTICS;
   }

   @Override
   protected ApplicationDiagnosticData createDiagnosticData(ErrorReportSender sender, String first, String second, String third, Map<String, String> metaInfo) {
      // The three strings pass through in their original order; only the data type is fixed here.
      return DiagnosticDataFactory.createWithMetaInfo(first, second, third, ApplicationDiagnosticDataType.SERVICE_ENDPOINT, metaInfo);
   }
}
