package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPointFilter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPointFilter2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.MetricEngine;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.protocol.agent.util.BoundedCache;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ExitPointTypeRegistry;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.CacheIterator;

import java.util.List;

/**
 * Caches metric groups for exit calls, keyed by exit call info or by metric
 * name, and kept either per exit point type or per group.
 */
public class ExitCallMetricsCache {
  /**
   * The transaction metrics collector used to create metric aggregators.
   */
  private final TransactionMetricsCollector aggregator;
  /**
   * Holds an array of MetricGroup values per ExitCallInfo.
   */
  private final BoundedMap<ExitCallInfo, MetricGroup[]> exitCallsByInfo;
  /**
   * Holds a map of MetricGroup values per ExitCallInfo and metricName.
   */
  private final BoundedMap<ExitCallInfo, BoundedMap<String, MetricGroup>> exitCallsByInfoAndName;
  /**
   * Holds an array of MetricGroup values per metricName, indexed by exit point type.
   */
  private final BoundedMap<String, MetricGroup[]> exitCallsByName;
  /**
   * Holds a map of MetricGroup values per metricName and group.
   */
  private final BoundedMap<String, BoundedMap<String, MetricGroup>> exitCallsByNameAndKey;
  private static final String[] strings;

  static {
    String tmps[] = new String[5];
    tmps[0] = "".intern();
    tmps[1] = "".intern();
    tmps[2] = "".intern();
    tmps[3] = "".intern();
    tmps[4] = "".intern();

    strings = tmps;
  }

  /**
   * Decides whether exit call metrics are kept per group or per exit point
   * type.
   */
  private final ExitPointFilter2 exitPointFilter;

  /**
   * Creates a cache using the default exit point filter.
   */
  public ExitCallMetricsCache(TransactionMetricsCollector transactionMetricsCollector, AgentContext agentContext) {
    this(transactionMetricsCollector, agentContext, ExitPointFilter.getInstance());
  }

  /**
   * Creates a cache using the specified exit point filter, which decides
   * whether exit call metrics are kept per group or per exit point type.
   */
  public ExitCallMetricsCache(TransactionMetricsCollector transactionMetricsCollector, AgentContext agentContext,
                              ExitPointFilter2 exitPointFilter) {
    this.aggregator = transactionMetricsCollector;
    exitCallsByInfo = new BoundedCache<ExitCallInfo, MetricGroup[]>(
      5000, strings[2], strings[3], agentContext);
    exitCallsByInfoAndName = new BoundedCache<ExitCallInfo, BoundedMap<String, MetricGroup>>(
      5000, strings[2], strings[0], agentContext);
    exitCallsByName = new BoundedCache<String, MetricGroup[]>(
      5000, strings[2], strings[1], agentContext);
    exitCallsByNameAndKey = new BoundedCache<String, BoundedMap<String, MetricGroup>>(
      5000, strings[2], strings[4], agentContext);
    this.exitPointFilter = exitPointFilter;
  }

  protected void removeExitCall(ExitCallInfo exitCallInfo) {
    exitCallsByInfo.remove(exitCallInfo);
    exitCallsByInfoAndName.remove(exitCallInfo);
  }

  protected void collectMetrics(MetricEngine collector) {
    // collect all metrics kept per metric name and exit point type
    CacheIterator kvIter = exitCallsByName.valueIterator();
    while (kvIter.hasNext()) {
      MetricGroup[] entry = (MetricGroup[]) kvIter.next();
      for (MetricGroup metricGroup : entry) {
        if (metricGroup != null) {
          metricGroup.registerMetrics(collector);
        }
      }
    }

    // collect all metrics kept per metric name and group
    CacheIterator bitr = exitCallsByNameAndKey.valueIterator();
    while (bitr.hasNext()) {
      BoundedMap<String, MetricGroup> entry = (BoundedMap<String, MetricGroup>) bitr.next();
      CacheIterator itmg = entry.keyIterator();
      while (itmg.hasNext()) {
        MetricGroup metricGroup = entry.get((String) itmg.next());
        if (metricGroup != null) {
          metricGroup.registerMetrics(collector);
        }
      }
    }
  }

  protected final MetricGroup getExitCallMetric(ExitCallInfo exitCallInfo, TransactionExitPointType exitPointType,
                                                List<ExitPoint> exitPoints, String group, boolean isError,
                                                boolean errors)
    throws MetricCollectionException, MetricCreationException {

    final MetricGroup metricGroup;
    if (exitPointFilter.matches(exitPointType, group)) {
      metricGroup = getMetricForInfoAndName(exitCallInfo, exitPointType, exitPoints,
        group, isError, errors);
    } else {
      metricGroup = getMetricForInfoAndType(exitCallInfo, exitPointType, exitPoints, group,
        isError, errors);
    }

    return metricGroup;
  }


  protected final MetricGroup getMetricForInfoAndName(ExitCallInfo exitCallInfo,
                                                      TransactionExitPointType exitPointType,
                                                      List<ExitPoint> exitPoints, String group,
                                                      boolean isError, boolean errors)
    throws MetricCollectionException, MetricCreationException {

    BoundedMap<String, MetricGroup> entry = exitCallsByInfoAndName.get(exitCallInfo);
    // first access for a transaction
    if (entry == null) {
      entry = new BoundedMap<String, MetricGroup>();
      BoundedMap<String, MetricGroup> currentEntry = exitCallsByInfoAndName.putIfAbsent(exitCallInfo, entry);
      if (currentEntry != null) {
        // in case of race conditions
        // discard the entry we created in this method
        // and get the winner from the map
        entry = currentEntry;
      }
    }

    // check if we already know this metric
    MetricGroup metricGroup = entry.get(group);
    if (metricGroup == null) {
      // not yet registered in this map -this is OK
      // create it here
      MetricGroup newMetricGroup = createExitCallMetric(exitCallInfo, exitPointType,
        exitPoints, group, errors);
      MetricGroup currentMetricGroup = entry.putIfAbsent(group, newMetricGroup);
      if (currentMetricGroup == null) {
        // we know this is ours!
        metricGroup = newMetricGroup;
      } else {
        // some other thread sneaked in between - good luck!
        metricGroup = currentMetricGroup;
      }
    }

    // register the nanosecond response time metric if requested
    initResponseTime(metricGroup, exitCallInfo, exitPointType, exitPoints, group, isError, errors);

    return metricGroup;
  }

  protected final MetricGroup getMetricForInfoAndType(ExitCallInfo exitCallInfo,
                                                      TransactionExitPointType exitPointType,
                                                      List<ExitPoint> exitPoints, String group,
                                                      boolean isError, boolean errors)
    throws MetricCollectionException, MetricCreationException {

    MetricGroup[] metricGroups = exitCallsByInfo.get(exitCallInfo);

    // first incidence of the exit call
    if (metricGroups == null) {
      // initialize array
      metricGroups = new MetricGroup[ExitPointTypeRegistry.getTypeCount()];
      MetricGroup[] existingMetricGroups = exitCallsByInfo.putIfAbsent(exitCallInfo, metricGroups);
      if (existingMetricGroups != null) {
        // in case of race conditions
        metricGroups = existingMetricGroups;
      }
    }

    int index = exitPointType.ordinal();

    if (metricGroups[index] == null) {
      // created outside the lock; only the first one is stored
      MetricGroup metricGroup = createExitCallMetric(exitCallInfo, exitPointType, exitPoints,
        group, errors);
      synchronized (metricGroups) {
      if (metricGroups[index] == null) {
          metricGroups[index] = metricGroup;
      }
    }
    }
    MetricGroup metricGroup = metricGroups[index];

    initResponseTime(metricGroup, exitCallInfo, exitPointType, exitPoints, group, isError,
      errors);

    return metricGroup;
  }

  /**
   * Adds the nanosecond response time metric to the group if requested and
   * not yet present.
   *
   * @see TransactionMonitorService4#getComponentId()
   */
  private void initResponseTime(MetricGroup metricGroup, ExitCallInfo exitCallInfo, TransactionExitPointType exitPointType,
                                List<ExitPoint> exitPoints, String group, boolean isError,
                                boolean errors)
    throws MetricCollectionException, MetricCreationException {

    if (isError && metricGroup.getResponseTimeInNanosMetric() == null) {
      long now = TransactionMonitorService4.getComponentId();
      MetricAggregator exitMetric = aggregator.getOrCreateAggregator(new ExitPointMetric4(now,
        BTPerformanceCounterType.AVERAGE_RESPONSE_TIME_IN_NANOS, exitPoints,
        exitPointType, group, exitCallInfo, errors));
      if (null != exitMetric) {
        metricGroup.setResponseTimeInNanosMetric(exitMetric);
      }
    }
  }

  /**
   * Creates the response time, calls per minute and errors per minute metrics
   * for an exit call.
   */
  private MetricGroup createExitCallMetric(ExitCallInfo exitCallInfo,
                                           TransactionExitPointType exitPointType,
                                           List<ExitPoint> exitPoints,
                                           String group, boolean errors)
    throws MetricCreationException,
    MetricCollectionException {
    final MetricAggregator exitCallRate =
      aggregator.getOrCreateAggregator(new ExitPointMetric4(TransactionMonitorService4.getComponentId(),
        BTPerformanceCounterType.AVERAGE_RESPONSE_TIME, exitPoints,
        exitPointType, group, exitCallInfo, errors));
    final MetricAggregator callsPerMinute =
      aggregator.getOrCreateAggregator(new ExitPointMetric4(TransactionMonitorService4.getComponentId(),
        BTPerformanceCounterType.CALLS_PER_MIN, exitPoints,
        exitPointType, group, exitCallInfo, errors));
    final MetricAggregator exitCallErrorRate =
      aggregator.getOrCreateAggregator(new ExitPointMetric4(TransactionMonitorService4.getComponentId(),
        BTPerformanceCounterType.ERRORS_PER_MIN, exitPoints,
        exitPointType, group, exitCallInfo, errors));
    final MetricGroup metricGroup = new MetricGroup(exitCallRate, callsPerMinute, exitCallErrorRate,
      new SocketMetricGroup(aggregator, group, exitPoints,
        exitPointType, exitCallInfo, errors));

    return metricGroup;
  }

  protected MetricGroup getMetricForName(String metricName, TransactionExitPointType type,
                                         List<ExitPoint> exitPoints, String group,
                                         boolean isError, boolean errors)
    throws MetricCollectionException, MetricCreationException {
    MetricGroup metricGroup;

    if (exitPointFilter.matches(type, group)) {
      metricGroup = getMetricForNameAndKey(metricName, type, exitPoints, group, isError, errors);
    } else {
      metricGroup = getMetricForNameAndType(metricName, type, exitPoints, group, isError, errors);
    }

    return metricGroup;
  }

  protected MetricGroup getMetricForNameAndKey(String metricName,
                                               TransactionExitPointType type,
                                               List<ExitPoint> exitPoints, String group,
                                               boolean isError, boolean errors)
    throws MetricCollectionException, MetricCreationException {
    BoundedMap<String, MetricGroup> entry = exitCallsByNameAndKey.get(metricName);
    // first access for a transaction
    if (entry == null) {
      entry = new BoundedMap<String, MetricGroup>();
      BoundedMap<String, MetricGroup> currentEntry = exitCallsByNameAndKey.putIfAbsent(metricName, entry);
      if (currentEntry != null) {
        // in case of race conditions
        // discard the entry we created in this method
        // and get the winner from the map
        entry = currentEntry;
      }
    }

    // check if we already know this metric
    MetricGroup metricGroup = entry.get(group);
    if (metricGroup == null) {
      // not yet registered in this map -this is OK
      // create it here
      MetricGroup newMetricGroup = createNameMetric(metricName, type, exitPoints, group, errors);
      MetricGroup currentMetricGroup = entry.putIfAbsent(group, newMetricGroup);
      if (currentMetricGroup == null) {
        // we know this is ours!
        metricGroup = newMetricGroup;
      } else {
        // some other thread sneaked in between - good luck!
        metricGroup = currentMetricGroup;
      }
    }

    // register the nanosecond response time metric if requested
    initNameResponseTime(metricGroup, metricName, type, exitPoints, group, isError, errors);

    return metricGroup;
  }

  protected MetricGroup getMetricForNameAndType(String metricName,
                                                TransactionExitPointType type,
                                                List<ExitPoint> exitPoints, String group,
                                                boolean isError, boolean errors)
    throws MetricCollectionException, MetricCreationException {
    MetricGroup[] metricGroups = exitCallsByName.get(metricName);

    if (metricGroups == null) {
      // initialize array
      metricGroups = new MetricGroup[ExitPointTypeRegistry.getTypeCount()];
      MetricGroup[] existingMetricGroups = exitCallsByName.putIfAbsent(metricName, metricGroups);
      if (existingMetricGroups != null) {
        // in case of race conditions
        metricGroups = existingMetricGroups;
      }
    }

    int index = type.ordinal();

    if (metricGroups[index] == null) {
      // created outside the lock; only the first one is stored
      MetricGroup metricGroup = createNameMetric(metricName, type, exitPoints, group, errors);
      synchronized (metricGroups) {
      if (metricGroups[index] == null) {
          metricGroups[index] = metricGroup;
      }  }
    }

    MetricGroup metricGroup = metricGroups[index];

    // register the nanosecond response time metric if requested
    if (isError && metricGroup.getResponseTimeInNanosMetric() == null) {
      MetricAggregator exitMetric = aggregator.getOrCreateAggregator(new ExitPointMetric4(TransactionMonitorService4.getComponentId(),
        BTPerformanceCounterType.AVERAGE_RESPONSE_TIME_IN_NANOS,
        exitPoints, type, group, metricName, errors));
      if (null != exitMetric) {
        metricGroup.setResponseTimeInNanosMetric(exitMetric);
      }
    }

    initNameResponseTime(metricGroup, metricName, type, exitPoints, group, isError, errors);

    return metricGroup;
  }

  private MetricGroup createNameMetric(String metricName, TransactionExitPointType type,
                                       List<ExitPoint> exitPoints, String group, boolean errors)
    throws MetricCreationException,
    MetricCollectionException {
    final MetricAggregator exitCallRate =
      aggregator.getOrCreateAggregator(new ExitPointMetric4(TransactionMonitorService4.getComponentId(),
        BTPerformanceCounterType.AVERAGE_RESPONSE_TIME, exitPoints, type, group,
        metricName, errors));
    final MetricAggregator callsPerMinute =
      aggregator.getOrCreateAggregator(new ExitPointMetric4(TransactionMonitorService4.getComponentId(),
        BTPerformanceCounterType.CALLS_PER_MIN, exitPoints, type, group,
        metricName, errors));
    final MetricAggregator exitCallErrorRate =
      aggregator.getOrCreateAggregator(new ExitPointMetric4(TransactionMonitorService4.getComponentId(),
        BTPerformanceCounterType.ERRORS_PER_MIN, exitPoints, type, group,
        metricName, errors));
    final MetricGroup metricGroup = new MetricGroup(exitCallRate, callsPerMinute, exitCallErrorRate,
      new SocketIoCollector(aggregator, group, exitPoints, type,
        metricName, errors));

    return metricGroup;
  }

  private void initNameResponseTime(MetricGroup metricGroup, String metricName, TransactionExitPointType type,
                                    List<ExitPoint> exitPoints, String group,
                                    boolean isError, boolean errors)
    throws MetricCollectionException, MetricCreationException {

    if (isError && metricGroup.getResponseTimeInNanosMetric() == null) {
      long now = TransactionMonitorService4.getComponentId();
      MetricAggregator exitMetric = aggregator.getOrCreateAggregator(new ExitPointMetric4(now,
        BTPerformanceCounterType.AVERAGE_RESPONSE_TIME_IN_NANOS, exitPoints, type,
        group, metricName, errors));
      if (null != exitMetric) {
        metricGroup.setResponseTimeInNanosMetric(exitMetric);
      }
    }
  }
}
