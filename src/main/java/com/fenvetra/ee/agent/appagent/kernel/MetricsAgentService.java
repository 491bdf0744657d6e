/*
 * Records named long values as metrics and passes them to a controller sender through a
 * MetricEngine. The constructor builds the parts in order: the sender from the config channel's
 * host and port, then an AggregationRegistry that listens to that channel, then the engine, which
 * gets the sender and is registered with AgentConfigManager. Callers record through reportMetric
 * or its three fixed-type shortcuts. Each of these looks the metric up in the engine's registry
 * with getOrCreate before recording the value. refresh and flush go straight to the sender.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.config.AgentConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.agent.commonservices.metricgeneration.MetricEngine;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.AggregationRegistry;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricHandle;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricRegistry;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricRegistryException;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.ee.controller.api.constants.MetricClusterRollupType;
import com.fenvetra.ee.controller.api.constants.MetricHoleHandlingType;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.runtime.util.ConfigUtil;
import org.apache.log4j.Logger;

public class MetricsAgentService
  implements MetricsService
{
  /**
   * Same value as the literal fallback that the constructor passes to ConfigUtil.getInt for the
   * aggregation timeout; changing this constant does not change that fallback.
   */
  public static final int DEFAULT_TIMEOUT_MS = 5000;
  private static Logger LOG = Logger.getLogger(charsToString(stringToChars("")));
  /**
   * Field initializers run before the constructor body, so these three values are already set when
   * they are passed to the MetricEngine, and nothing in this class changes them afterwards.
   */
  private int flushIntervalMs = 60000;
  private int batchSize = 60;
  private int maxRetries = 3;
  protected MetricEngine metricEngine;
  protected AppAgentMetricSender controllerClient;
  protected IConfigurationChannel configChannel;
  private static final String[] STRINGS = { charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")) };

  public MetricsAgentService(IConfigManager configManager, CommonServices commonServices)
  {
    this.configChannel = configManager.getIConfigChannel();
    FrameCollectionContext frameCollectionContext = new FrameCollectionContext(LOG);

    // The timeout given to the AggregationRegistry, looked up with 5000 as the default passed to
    // ConfigUtil.getInt.
    int timeoutMs = ConfigUtil.getInt(STRINGS[5], 5000);

    // The sender is built before the engine because the engine's constructor needs the sender's
    // agent type, and the engine is handed the sender itself afterwards through setSender.
    this.controllerClient = new AppAgentMetricSender(this.configChannel, frameCollectionContext, this.configChannel.getControllerPort(), this.configChannel.getControllerHost(), commonServices);

    AggregationRegistry aggregationRegistry = new AggregationRegistry(frameCollectionContext, commonServices, timeoutMs);
    // Adding the registry as a listener on the config channel lets it receive the channel's
    // events.
    this.configChannel.addEventListener(aggregationRegistry);

    // The engine's arguments run in the order batch size, retries, flush interval, which differs
    // from the order of the fields above.
    this.metricEngine = new MetricEngine(this.batchSize, this.maxRetries, this.flushIntervalMs, frameCollectionContext, this.configChannel.getSkewHandler(), this.controllerClient.getAgentType(), aggregationRegistry, false);

    this.metricEngine.setSender(this.controllerClient);

    // The same engine instance is registered with AgentConfigManager under two different keys.
    AgentConfigManager.getInstance().register(STRINGS[6], this.metricEngine);
    AgentConfigManager.getInstance().register(STRINGS[4], this.metricEngine);
  }

  public MetricRegistry getMetricRegistry()
  {
    return this.metricEngine.getRegistry();
  }

  public void refresh()
  {
    this.controllerClient.refresh();
  }

  public void flush()
  {
    this.controllerClient.flush();
  }

  /**
   * Unlike reportMetric, the caller picks the hole handling type, and creation, registry and
   * collection failures reach the caller instead of being logged.
   */
  public MetricHandle createMetric(String name, MetricAggregatorType aggregatorType, MetricTimeRollupType timeRollupType, MetricClusterRollupType clusterRollupType, MetricHoleHandlingType holeHandlingType)
    throws MetricRegistryException, MetricCreationException, MetricCollectionException
  {
    Metric metric = new Metric(name, aggregatorType, timeRollupType, clusterRollupType, holeHandlingType);

    return this.metricEngine.getRegistry().getOrCreate(metric);
  }

  public MetricEngine getMetricEngine()
  {
    return this.metricEngine;
  }

  public void recordAverage(String name, long value)
  {
    // Uses AVERAGE aggregation, AVERAGE time rollup and INDIVIDUAL cluster rollup. Only the
    // cluster rollup sets it apart from the sum and observation shortcuts, which both use
    // COLLECTIVE.
    reportMetric(name, value, MetricAggregatorType.AVERAGE, MetricTimeRollupType.AVERAGE, MetricClusterRollupType.INDIVIDUAL);
  }

  public void recordSum(String name, long value)
  {
    // For example, recordSum("x", 5) becomes reportMetric("x", 5, SUM, SUM, COLLECTIVE), which
    // builds a metric with REGULAR_COUNTER hole handling and records 5 on its handle.
    reportMetric(name, value, MetricAggregatorType.SUM, MetricTimeRollupType.SUM, MetricClusterRollupType.COLLECTIVE);
  }

  public void recordObservation(String name, long value)
  {
    // OBSERVATION is paired with the CURRENT time rollup. It is the only shortcut whose time
    // rollup is not named after its aggregator type.
    reportMetric(name, value, MetricAggregatorType.OBSERVATION, MetricTimeRollupType.CURRENT, MetricClusterRollupType.COLLECTIVE);
  }

  /**
   * Never throws the metric exceptions. Creation and registry failures, and separately collection
   * failures, are each logged as a warning with the metric name, and the value is dropped.
   */
  public void reportMetric(String metricName, long value, MetricAggregatorType aggregatorType, MetricTimeRollupType timeRollupType, MetricClusterRollupType clusterRollupType)
  {
    try
    {
      // Hole handling here is always REGULAR_COUNTER; use createMetric to choose another.
      Metric metric = new Metric(metricName, aggregatorType, timeRollupType, clusterRollupType, MetricHoleHandlingType.REGULAR_COUNTER);

      MetricHandle metricHandle = getMetricRegistry().getOrCreate(metric);

      // The guard skips building the message string when debug logging is off, on a path taken for
      // every recorded value.
      if (LOG.isDebugEnabled())
      {
        LOG.debug(STRINGS[1] + metricName + STRINGS[3] + value + "");
      }
      metricHandle.record(value);
    }
    catch (MetricCreationException | MetricRegistryException e) {
      LOG.warn(STRINGS[2] + metricName + "", e);
    }
    catch (MetricCollectionException e) {
      LOG.warn(STRINGS[0] + metricName + "", e);
    }
  }

  // Single-character constants get an extra XOR pass before decoding.
  private static char[] stringToChars(String string_) {
    char[] cs = string_.toCharArray();
    if (cs.length < 2)
      cs[0] ^= '8';
    return cs;
  }

  // Decodes an obfuscated string constant with a rotating XOR key.
  private static String charsToString(char[] cs) {
    int n = (cs = cs).length;
    for (int i = 0; i < n; i++) {
      // Each character is XORed in place with the key character at index i mod 5, so the key
      // repeats every five characters.
      cs[i] = (char)(cs[i] ^ (char)("LV^Z8".charAt(i % 5)));
    }

    // Interning makes equal decoded constants share one String instance.
    return new String(cs).intern();
  }
}
