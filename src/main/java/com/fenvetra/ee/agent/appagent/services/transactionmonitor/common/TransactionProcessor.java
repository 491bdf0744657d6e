/*
 * Times one monitored transaction and, when it ends, feeds the results into the business
 * transaction's metrics and the service's listeners and reporters. The results are elapsed time,
 * socket counters, response size and a threshold outcome. The constructor takes the origin and
 * segments from the context and creates a TransactionTimer over them. startExecution or
 * reportWarning set the start time, and endTransaction later computes elapsed time from it.
 * endTransaction then records socket metrics, runs processTransaction and flushes the average
 * response time counter. The error detector is created lazily and shared between isErrored and
 * evaluateThreshold.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallback;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPolicy;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionData;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.PercentileMetrics;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.TransactionMetricsCollector;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EumConfigManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorConfigManager;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.AsyncTransactionConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestUserExperience;
import com.fenvetra.runtime.util.Clock;
import org.apache.log4j.Logger;

import java.util.List;

public class TransactionProcessor {
  private static Logger logger;
  private static final int INCREMENT = 1;
  private final TransactionContext3 transactionContext;

  private final MonitoredTransaction businessTransaction;

  private final List<ExitPoint> exitCallList;

  /**
   * Milliseconds from Clock; computeElapsedTime subtracts it from the current time.
   */
  private long startTime;

  /**
   * Stays 0 when the context has no value or the value does not parse. It must be positive for
   * endTransaction to take its async branch.
   */
  private long configuredValue;

  private int elapsedTime;

  public int getElapsedTime() {
    return elapsedTime;
  }

  public void setElapsedTime(int elapsedTime) {
    this.elapsedTime = elapsedTime;
  }

  private final AgentContext services;
  private final TransactionTimer reporter;
  /**
   * Null until getEvaluator first runs, and isErrored reports false while it is null.
   */
  private ErrorDetector evaluator;

  /**
   * transaction must be non-null, since getOrigin and getSegments are called on it immediately.
   */
  public TransactionProcessor(TransactionContext3 transaction) {
    this.transactionContext = transaction;
    this.businessTransaction = transaction.getOrigin();
    this.exitCallList = transaction.getSegments();
    this.services = TransactionMonitorService4.getTransactionMonitor();
    this.reporter = new TransactionTimer(services, businessTransaction, transaction, exitCallList);
  }

  /**
   * A parse failure is logged and leaves configuredValue unchanged. When EUM is active, the beacon
   * tracker stops tracking this business transaction's id.
   */
  private void beginExecution(ExitPolicy correlationInfo, long startTime) {
    this.startTime = startTime;
    if (transactionContext != null) {
      String snapshotValue = transactionContext.getConfiguredValue();
      if (snapshotValue != null) {
        try {
          configuredValue = Long.parseLong(snapshotValue);
        } catch (NumberFormatException e) {
          logger.error(String.format(strings[3], e, snapshotValue), e);
        }
      }
    }
    if (EumConfigManager.getInstance().isEumActive()) {
      EumConfigManager.getInstance().getBeaconTracker().untrack(businessTransaction.getId());
    }
  }

  public void startExecution(ExitPolicy correlationInfo) {
    beginExecution(correlationInfo, Clock.currentTimeMillis());
  }

  public void flush() {
    reporter.start();
  }

  /**
   * If a current request exists, its start time resets this processor's start. When
   * AgentState.enabled is false, the method then returns without logging; with no current request,
   * the warning is always logged.
   */
  public void reportWarning(String message) {
    TransactionContext2 context = services.getCurrentRequest();
    if (context != null) {
      beginExecution(context.getCorrelationInfo(), context.getStartTimeMillis());
      if (!AgentState.enabled) {
        return;
      }
    }
    logger.warn(strings[0] + message + "");
  }

  public long getStartTime() {
    return startTime;
  }

  /**
   * Stops the reporter's timer and subtracts the elapsed time of any transaction info the service
   * holds for this transaction. Example: start 1000, now 1750, related elapsed 200 gives 550. The
   * long is narrowed to int.
   */
  public int computeElapsedTime(TransactionContext3 transaction) {
    reporter.stop();
    long elapsedTime = Clock.currentTimeMillis() - startTime;
    TransactionData transWithCorrId = services.getTransactionInfo(transaction);
    if (transWithCorrId != null) {
      elapsedTime -= transWithCorrId.getElapsedTime();
    }
    return (int) elapsedTime;
  }

  /**
   * The elapsed time is computed first, so every later step uses the same value, which is also
   * stored in the field.
   */
  public int endTransaction(TransactionContext3 transaction, TransactionContext2 requestContext) {
    elapsedTime = computeElapsedTime(transaction);
    // The async time metrics are collected only for async transactions that have an async end, a
    // positive configuredValue and async correlation info. A negative timestamp from
    // collectTimeMetrics skips the debug log.
    if (transaction.isAsync() && transaction.hasAsyncEnd() && configuredValue > 0L) {
      CorrelationInfo correlationInfo = transaction.getCorrelationInfo();
      if (correlationInfo != null && correlationInfo.isAsync()) {
        long asyncTimestamp = services.getTransactionDefinitions().collectTimeMetrics(correlationInfo);
        if (asyncTimestamp >= 0L && logger.isDebugEnabled()) {
          AsyncTransactionConfig config = correlationInfo.getAsyncConfig();
          if (config != null) {
            logger.debug(String.format(strings[2], transaction.getOrigin()
                .getDisplayName(), config));
          }
        }
      }
    }
    // The transaction must also implement ExitCallback, or this cast throws.
    recordMetrics((ExitCallback) transaction);
    reporter.reportElapsed(elapsedTime);
    processTransaction(transaction, requestContext, elapsedTime);
    // Flushed after processTransaction so that the sample added in recordElapsed is included.
    businessTransaction.getMetrics()
        .getAverageResponseTimeCounter()
        .flush();
    if (logger.isDebugEnabled()) {
      logger.debug(strings[1] + businessTransaction + "");
    }
    return elapsedTime;
  }

  /**
   * On the first call, while metrics are not started, endpoint configs are set, counters
   * registered and thresholds reset. The second check then decides whether anything is recorded,
   * so nothing is counted if registering did not start the metrics.
   */
  public void processTransaction(TransactionContext3 transaction, TransactionContext2 requestContext,
      int elapsedTime) {
    if (null != businessTransaction) {
      if (!businessTransaction.getMetrics()
          .isStarted()) {
        businessTransaction.setEndpointConfigs(exitCallList);
        businessTransaction.getMetrics()
            .registerCounters(exitCallList);
        services.getThresholdManager()
            .resetThresholds(businessTransaction);
      }

      if (businessTransaction.getMetrics()
          .isStarted()) {
        incrementCounter();
        recordElapsed(elapsedTime);
        evaluateThreshold(transaction, elapsedTime);
        recordResponseSize(requestContext, transaction);
      }
    }
  }

  /**
   * A response size is recorded only when there is a payload and an HTTP request and the content
   * length counter exists. The count is also copied onto the transaction.
   */
  private void recordResponseSize(TransactionContext2 requestContext, TransactionContext3 transaction) {
    if (null != requestContext && requestContext.getPayload() != null) {
      HttpRequestInfo httpRequestInfo = requestContext.getRequestInfo();
      if (null != httpRequestInfo && httpRequestInfo.getRequest() != null) {
        MetricAggregator metric = businessTransaction.getMetrics()
            .getContentLengthCounter(exitCallList);
        if (null != metric) {
          int contentLength = httpRequestInfo.getCount();
          metric.add(contentLength);
          if (transaction != null) {
            transaction.setContentLength(contentLength);
          }
        }
      }
    }
  }

  private void incrementCounter() {
    businessTransaction.getMetrics()
        .getCallsPerMinCounter()
        .add(1L);
  }

  /**
   * Percentiles are added only when both the service and this business transaction enable them.
   */
  private void recordElapsed(int elapsedTime) {
    businessTransaction.getMetrics()
        .getAverageResponseTimeCounter()
        .addConditional(elapsedTime, true);
    if (services.isPercentileMetricsEnabled() && businessTransaction.hasPercentileEnabled()) {
      PercentileMetrics calculator = businessTransaction.getMetrics()
          .getPercentileCalculator();
      if (calculator != null) {
        calculator.addValue(elapsedTime);
      }
    }
    services.getTransactionListener()
        .onCompleted(elapsedTime, transactionContext);
    services.getDiagnosticMetricsReporter()
        .recordTransaction(elapsedTime, transactionContext);
  }

  /**
   * A stalled transaction gets a STALL result unless AgentState.enabled is true, in which case the
   * threshold manager's result replaces it.
   */
  private void evaluateThreshold(TransactionContext3 transaction, int elapsedTime) {
    boolean debugProfile = AgentState.enabled;
    ThresholdCheckResult thresholdResult;
    if (businessTransaction != null) {
      if (transaction.isStalled()) {
        thresholdResult = new ThresholdCheckResult(ThresholdCompareResult.Result.STALL,
            transaction.getStallDetails(), null);
        if (debugProfile) {
          thresholdResult = services.getThresholdManager()
              .getMetrics(businessTransaction, elapsedTime);
        }
      } else {
        thresholdResult = services.getThresholdManager()
            .getMetrics(businessTransaction, elapsedTime);
      }
      ThresholdCompareResult.Result compareResult = thresholdResult.getResult();
      // The user experience comes from the threshold result first, and is overwritten with ERROR
      // if the transaction errored.
      transaction.setHandle(thresholdResult);
      transaction.setUserExperience(ThresholdCheckResult.toUserExperience(compareResult));
      // The loop body runs once. When debugProfile is false, a recorded error breaks out before
      // any threshold counter is touched. Only one threshold branch can match because
      // compareResult holds a single value. When debugProfile is true, both the error and the
      // threshold category are recorded.
      while (true) {
        if (isErrored()) {
          getEvaluator().recordError();
          transaction.getErrorInfo()
              .setErrorMessage("");
          transaction.setUserExperience(RequestUserExperience.ERROR);
          if (!debugProfile) {
            break;
          }
        }
        if (compareResult == ThresholdCompareResult.Result.STALL
            || compareResult == ThresholdCompareResult.Result.ABANDONED) {
          transaction.getOrigin()
              .getMetrics()
              .getStallsCounter()
              .addConditional(1L, true);
          services.getTransactionListener()
              .onStall(transaction);
          services.getDiagnosticMetricsReporter()
              .recordDeferred(transaction);
          if (!debugProfile) {
            break;
          }
        }
        if (compareResult == ThresholdCompareResult.Result.EXTREMELY_SLOW) {
          transaction.getOrigin()
              .getMetrics()
              .getCriticalSlaCounter()
              .addConditional(1L, true);

          services.getTransactionListener()
              .onVerySlow(transaction);
          services.getDiagnosticMetricsReporter()
              .recordExcluded(transaction);
          if (!debugProfile) {
            break;
          }
        }

        if (compareResult == ThresholdCompareResult.Result.SLOW) {

          transaction.getOrigin()
              .getMetrics()
              .getWarningSlaCounter()
              .addConditional(1L, true);

          services.getTransactionListener()
              .onSlow(transaction);
          services.getDiagnosticMetricsReporter()
              .recordSkipped(transaction);
          if (!debugProfile) {
            break;
          }
        }

        // Unlike the other categories, this counter receives the elapsed time rather than 1.
        if (compareResult == ThresholdCompareResult.Result.BELOW_THRESHOLD) {

          transaction.getOrigin()
              .getMetrics()
              .getNormalArtCounter()
              .addConditional(elapsedTime, true);

          services.getDiagnosticMetricsReporter()
              .recordSampled(elapsedTime, transaction);
        }

        break;
      }

      if (logger.isDebugEnabled()) {
        logger.debug(strings[7] + businessTransaction + strings[6] + elapsedTime + strings[8]
            + transaction.getTransactionId() + strings[5] + thresholdResult.getThresholds() + strings[4]
            + transaction.toDebugString());
      }
    }
  }

  /**
   * Nothing is recorded unless the transaction reports socket metrics, and each of the six
   * counters is skipped if the collector returns null for it.
   */
  private void recordMetrics(ExitCallback transaction) {
    TransactionMetricsCollector metrics = businessTransaction.getMetrics();
    if (transaction.hasSocketMetrics()) {
      MetricAggregator readCount = metrics.getSocketReadCountCounter();
      if (readCount != null) {
        readCount.add(transaction.getSocketReadCount());
      }

      MetricAggregator readTime = metrics.getSocketReadTimeCounter();
      if (readTime != null) {
        readTime.add(transaction.getSocketReadTime());
      }

      MetricAggregator readBytes = metrics.getSocketReadBytesCounter();
      if (readBytes != null) {
        readBytes.add(transaction.getSocketReadBytes());
      }

      MetricAggregator writeCount = metrics.getSocketWriteCountCounter();
      if (writeCount != null) {
        writeCount.add(transaction.getSocketWriteCount());
      }

      MetricAggregator writeTime = metrics.getSocketWriteTimeCounter();
      if (writeTime != null) {
        writeTime.add(transaction.getSocketWriteTime());
      }

      MetricAggregator writeBytes = metrics.getSocketWriteBytesCounter();
      if (writeBytes != null) {
        writeBytes.add(transaction.getSocketWriteBytes());
      }
    }
  }

  public TransactionTimer getReporter() {
    return reporter;
  }

  public boolean isErrored() {
    return evaluator != null && evaluator.hasError();
  }

  /**
   * The detector is built at most once, inside a lock on this, using the service's error config
   * manager.
   */
  public ErrorDetector getEvaluator() {
    if (evaluator == null) {
      synchronized (this) {
        if (evaluator == null) {
          ErrorConfigManager config = services.getErrorConfigManager();
          evaluator = new ErrorDetector(businessTransaction, services, config);
        }
      }
    }
    return evaluator;
  }

  /**
   * Overrides the start time used by the next computeElapsedTime.
   */
  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }

  /**
   * The nine entries are used as log message fragments and as a format for String.format.
   */
  private static final String[] strings;

  // Inputs shorter than two characters get an extra mask on their first character.
  private static char[] toChars(String s) {
    char chars[] = s.toCharArray();
    if (chars.length < 2)
      chars[0] ^= 0x6b;
    return chars;
  }

  // Unmasks a string with a repeating five-value XOR key.
  private static String decode(char chars[]) {
    for (int i = 0; i < chars.length; i++)
      chars[i] ^= switch (i % 5) {
      case 0:
        yield 111;

      case 1:
        yield 37;

      case 2:
        yield 44;

      case 3:
        yield 110;

      default:
        yield 107;
      };
    return new String(chars).intern();
  }

  static {
    // The logger is assigned last, so the strings table is complete before the logger is created.
    String[] decodedStrings = new String[9];
    decodedStrings[0] = decode(toChars(""));
    decodedStrings[1] = decode(toChars(""));
    decodedStrings[2] = decode(toChars(""));
    decodedStrings[3] = decode(toChars(""));
    decodedStrings[4] = decode(toChars(""));
    decodedStrings[5] = decode(toChars(""));
    decodedStrings[6] = decode(toChars(""));
    decodedStrings[7] = decode(toChars(""));
    decodedStrings[8] = decode(toChars(""));
    strings = decodedStrings;
    logger = Logger.getLogger(decode(toChars("")));
  }

}
