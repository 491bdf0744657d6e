/*
 * Fills in the application-agent parts of AbstractMetricSender. It builds machine and node
 * requests from the configuration channel's machine and node IDs and creates them through
 * RequestFactory. When metric listeners exist, it reports registration and send outcomes to
 * AgentDebugEventSender. A warning counter limits repeated log warnings about sends that got no
 * response. Reporting is allowed only once the channel is initialized and not told to stop
 * reporting data, and the interval is fixed at five seconds.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.config.ConfigExchangeLogger;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.kernel.spi.ReportingStatus;
import com.fenvetra.ee.agent.commonservices.metricgeneration.AbstractMetricSender;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricRegistrationException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricTimeslice;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.ee.agent.debug.AgentDebugEventSender;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.RawMetricIdentifier;
import org.apache.log4j.Logger;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppAgentMetricSender extends AbstractMetricSender implements ReportingStatus {
   private static final Logger log = Logger.getLogger(xorDecode(toXorChars("")));
   private IConfigurationChannel configChannel;
   /**
    * Both activity loggers wrap the same log4j logger; debugLogger goes only to the machine
    * request and wrapperLogger to the other requests.
    */
   private static com.fenvetra.ee.util.logging.ActivityLogger wrapperLogger = new FrameCollectionContext(log);
   private static com.fenvetra.ee.util.logging.ActivityLogger debugLogger = new FrameCollectionContext(log);
   /**
    * Counts warnings in a row. A warning is logged only while the count before incrementing is
    * below 5, so after five null responses the sixth and later ones stay silent until a response
    * resets it.
    */
   private int warningCount = 0;
   private static final String[] strings = new String[]{xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};
   private static final int MAX_WARNINGS = 5;
   /**
    * Returns the string's chars for xorDecode; a one-character string first gets an extra XOR with
    * 67.
    */
   private static char[] toXorChars(String str) {
      char[] array = str.toCharArray();
      if (array.length < 2) {
         array[0] ^= 67;
      }

      return array;
   }
   // Reverses the XOR encoding of the string table with a five-character key.
   private static String xorDecode(char[] chars) {
      int length = chars.length;
      char[] charArray = chars;

      // Keys repeat every five chars, so chars 0, 5 and 10 share one key; the caller's array is
      // overwritten and the result interned.
      for(int index = 0; length > index; ++index) {
         char[] array = charArray;
         int xorIdx = index;
         char ch = charArray[index];
         int keyIdx;
         switch(index % 5) {
         case 0:
            keyIdx = 57;
            break;
         case 1:
            keyIdx = 86;
            break;
         case 2:
            keyIdx = 8;
            break;
         case 3:
            keyIdx = 108;
            break;
         default:
            keyIdx = 67;
         }

         array[xorIdx] = (char)(ch ^ keyIdx);
      }

      return (new String(charArray)).intern();
   }
   public AppAgentMetricSender(IConfigurationChannel configChannel, com.fenvetra.ee.util.logging.ActivityLogger logger, int controllerPort, String controllerHost, com.fenvetra.ee.agent.commonservices.CommonServices commonServices) {
      super(logger, controllerPort, controllerHost, commonServices);
      this.configChannel = configChannel;
   }
   @Override
   protected com.fenvetra.ee.rest.controller.request.MetricRegistrationRequest createMachineRequest() {
      // Uses the configured controller port and host plus the channel's machine ID; the node ID is
      // added afterwards.
      com.fenvetra.ee.rest.controller.request.MetricRegistrationRequest retVal = RequestFactory.getInstance().newMachineRequest(controllerPort, controllerHost, this.configChannel.getMachineID(), debugLogger);
      retVal.setNodeId(this.configChannel.getNodeIDString());
      return retVal;
   }
   @Override
   protected com.fenvetra.ee.rest.controller.request.MetricRegistrationRequest sendMetricsRequest(com.fenvetra.ee.rest.controller.request.MetricRegistrationRequest machineRequest, String machineID) throws com.fenvetra.ee.rest.RestException {
      // The response is built from the machine ID alone, and the incoming request is used only for
      // the log entry, which is written only when the response is valid.
      com.fenvetra.ee.rest.controller.request.MetricRegistrationRequest machineResponse = RequestFactory.getInstance().machineRequestFrom(machineID, wrapperLogger);
      if (machineResponse.isValid()) {
         ConfigExchangeLogger.logExchange(strings[4], machineRequest, machineResponse);
      }

      return machineResponse;
   }
   @Override
   protected com.fenvetra.ee.rest.controller.request.NodeRequest createNodeRequest() {
      int step = AgentState.stepCount;
      com.fenvetra.ee.rest.controller.request.NodeRequest rv = RequestFactory.getInstance().newNodeRequest(controllerPort, controllerHost, this.configChannel.getMachineID(), wrapperLogger);
      rv.setNodeId(this.configChannel.getNodeIDString());
      // Advances the shared step counter while the agent state counter is set.
      if (AgentState.counter != 0) {
         step++;
         AgentState.stepCount = step;
      }

      return rv;
   }
   @Override
   protected com.fenvetra.ee.rest.controller.request.NodeRequest createMetricsRequest(com.fenvetra.ee.rest.controller.request.ControllerExchange spec) throws com.fenvetra.ee.rest.RestException {
      // Builds the node request directly from the controller exchange.
      return RequestFactory.getInstance().nodeRequestFrom(spec, wrapperLogger);
   }
   @Override
   protected AgentType getAgentType() {
      return AgentType.APP_AGENT;
   }
   @Override
   protected int getIntervalMillis() {
      return 5000;
   }
   @Override
   protected void failRegistration(List<Metric> metricDefinition, com.fenvetra.ee.rest.controller.request.ControllerExchange spec) throws MetricRegistrationException {
      // Debug listeners hear about the failure before the exception is thrown; the exception
      // message ends with the exchange body.
      if (AgentDebugEventSender.hasMetricListeners) {
         AgentDebugEventSender.getInstance().sendMetricRegistrationFailedEvent(metricDefinition);
      }

      throw new MetricRegistrationException(strings[5] + spec.getBody());
   }
   @Override
   protected void notifyRegistrationFailed(List<Metric> metricDefinition) {
      if (AgentDebugEventSender.hasMetricListeners) {
         AgentDebugEventSender.getInstance().sendMetricRegistrationFailedEvent(metricDefinition);
      }

   }
   @Override
   protected void notifyRegistrationResult(List<RawMetricIdentifier> rawMetricIdentifiers, Map<String, String> mf, List<Metric> metricDefinition, Set<String> invalidNames) {
      // Three events are sent in this order: the metric definitions, the invalid names, then the
      // registered name map with its identifiers.
      if (AgentDebugEventSender.hasMetricListeners) {
         AgentDebugEventSender.getInstance().sendMetricRegistrationEvent(metricDefinition);
         AgentDebugEventSender.getInstance().sendInvalidMetricsEvent(invalidNames);
         AgentDebugEventSender.getInstance().sendRegisteredMetricsEvent(mf, rawMetricIdentifiers);
      }

   }
   @Override
   protected void onRequestComplete(com.fenvetra.ee.rest.controller.request.NodeRequest m) {
   }
   @Override
   protected void onSendFailure(MetricTimeslice m) {
      if (AgentDebugEventSender.hasMetricListeners) {
         AgentDebugEventSender.getInstance().sendMetricSendFailureEvent(m);
      }

   }
   @Override
   protected void onSendComplete(MetricTimeslice m, com.fenvetra.ee.rest.controller.request.NodeRequest requested, com.fenvetra.ee.rest.controller.request.NodeRequest send) {
      // A null send result means no response came back.
      if (send == null) {
         if (this.warningCount++ < 5) {
            log.warn(strings[0]);
         }
      } else {
         // Any response clears the run of warnings, and an accepted one is logged as a
         // request-response exchange.
         this.warningCount = 0;
         if (send.isAccepted()) {
            ConfigExchangeLogger.logExchange(strings[1], requested, send);
            if (AgentState.stepCount != 0 && this.warningCount++ < 5) {
               log.warn(strings[0]);
            }
         }
      }

      if (AgentDebugEventSender.hasMetricListeners) {
         AgentDebugEventSender.getInstance().sendMetricSendEvent(m);
      }

      if (log.isDebugEnabled()) {
         // The status part reads null when there was no response, giving the summary followed by
         // null.
         log.debug(strings[2] + m.getSummary() + strings[3] + (send != null ? send.getStatus() : null));
      }

   }
   @Override
   protected boolean shouldRetry() {
      // Always answers yes to the base class's retry question.
      return true;
   }
   @Override
   public boolean isReadyToReport() {
      // Both conditions come from the configuration channel, so a stop-reporting flag blocks
      // reporting even after initialization.
      return this.configChannel.isInitialized() && !this.configChannel.isStopReportingData();
   }
}
