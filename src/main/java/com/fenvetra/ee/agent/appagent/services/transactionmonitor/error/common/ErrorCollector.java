/*
 * Runs as a scheduled task that drains queued ErrorInfo records, registers each newly seen error
 * under a key, and asks an ErrorReportSender to match new keys to backend ids or report them as
 * ignored. Keys live in paired maps (sink to key and key to sink) plus a key-to-id cache, and each
 * run stamps resolved or ignored ids back onto the drained events. It then records per-id counts
 * and sends a throttled set of application-error events. Plain errors and stack-trace errors go
 * through two matching rounds, in that order, within one run. Registration stops at a static limit
 * shared by all instances, and reset clears the maps so keys are matched afresh.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ResettableMetrics;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AgentServices;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.DiagnosticDataFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ErrorReportSender;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.DiagnosticMetricsReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricsRecorder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorChainSink;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorType;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger.ErrorAttachment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.http.DiagErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.http.HgObservedErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.http.HttpErrorKey;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.HttpErrorStatusRecorder;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.protocol.agent.util.BackendIdentity;
import com.fenvetra.protocol.agent.util.BoundedCache;
import com.fenvetra.protocol.agent.util.BoundedStackTraceList;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.runtime.util.StackTraceEncoder;
import com.fenvetra.runtime.util.StackTraceEncoderFactory;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.collections.MatchResult;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.ConcurrentStringSet;
import com.fenvetra.ee.util.javaspecific.DefaultValueHolder;
import com.fenvetra.ee.util.javaspecific.CacheIterator;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.spi.BoundedCounter;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.spi.ValueHolder;
import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.events.AgentEventData;
import org.apache.log4j.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

public class ErrorCollector implements ResettableMetrics, Task {
  protected static final String SECONDARY_LOOKUP_KEY = xorToString(xorChars(""));
  protected static final String PRIMARY_LOOKUP_KEY = xorToString(xorChars(""));
  static Logger logger = Logger.getLogger(xorToString(xorChars("")));
  /**
   * Turns the throwables of a StackTraceErrorInfo into the payload of a STACK_TRACE diagnostic
   * record in toDiagnosticData.
   */
  private final StackTraceEncoder stackTraceEncoder;
  /**
   * Reverse of errorsByKey, filled by register and applyErrorIds; getErrorId looks here first, so
   * a sink without an entry cannot resolve to a backend id.
   */
  private final BoundedMap<ErrorChainSink, String> errorKeys;
  /**
   * Each key is claimed with putIfAbsent, so only the first sink seen for a name is sent for
   * matching; the size of this map at the start of collectPending counts toward registrationLimit.
   */
  private final BoundedMap<String, ErrorChainSink> errorsByKey;
  /**
   * Key to backend id, written only by applyErrorIds after the matcher answers.
   */
  private final BoundedMap<String, BackendIdentity> errorIds;
  /**
   * Sinks the matcher reported as ignored; getErrorId consults this set only for sinks that have
   * no key in errorKeys.
   */
  private final ConcurrentStringSet<ErrorChainSink> ignoredErrors;
  /**
   * Counts marked events that sendEvents has considered since the last resetThrottle, across runs.
   */
  private final BoundedCounter throttleCounter;
  /**
   * Per-error-id count of events sent since the last resetThrottle, used against highThreshold.
   */
  private final BoundedMap<Long, BoundedCounter> timeCounters;
  /**
   * Budget of marked events per throttle window in sendEvents.
   */
  private final int lowThreshold;
  /**
   * Events allowed per error id per throttle window; with 1, each id yields a single event until
   * resetThrottle zeroes its counter.
   */
  private final int highThreshold;
  /**
   * Filled by matchErrorIds, keyed by the entry count rather than by key, and read back by
   * getIdFor.
   */
  private final BoundedMap<Integer,BackendIdentity> idMapping;

  /**
   * 1000 * 60 * 15 = 900000 ms, passed to canSendEvent as the spacing for limit-reached events.
   */
  private static final int REGISTRY_LIMIT_INTERVAL = 1000 * 60 * 15;
  protected static final int DEFAULT_CAPACITY = 500;
  /**
   * Static, so one limit governs every ErrorCollector; setRegistrationLimit changes it for all.
   */
  private static volatile int registrationLimit = DEFAULT_CAPACITY;
  /**
   * Set by collectPending when the limit trips; while set, every run calls notifyRegistrationLimit
   * before draining the queue.
   */
  private static volatile boolean limitReached = false;
  /**
   * Set once by markIgnoredKeys so the ignored notice is logged a single time; reset leaves it
   * set.
   */
  private static volatile boolean initialNoticeSent = false;

  public BoundedMap<Integer,BackendIdentity> getIdMapping() {
    return this.idMapping;
  }

  /**
   * Distinct from -1, which getErrorId returns for errors that are still unresolved; offerRetry
   * requeues only the -1 case.
   */
  public static final long IGNORED_ERROR_ID = -3;

  /**
   * Reused buffer for each run, cleared before collecting and again in run's finally block.
   */
  private final List<DiagnosticDataEntry> pendingEntries = new ArrayList<>();
  /**
   * Stack-trace records awaiting the second matching round, bounded to DEFAULT_CAPACITY entries.
   */
  private final List<ApplicationDiagnosticData> stackTraceData;
  /**
   * Receives the drained infos whose type is STACK_TRACE (the trackable list in collectPending).
   */
  private final List<ErrorInfo> errorList;
  /**
   * Receives every drained info whose type is not STACK_TRACE; it is the list that gets ids in the
   * first round and feeds classifyErrors and reportMetrics.
   */
  private final List<ErrorInfo> stackTraceEvents;


  private final BlockingQueue<ErrorInfo> queue;
  /**
   * getErrorIdMap reports the source name of each info held here with id 0; reset swaps in an
   * empty list.
   */
  private final ValueHolder<List<ErrorInfo>> pendingBatches = new DefaultValueHolder<>(new ArrayList<ErrorInfo>());
  private final IConfigurationChannel configurationChannel;
  private final CommonServices eventService;
  private final ErrorReportSender errorMatcher;
  private final ErrorCollectorHelper helper;

  ErrorCollector(BlockingQueue<ErrorInfo> errorQueue, IConfigurationChannel configurationChannel,
                 CommonServices commonServices, AgentContext agentContext, Scheduler scheduler,
                 HttpErrorStatusRecorder httpErrorStarter) {
    // Delegates with an ErrorReportSender built from the same configuration channel.
    this(errorQueue, configurationChannel, commonServices, agentContext, scheduler, new ErrorReportSender(configurationChannel),
        httpErrorStarter);
  }

  ErrorCollector(BlockingQueue<ErrorInfo> errorQueue, IConfigurationChannel configurationChannel,
                 CommonServices commonServices, AgentContext agentContext, Scheduler scheduler,
                 ErrorReportSender errorReportSender, HttpErrorStatusRecorder httpErrorStarter) {
    throttleCounter = new AtomicCounter(0);
    timeCounters = new BoundedMap<>();
    // Thresholds are fixed here: five marked events per throttle window and one event per error
    // id.
    lowThreshold = 5;
    highThreshold = 1;
    idMapping = new BoundedMap<>();
    queue = errorQueue;
    this.configurationChannel = configurationChannel;
    this.eventService = commonServices;
    errorMatcher = errorReportSender;
    errorKeys = new BoundedMap<>(32);
    ignoredErrors = new ConcurrentStringSet<>();
    // Both caches start at 32 entries and are bounded by DEFAULT_CAPACITY (500).
    errorsByKey = new BoundedCache<>(32, DEFAULT_CAPACITY, messages[21],
        messages[22], agentContext);
    errorIds = new BoundedCache<>(32, DEFAULT_CAPACITY, messages[21],
        messages[23], agentContext);

    stackTraceEncoder = StackTraceEncoderFactory.create();
    stackTraceData = new BoundedStackTraceList<>(DEFAULT_CAPACITY, messages[21], messages[19], agentContext);
    errorList = new BoundedStackTraceList<>(DEFAULT_CAPACITY, messages[21], messages[20], agentContext);
    stackTraceEvents = new BoundedStackTraceList<>(5000, messages[21],messages[18], agentContext);
    // Created last, so every field is already assigned when the helper receives this.
    helper = new ErrorCollectorHelper(this, logger, commonServices, scheduler, httpErrorStarter);
  }

  public Map<String,Long> getErrorIdMap() {
    // Builds a fresh snapshot from errorIds; later puts from pendingBatches overwrite any id for
    // the same name with 0.
    Map<String,Long> errorMap = new HashMap<>();
    CacheIterator itr = this.errorIds.keyIterator();
    while (itr.hasNext()) {
      String key = (String) itr.next();
      errorMap.put(key, this.errorIds.get(key).getId());
    }
    Collection<ErrorInfo> sentEvents = pendingBatches.get();
    // Iterates an array copy rather than the held collection itself.
    ErrorInfo[] sentArray = CollectionUtils.toArray(sentEvents, new ErrorInfo[0]);
    for (ErrorInfo info : sentArray) {
        errorMap.put(info.getSourceName(), 0L);
    }
    return errorMap;
  }

  public void reset() {
    // Clears registration state and matcher state; throttle counters, idMapping, registrationLimit
    // and initialNoticeSent are kept.
    queue.clear();
    errorIds.clear();
    limitReached = false;
    pendingBatches.set(new ArrayList<ErrorInfo>());
    errorKeys.clear();
    errorsByKey.clear();
    ignoredErrors.clear();
    errorMatcher.reset();
  }

  public void onStop() {
  }

  /**
   * Resolution order: a sink with a key returns that key's backend id, or -1 if none has arrived
   * yet; only a sink with no key can return IGNORED_ERROR_ID; everything else is -1.
   */
  public long getErrorId(ErrorInfo errorInfo) {
    ErrorChainSink sink = errorInfo.getErrorSink();
    String key = errorKeys.get(sink);
    if (key != null) {
      BackendIdentity backendIdentity = errorIds.get(key);
      return backendIdentity == null ? -1 : backendIdentity.getId();
    } else {
      if (ignoredErrors.contains(sink)) {
        return IGNORED_ERROR_ID;
      }
    }
    return -1;
  }

  public BlockingQueue<ErrorInfo> getQueue() {
    return queue;
  }

  protected static void setRegistrationLimit(int limit) {
    // Raising the limit clears limitReached so collection resumes; an equal or lower limit leaves
    // the flag as it is. Example: reached at 500, set to 600, flag cleared; set to 400, flag
    // unchanged.
    if (limit > registrationLimit)
      limitReached = false;
    registrationLimit = limit;
  }

  public void run() {
    // Does nothing until the configuration channel reports the agent initialized and enabled.
    if (!configurationChannel.isInitializedAndAgentEnabled())
      return;

    if (limitReached) {
      notifyRegistrationLimit();
    }
    // The size is read before draining; drainTo may move more items than this, so it only sizes
    // the buffer and feeds the log lines.
    int size = CollectionUtils.size(queue);
    if (size == 0) {
      return;
    }

    if (logger.isTraceEnabled()) {
      logger.trace(messages[3]
          + size
          + messages[10]
          + errorsByKey.size() + messages[5]
          + errorKeys.size() + messages[9]
          + errorIds.size());
    }
    // Holds a millisecond timestamp, read only when debug logging is on, for the elapsed time
    // logged in finally.
    long nowNs = 0;
    if (logger.isDebugEnabled()) {
      nowNs = Clock.currentTimeMillis();
    }
    try {

      ArrayList<ErrorInfo> toProcess = new ArrayList<ErrorInfo>(size);
      queue.drainTo(toProcess);

      // clear up any data from previous loops
      pendingEntries.clear();
      stackTraceData.clear();
      errorList.clear();
      stackTraceEvents.clear();

      // sift through the loggedEvents to find new ones that need to be reported to the controller
      collectPending(toProcess, pendingEntries, stackTraceData, errorList, stackTraceEvents);

      Map<String,Long> idMap = null;
      List<String> ignoredList = null;
      // for the simpler loggedEvents
      if (!pendingEntries.isEmpty()) {
        MatchResult result = matchErrorIds(pendingEntries);
        idMap = result.getMap();
        ignoredList = result.getList();
      }

      // process entries needing identification by the controller
      if (idMap != null) {
        logger.info(messages[4] + idMap);
        // Ids must be stored and linked to sinks before updateErrorIds, which reads errorKeys and
        // errorIds to stamp the events.
        applyErrorIds(idMap);
        updateErrorIds(stackTraceEvents);
      }
      if (ignoredList != null && ignoredList.size() > 0) {
        logger.info(messages[1] + ignoredList);
        // Ignored sinks are added before markIgnoredErrors so the same run's events get
        // IGNORED_ERROR_ID, overriding any id stamped just before.
        markIgnoredKeys(ignoredList);
        markIgnoredErrors(stackTraceEvents);
      }

      ArrayList<ErrorInfo> knownEvents = new ArrayList<>();
      // May add more stack-trace records to stackTraceData, so it must run before the second round
      // checks that list.
      classifyErrors(stackTraceEvents, stackTraceData, knownEvents);

      // Second round: stack-trace records from collectPending and classifyErrors; the ids returned
      // are stamped on both the STACK_TRACE infos and the StackTraceErrorInfo wrappers.
      if (!stackTraceData.isEmpty()) {
        MatchResult stMatchResult = errorMatcher.matchErrors(new ArrayList<ApplicationDiagnosticData>(stackTraceData), logger);
        Map<String, Long> stIds = stMatchResult.getMap();
        List<String> stIgnored = stMatchResult.getList();
        if (null != stIds && !stIds.isEmpty()) {
          logger.info(messages[0] + stIds);
          applyErrorIds(stIds);
          updateErrorIds(errorList);
          updateErrorIds(knownEvents);
        }
        if (stIgnored != null && stIgnored.size() > 0) {
          logger.info(messages[8] + stIgnored);
          ignoreKeys(stIgnored);
          markIgnoredErrors(errorList);
          markIgnoredErrors(knownEvents);
        }
      }

      // Only the non-stack-trace list feeds metrics and events.
      reportMetrics(stackTraceEvents);
    } catch (Throwable t) {
      // log and continue
      logger.error(messages[7], t);
    } finally {
      if (size > 0 && logger.isDebugEnabled()) {
        logger.debug(messages[2]
            + size + messages[6]
            + (Clock.currentTimeMillis() - nowNs));
      }
      // cleanup
      pendingEntries.clear();
      stackTraceData.clear();
      errorList.clear();
      stackTraceEvents.clear();
    }
  }

  private void notifyRegistrationLimit() {
    // Sends only when canSendEvent allows it for the 900000 ms spacing.
    if (eventService.canSendEvent(
        EventType.AGENT_ERROR_ADD_REG_LIMIT_REACHED,
        REGISTRY_LIMIT_INTERVAL)) {
      eventService.sendEvent(EventType.AGENT_ERROR_ADD_REG_LIMIT_REACHED,
          messages[27] + registrationLimit + messages[28]);
    }
  }

  public boolean isLimitReached() {
    return limitReached;
  }

  public boolean isInitialNoticeSent() {
    return initialNoticeSent;
  }

  public void register(String key, ErrorChainSink sink) {
    // Writes both directions so getErrorId and the matching code agree on the key for this sink;
    // an existing key entry is overwritten.
    errorsByKey.put(key, sink);
    errorKeys.put(sink, key);
  }

  private void classifyErrors(Collection<ErrorInfo> toCheck, List<ApplicationDiagnosticData> stDiagnosticData,
                              List<ErrorInfo> knownEvents) {
    // Per info: skip unless THROWABLE and not an AbstractErrorInfo; the wrapped ErrorAttachment
    // must carry a positive, valid id; it is wrapped as a StackTraceErrorInfo and linked back.
    for (ErrorInfo errorInfo : toCheck) {
      try {
        if (errorInfo.getErrorType() != ErrorType.THROWABLE || errorInfo instanceof AbstractErrorInfo) {
          continue;
        }
        ErrorAttachment errorAttachment = (ErrorAttachment) ((DelegatingErrorInfo) errorInfo).getWrapped();
        long id = errorAttachment.getErrorId();
        if (id <= 0 || !AgentServices.getInstance().isValidErrorId(id)) {
          continue;
        }
        StackTraceErrorInfo stInfo = new StackTraceErrorInfo(errorAttachment);
        errorAttachment.setStackInfo(stInfo);
        // Added before the id checks, so every wrapper created here receives ids and ignore marks
        // in the second round, whether or not its key is new.
        knownEvents.add(stInfo);
        BackendIdentity errorId = this.errorIds.get(stInfo.getId());
        if (null != errorId) {
          stInfo.setErrorId(errorId.getId().longValue());
          continue;
        }
        ErrorChainSink sink = stInfo.getErrorSink();
        String key = stInfo.getId();
        // Only the first wrapper to claim a key goes on to matching; later ones wait for ids
        // applied under that key.
        ErrorChainSink existing = this.errorsByKey.putIfAbsent(key, sink);
        if (existing != null) {
          continue;
        }
        // The attachment's own resolution must be positive before its stack trace is queued for
        // the second round.
        long anId = getErrorId(errorAttachment);
        if (anId > 0) {
          errorAttachment.setErrorId(anId);
          stDiagnosticData.add(toDiagnosticData(stInfo));
        }
      } catch (IOException e) {
        logger.error(messages[16] + e);
      }
    }
  }

  private void updateErrorIds(Collection<ErrorInfo> toUpdate) {
    for (ErrorInfo errorInfo : toUpdate) {
      final ErrorChainSink sink = errorInfo.getErrorSink();
      final String matchName = errorKeys.get(sink);
      // A sink with no key gets no id; it is logged and skipped.
      if (matchName == null) {
        logger.warn(messages[11] + sink + "");
        continue;
      }
      errorInfo.setErrorId(errorIds.get(matchName).getId().longValue());
    }
  }

  public void applyErrorIds(Map<String, Long> idMap) {
    // Every returned id is stored, even for keys with no registered sink; linking sink to key lets
    // getErrorId resolve later lookups.
    for (String key : idMap.keySet()) {
      Long value = idMap.get(key);
      final BackendIdentity identity = new BackendIdentity(value);
      errorIds.put(key, identity);
      final ErrorChainSink matchChain = errorsByKey.get(key);
      if (matchChain != null) {
        errorKeys.put(matchChain, key);
        logger.info(messages[14] + identity + messages[13] + matchChain + messages[12] + key);
      }
    }
  }

  public void markIgnoredKeys(List<String> ignoredList) {
    // Keys with no registered sink are dropped without effect.
    for (String ignoredKey : ignoredList) {
      ErrorChainSink sink = errorsByKey.get(ignoredKey);
      if (sink != null) {
        ignoredErrors.add(sink);
      }
    }
    // The flag is static, so the notice is logged once across all instances.
    if (!initialNoticeSent) {
      initialNoticeSent = true;
      logger.info(messages[15]);
    }
  }

  public void markIgnoredErrors(Collection<ErrorInfo> knownErrors) {
    for (ErrorInfo errorInfo : knownErrors) {
      ErrorChainSink sink = errorInfo.getErrorSink();
      // Overwrites whatever id the info already carried.
      if (ignoredErrors.contains(sink)) {
        errorInfo.setErrorId(IGNORED_ERROR_ID);
      }
    }
  }

  public void ignoreKeys(List<String> ignoredList) {
    // Same as markIgnoredKeys without the one-time notice; used for second-round results.
    for (String key : ignoredList) {
      ErrorChainSink sink = errorsByKey.get(key);
      if (sink != null) {
        ignoredErrors.add(sink);
      }
    }
  }

  private void reportMetrics(List<ErrorInfo> events) {
    // Counts are summed per error id; example: two events with id 7 and counts 3 and 2 give 7 → 5.
    // Events with id -1 or IGNORED_ERROR_ID add nothing.
    Map<Long, BoundedCounter> metricMap = new HashMap<>();

    DiagnosticMetricsReporter reporter = TransactionMonitorService4.getTransactionMonitor().getDiagnosticMetricsReporter();
    MetricsRecorder recorder = TransactionMonitorService4.getTransactionMonitor().getMetricsRecorder();
    for (ErrorInfo entry : events) {
      long errorId = entry.getErrorId();
      if (errorId > 0L) {
        int count = entry.getCount();
        addCount(metricMap, errorId, count);

        if (entry.isMarked()) {
          reporter.recordCount(count);
          // Marked events also feed the recorder, with no transaction context.
          recorder.recordCount((TransactionContext3) null, count);
        }
        // Each counted event goes to one of three gauges, chosen by its concrete class.
        if (entry instanceof DiagErrorInfo) {
          reporter.recordGauge(count);
        } else if (entry instanceof HgObservedErrorInfo) {
          reporter.recordSecondaryGauge(count);
        } else {
          reporter.recordTertiaryGauge(count);
        }
      }
    }
    // Events go out first, then one errors-per-minute value per id.
    sendEvents(events);
    recordMetrics(metricMap);
  }

  public void offerRetry(ErrorInfo errorInfo) {
    // Only stack-trace infos still unresolved (-1) are requeued; ignored or resolved ones are
    // dropped.
    if (errorInfo instanceof StackTraceErrorInfo) {
      StackTraceErrorInfo stErrorInfo = (StackTraceErrorInfo) errorInfo;
      if (getErrorId(stErrorInfo) == -1) {
        queue.offer(stErrorInfo);
      }
    }
  }

  private DiagnosticDataEntry createEntry(ErrorInfo errorInfo) {
    // Pairs the ERROR diagnostic record with the info's count, which matchErrorIds later uses as
    // the idMapping key.
    return new DiagnosticDataEntry(DiagnosticDataFactory.createDiagnosticData(errorInfo.getName(),
        errorInfo.getSourceName(), errorInfo.getCategory(), ApplicationDiagnosticDataType.ERROR), errorInfo.getCount());
  }

  private ApplicationDiagnosticData toDiagnosticData(StackTraceErrorInfo stInfo) throws IOException {
    // References the error entity by the source logger's error id; encoding the throwables may
    // throw IOException.
    EntityDefinition classRef = new EntityDefinition(EntityType.ERROR, stInfo.getSourceLogger().getErrorId());
    return DiagnosticDataFactory.createWithDetails(stInfo.getId(),
        stInfo.getSourceName(), stInfo.getCategory(), ApplicationDiagnosticDataType.STACK_TRACE, new EntityDefinition[]{classRef},
        stackTraceEncoder.encode(stInfo.toThrowables()));
  }

  private void collectPending(Collection<ErrorInfo> toProcess, List<DiagnosticDataEntry> pendingEntries,
                              List<ApplicationDiagnosticData> pendingStackTraceData, List<ErrorInfo> trackableList,
                              List<ErrorInfo> eventList) {
    // Size at entry plus i, the keys newly registered in this call, is checked before each info;
    // infos that register nothing don't advance i.
    int size = errorsByKey.size();
    int i = 0;
    for (ErrorInfo errorInfo : toProcess) {
      if (size + i > registrationLimit) {
        // Warns only on the transition; once tripped, this info and every later drained one get no
        // processing in this run.
        if (!limitReached)
          logger.warn(messages[27] + registrationLimit + messages[25]);
        limitReached = true;
        notifyRegistrationLimit();
        return;
      }
      try {
        // The info is sorted into a list before the key check, so infos with known keys still
        // receive ids and metrics.
        if (errorInfo.getErrorType() == ErrorType.STACK_TRACE) {
          trackableList.add(errorInfo);
        } else {
          eventList.add(errorInfo);
        }
        ErrorChainSink sink = errorInfo.getErrorSink();
        String key = errorKeys.get(sink);
        if (key == null) {
          // A sink with no key is registered under the info's name; if another sink already holds
          // that name, this one is not sent for matching.
          String newKey = errorInfo.getName();
          ErrorChainSink alreadyThere = errorsByKey.putIfAbsent(newKey, sink);
          if (alreadyThere == null) {
            // New stack-trace keys go to the second round; all others to the first.
            if (errorInfo.getErrorType() == ErrorType.STACK_TRACE) {
              StackTraceErrorInfo stackTraceErrorInfo = (StackTraceErrorInfo) errorInfo;
              pendingStackTraceData.add(toDiagnosticData(stackTraceErrorInfo));
            } else {
              pendingEntries.add(createEntry(errorInfo));
            }
            // Only a successful new registration counts toward the limit.
            i++;
            if (logger.isDebugEnabled()) {
              logger.debug(messages[26] + newKey + messages[12] + sink);
            }
          }
        }
      } catch (IOException e) {
        //ignore
      }
    }
  }

  private void addCount(Map<Long, BoundedCounter> metricMap, long errorId, int count) {
    // Creates the sum lazily on the first count for an id.
    BoundedCounter sum = metricMap.get(errorId);
    if (sum == null) {
      sum = new AtomicCounter(0);
      metricMap.put(errorId, sum);
    }
    sum.addAndGet(count);
  }

  private void recordMetrics(Map<Long, BoundedCounter> metricMap) {
    DiagnosticMetricsReporter reporter = TransactionMonitorService4.getTransactionMonitor().getDiagnosticMetricsReporter();
    for (Long errorId : metricMap.keySet()) {
      // One value per error id, equal to the summed counts from this run.
      reporter.recordErrorsPerMin(errorId, metricMap.get(errorId).get());
      if (logger.isDebugEnabled()) {
        logger.debug(messages[17] + errorId + " " + metricMap.get(errorId));
      }
    }
  }

  private void sendEvents(List<ErrorInfo> events) {
    // Once the window budget is used, the whole list is skipped until resetThrottle.
    if (throttleCounter.get() >= lowThreshold) {
      return;
    }
    for (ErrorInfo entry : events) {
      // Unmarked events neither send nor use up budget.
      if (!entry.isMarked()) {
        continue;
      }
      // Budget is consumed before the id check, so marked events with negative ids still use it.
      if (throttleCounter.increment() > lowThreshold) {
        return;
      }
      long errorId = entry.getErrorId();
      if (errorId < 0) {
        continue;
      }
      // Sends only while this id's window count is below highThreshold; the counter is bumped
      // before sending.
      if (getCounter(errorId).get() < highThreshold) {
        getCounter(errorId).increment();
        // The event carries the current time, ERROR severity and APPLICATION_ERROR type; its
        // summary comes from appendEventDetails.
        AgentEventData eventData = new AgentEventData(Clock.currentTimeMillis(), NotificationSeverity.ERROR,
            EventType.APPLICATION_ERROR, null, "");
        StringBuilder summary = new StringBuilder("");
        appendEventDetails(eventData, summary, entry);
        eventData.setSummary(summary.toString());
        eventService.sendEvent(eventData);
      }
    }
  }

  private BoundedCounter getCounter(long errorId) {
    // Creates and stores a zeroed counter the first time an id is seen.
    BoundedCounter counter = (BoundedCounter)timeCounters.get(errorId);
    if (counter == null) {
      counter = new AtomicCounter(0);
      timeCounters.put(errorId, counter);
    }
    return counter;
  }

  private void appendEventDetails(AgentEventData eventData, StringBuilder msg, ErrorInfo errorInfo) {
    // Adds the info's summary text, its error id, and a detail keyed by its message key holding
    // the details' string form.
    msg.append(errorInfo.getSummary());
    String className = errorInfo.getDetails().toString();
    eventData.addErrorID(errorInfo.getErrorId());
    eventData.addEventDetail(errorInfo.getMessageKey(), className);
  }

  void resetThrottle() {
    // Nothing to do when no marked event was considered since the last reset.
    if (throttleCounter.get() == 0) {
      return;
    }
    if (logger.isDebugEnabled()) {
      logger.debug(messages[24] + throttleCounter);
    }
    // Zeroes the shared budget and every per-id counter; the per-id entries themselves are kept.
    throttleCounter.set(0);
    CacheIterator keyIterator = timeCounters.keyIterator();
    while (keyIterator.hasNext()) {
      Long errorId = (Long)keyIterator.next();
      BoundedCounter counter = (BoundedCounter) timeCounters.get(errorId);
      counter.set(0);
    }
  }
  
  long getIdFor(int dataId) {
    // Returns -1 when matchErrorIds stored nothing for this count.
    long id = -1;
    BackendIdentity backendIdentity = idMapping.get(dataId);
    if (backendIdentity != null) {
      id = backendIdentity.getId();
    }
    return id;
  }

  private MatchResult matchErrorIds(List<DiagnosticDataEntry> ids) {
    // Copies the records in entry order and sends them to the matcher in one call.
    List<ApplicationDiagnosticData> diagnosticData = new ArrayList<ApplicationDiagnosticData>(ids.size());
    for (DiagnosticDataEntry entry : ids) {
      diagnosticData.add(entry.data);
    }
    MatchResult matchResult = errorMatcher.matchErrors(diagnosticData, logger);
    // remember the returned ids for entries that carry a positive count
    Map<String, Long> idMap = matchResult.getMap();
    if (idMap != null) {
      for (DiagnosticDataEntry entry : ids) {
        // Entries with zero or negative counts are never stored; a later entry with the same count
        // replaces an earlier one.
        if (entry.count > 0) {
          Long id = idMap.get(entry.data.getKey());
          if (id != null) {
            idMapping.put(entry.count, new BackendIdentity(id));
          }
        }
      }
    }
    return matchResult;
  }

  HttpErrorKey createGroup(int count) {
    // Each group gets its own empty counter map and shares the helper's lookup.
    return new HttpErrorKey(count, new BoundedMap<String, BoundedCounter>(), helper.getLookup());
  }


  /**
   * Text fragments selected by index at the call sites above; inserting or reordering entries
   * shifts every message that uses a later index.
   */
  private final static String[] messages = {
          xorToString(xorChars("")),//0
          xorToString(xorChars("")),//1
          xorToString(xorChars("")),//2
          xorToString(xorChars("")),//3
          xorToString(xorChars("")),//4
          xorToString(xorChars("")),//5
          xorToString(xorChars("")),//6
          xorToString(xorChars("")),//7
          xorToString(xorChars("")),//8
          xorToString(xorChars("")),//9
          xorToString(xorChars("")),//10
          xorToString(xorChars("")),//11
          xorToString(xorChars("")),//12
          xorToString(xorChars("")),//13
          xorToString(xorChars("")),//14
          xorToString(xorChars("")),//15
          xorToString(xorChars("")),//16
          xorToString(xorChars("")),//17
          xorToString(xorChars("")),//18
          xorToString(xorChars("")),//19
          xorToString(xorChars("")),//20
          xorToString(xorChars("")),//21
          xorToString(xorChars("")),//22
          xorToString(xorChars("")),//23
          xorToString(xorChars("")),//24
          xorToString(xorChars("")),//25
          xorToString(xorChars("")),//26
          xorToString(xorChars("")),//27
          xorToString(xorChars("")),//28
  };


  // decodes the obfuscated string constants
  private static char[] xorChars(String toXor) {
    char[] chars = toXor.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x3e;
    }
    return chars;
  }

  private static String xorToString(char[] chars) {
    // XORs each char in place with one of five values chosen by its index modulo 5, then returns
    // the interned string.
    for (int idx = 0, charsLength = chars.length; idx < charsLength; idx++) {
      switch (idx % 5) {
        case 0: chars[idx] ^= 50; break;
        case 1: chars[idx] ^= 28; break;
        case 2: chars[idx] ^= 94; break;
        case 3: chars[idx] ^= 111; break;
        default: chars[idx] ^= 62; break;
      }
    }
    return new String(chars).intern();
  }
}
