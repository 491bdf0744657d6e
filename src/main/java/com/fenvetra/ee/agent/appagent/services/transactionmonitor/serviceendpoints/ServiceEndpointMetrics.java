/*
 * Records response time, call count and error count for one service endpoint. The start time is
 * taken when the object is built. The first recordCompletion or recordEvent call registers three
 * aggregators keyed on the endpoint's numeric value, so that value must be set before then.
 * recordCompletion adds the elapsed time and one call, plus one error when flagged. recordEvent
 * adds an error count at most once per instance.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.BTPerformanceCounterType;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.ComponentMetricKey;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricRegistry;
import com.fenvetra.runtime.util.LongUtil;
import com.fenvetra.runtime.util.Clock;
import org.apache.log4j.Logger;

public class ServiceEndpointMetrics {
   private static final Logger logger;
   private ServiceEndpointId endpoint;
   private MetricRegistry metricRegistry;
   private MetricAggregator responseTimeAggregator;
   private MetricAggregator callsAggregator;
   private MetricAggregator errorsAggregator;
   private long startTime;
   /**
    * Set before initialization is tried, so a failed init in recordEvent is not retried and only
    * the first recordEvent adds errors.
    */
   private volatile boolean handled = false;
   /**
    * Set only after all three aggregators register; a failure partway leaves it false, and the
    * next call registers all three again.
    */
   private volatile boolean initialized = false;
   private static final String[] strings = new String[]{decodeString(stringToChars("")),
         decodeString(stringToChars("")),
         decodeString(stringToChars("")),
         decodeString(stringToChars("")),
         decodeString(stringToChars("")),
         decodeString(stringToChars("")),
         decodeString(stringToChars(""))};

   static {
      logger = Logger.getLogger(decodeString(stringToChars("")));
   }

   public ServiceEndpointMetrics(ServiceEndpointId endpoint, MetricRegistry metricRegistry) {
      // Elapsed time is measured from this construction to each recordCompletion.
      this.startTime = Clock.currentTimeMillis();
      this.endpoint = endpoint;
      this.metricRegistry = metricRegistry;
   }

   private void initializeCounters() throws MetricCreationException, MetricCollectionException {
      try {
         // All three keys use the same endpoint value and differ only in counter type.
         this.responseTimeAggregator = this.metricRegistry.registerMetric((new ComponentMetricKey(LongUtil.valueOf(this.endpoint.getValue()).longValue(), BTPerformanceCounterType.AVERAGE_RESPONSE_TIME)).buildMetricKey());
         this.callsAggregator = this.metricRegistry.registerMetric((new ComponentMetricKey(LongUtil.valueOf(this.endpoint.getValue()).longValue(), BTPerformanceCounterType.CALLS_PER_MIN)).buildMetricKey());
         this.errorsAggregator = this.metricRegistry.registerMetric((new ComponentMetricKey(LongUtil.valueOf(this.endpoint.getValue()).longValue(), BTPerformanceCounterType.ERRORS_PER_MIN)).buildMetricKey());
      } catch (MetricCreationException e) {
         logger.error(strings[6], e);
         throw e;
      } catch (MetricCollectionException e) {
         logger.error(strings[5], e);
         throw e;
      }

      this.initialized = true;
   }

   public ServiceEndpointId getEndpoint() {
      return this.endpoint;
   }

   public void recordCompletion(boolean error) throws MetricCreationException, MetricCollectionException {
      if(!this.initialized) {
         this.initializeCounters();
      }

      // With start 1000 and now 1250, 250 goes to response time and 1 to calls; recordCompletion
      // has no once-only guard, so every call adds again.
      long elapsed = Clock.currentTimeMillis() - this.startTime;
      this.responseTimeAggregator.add(elapsed);
      this.callsAggregator.add(1L);
      if(error) {
         this.errorsAggregator.add(1L);
      }

      // The guard skips building the message when debug is off.
      if(logger.isDebugEnabled()) {
         // Format arguments in order: endpoint value, elapsed, current time, start time, error
         // flag.
         logger.debug(String.format(strings[3], this.endpoint.getValue(), Long.valueOf(elapsed), Long.valueOf(Clock.currentTimeMillis()), Long.valueOf(this.startTime), Boolean.valueOf(error)));
      }

   }

   /**
    * Unlike recordCompletion, init failures are logged with strings[1] and swallowed, and handled
    * stays true.
    */
   public void recordEvent(ErrorInfo errorInfo) {
      if(logger.isDebugEnabled()) {
         logger.debug(strings[2] + errorInfo.getErrorId() + strings[0] + errorInfo.getMessage());
      }

      if(!this.handled) {
         this.handled = true;
         if(!this.initialized) {
            try {
               this.initializeCounters();
            } catch (MetricCreationException e) {
               logger.error(strings[1], e);
               return;
            } catch (MetricCollectionException e) {
               logger.error(strings[1], e);
               return;
            }
         }

         // Adds the event's own count, not 1, to errors per minute.
         this.errorsAggregator.add(errorInfo.getCount());
      }
   }

   public String toString() {
      // Shows only the endpoint's value.
      return String.format(strings[4], this.endpoint.getValue());
   }

   /**
    * A one-character value has its char XORed with 122 here, and decodeString then XORs index 0
    * again with 86.
    */
   private static char[] stringToChars(String value) {
      char[] chars = value.toCharArray();
      if(chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 122);
      }

      return chars;
   }

   // Reverses the XOR obfuscation applied to the string literals.
   private static String decodeString(char[] chars) {
      for(int i = 0; i < chars.length; ++i) {
         int keyIndex = i % 5;
         // The key cycles by position mod 5 through 86, 9, 90, 34, 122; index 4 gives key 122.
         chars[i] = (char)(chars[i] ^ (keyIndex == 0?86:(keyIndex == 1?9:(keyIndex == 2?90:(keyIndex == 3?34:122)))));
      }

      return (new String(chars)).intern();
   }
}
