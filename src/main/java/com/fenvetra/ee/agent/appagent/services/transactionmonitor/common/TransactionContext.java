/*
 * Keeps the agent-side record of one monitored transaction run: its origin, name or registry key,
 * error state, exit-point segments, snapshot and correlation data, socket I/O totals, CPU time and
 * per-group metric reporters. Each instance takes a unique id at construction, and that id alone
 * decides equals and hashCode. The constructor also registers the context with the ObjectRegistry,
 * records a start time and caches the correlation guid of the agent context's current request.
 * Most members are plain fields that callers set and later read back. A few derive their answers:
 * isFinished from the last segment, getKey from the transaction registry and getCpuTime from the
 * thread MX bean. Metrics collect in reporters keyed by metric group and in exit-call entries
 * keyed by component id until flushMetrics reports them, and several branches check
 * AgentState.fallThrough to decide whether a method returns early or carries on.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotManager5;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService2;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackRoot;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AsyncState;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EndToEndLatencyMetric;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallback;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallStatsEntry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MetricsReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricGroup;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorType;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EUMRequestContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.network.NetworkMonitor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.protocol.agent.util.DebugSession;
import com.fenvetra.protocol.agent.util.Describable;
import com.fenvetra.protocol.agent.util.IdGenerator;
import com.fenvetra.protocol.agent.util.ObjectRegistry;
import com.fenvetra.protocol.agent.util.ThreadUtil;
import com.fenvetra.protocol.agent.util.TimerStats;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestUserExperience;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SegmentStates;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import org.apache.log4j.Logger;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TransactionContext extends ForwardingTransactionContext implements TransactionContext3, Describable, ExitCallback
{
  private static final Logger logger = Logger
      .getLogger(decodeString(toXorChars("")));

  /**
   * Shared by every instance; each constructor call takes the next id from it for uid, which then
   * serves as the context's identity for equals, hashCode and getUniqueId.
   */
  private static IdGenerator idSource = new IdGenerator();

  private final MonitoredTransaction origin;

  private MonitoredTransaction parentOrigin;

  /**
   * Null until setState or addError assigns one. hasErrors, shouldReport and addError allow for
   * null, while hasState, getStateName, hasExitPoint and getErrors call into it directly and so
   * need it set.
   */
  private TransactionState state;

  /**
   * Starts as an empty list. setExitCalls swaps in the caller's own list, and the last element is
   * what hasActiveSegment, isFinished and isJmsSyncCall inspect.
   */
  private List<ExitPoint> segments = CollectionUtils.newList();

  private boolean inFlight;

  private boolean excluded;

  private RequestUserExperience userExperience;
  private boolean hasCorrelationHeader;
  private boolean locked;

  /**
   * Starts true; changing it through setActive reruns updateDebugState, so turning it off closes a
   * debug session that is open.
   */
  private volatile boolean active = true;
  private volatile boolean paused = false;

  private String name;
  private String requestKey;
  private String requestUri;

  private String correlationHeader;
  private RequestSegmentHandler descriptor;

  private String label;
  private long startTime;
  private boolean recorded;
  private boolean stalled = false;
  private boolean flagged;
  private ThresholdCheckResult handle;
  private boolean resolved = false;
  private String tag;
  private EnabledFlag enabledFlag;
  private boolean snapshotRequested;
  private boolean cancelled;
  private String pattern;
  /**
   * Assigned once from idSource; two contexts are equal only when their uids match.
   */
  private final int uid;
  private EnabledFlag overrideFlag = null;

  private boolean detailed;
  private int depth;
  /**
   * debugEnabled says whether debugging is wanted, while debugActive records that
   * DebugSession.begin has run without its matching end; updateDebugState keeps the two in step.
   */
  private volatile boolean debugEnabled;
  private volatile boolean debugActive;
  private volatile boolean hotspot;

  private SnapshotData snapshot;
  private CorrelationInfo correlationInfo;

  private long duration;

  private CallStackRoot callStackRoot;

  private static TransactionTracker transactionTracker;

  private boolean tracked;
  private boolean flushed;
  private String debugTag;
  private volatile EUMRequestContext eumContext;

  /**
   * Created on the first recordTimer call, so getTimer returns null until then.
   */
  private TimerStats timer;
  /**
   * The read and write totals come in two sets: one added while a current transaction node took
   * the bytes, and a local one for I/O seen with no node. The getters add the two sets together.
   */
  private long readFirstTotal;
  private long writeFirstTotal;
  private long readSecondTotal;
  private long writeSecondTotal;
  private int readCount;
  private int writeCount;
  private long localReadFirst;
  private long localWriteFirst;
  private long localReadSecond;
  private long localWriteSecond;
  private int localReadCount;
  private int localWriteCount;
  /**
   * Nesting depth of socket reads and writes in progress; only the startOf and endOf methods move
   * it, and each returns the depth after the change.
   */
  public int socketReadDepth;
  public int socketWriteDepth;
  private boolean recordable = true;

  private boolean pendingSnapshot;
  private String servletPath;
  private String servletName;

  /**
   * One reporter per metric group. recordMetricGroup replaces a group's reporter when the
   * averaging mode changes, and flushMetrics reports them all.
   */
  private final Map<MetricGroup, MetricsReporter> metricsReporters = new HashMap<MetricGroup, MetricsReporter>();
  /**
   * Created on first use by getExitCallStats, so it stays null for a context that never asks for
   * exit call stats; flushMetrics checks for that.
   */
  private HashMap<Long, ExitCallStatsEntry> exitCallStats;
  private boolean stopped;
  private boolean completedFlag;
  /**
   * Captured only when snapshots are active at construction, and read only by toDebugString.
   */
  private StackTraceElement[] stackTrace;
  /**
   * Correlation guid of the request that was current in the agent context when this context was
   * built; null if there was none.
   */
  private String rootTransactionName;
  private volatile AgentContext agentContext;

  static
  {
    // Looked up once when the class loads. It may be null, which the constructor checks before
    // tracking.
    transactionTracker = TransactionMonitorService4.getInstance().getTransactionTracker();
  }

  /**
   * Uses the calling thread, with the service's transaction monitor as the agent context.
   */
  public TransactionContext(MonitoredTransaction origin)
  {
    this(origin, ThreadUtil.currentThread(), TransactionMonitorService4.getTransactionMonitor());
  }

  /**
   * Uses the calling thread.
   */
  public TransactionContext(MonitoredTransaction origin, AgentContext agentContext)
  {
    this(origin, ThreadUtil.currentThread(), agentContext);
  }

  /**
   * Uses the service's transaction monitor as the agent context.
   */
  public TransactionContext(MonitoredTransaction origin, Thread thread)
  {
    this(origin, thread, TransactionMonitorService4.getTransactionMonitor());
  }

  /**
   * Every other constructor ends up here. agentContext must be non-null because getCurrentRequest
   * is called on it near the end; origin may be null, which skips locking and tracking.
   */
  public TransactionContext(MonitoredTransaction origin, Thread thread, AgentContext agentContext)
  {
    super(thread);
    this.uid = idSource.nextId();
    this.origin = origin;
    this.agentContext = agentContext;

    if (null != origin)
    {
      // A background origin locks the context from the start; setLocked can change that later.
      setLocked(origin.isBackground());

      if (origin.isTracked())
      {
        // The tracker may be absent, in which case a tracked origin still turns debugging on
        // below.
        if (null != transactionTracker)
          transactionTracker.track(this.origin.getId());

        // Because active is still true, this opens a debug session at once through
        // updateDebugState, on the thread running the constructor.
        setDebugEnabled(true);
      }
    }

    // The stack comes from the thread running the constructor, which need not be the thread passed
    // in.
    if (SnapshotService2.isSnapshotActive())
      stackTrace = ThreadUtil.getStackTrace(Thread.currentThread());

    ObjectRegistry.getInstance().register(this);

    // Milliseconds from the agent Clock; setStartTime can overwrite it.
    startTime = Clock.currentTimeMillis();

    //if there is a parent context, cache its correlation guid
    final TransactionContext2 parentContext = agentContext.getCurrentRequest();
    if (null != parentContext)
      this.rootTransactionName = parentContext.getCorrelationGuid();

    // Each context starts with its own counter at zero; setCounter can replace it with one that
    // other contexts share.
    counter = new AtomicCounter(0);

  }

  public void setRecordable(boolean recordable)
  {
    this.recordable = recordable;
  }

  public boolean isRecordable()
  {
    return recordable;
  }

  /**
   * Only the .NET app agent sets the flag. On other agents the call does nothing, and isHotspot
   * returns false whatever the field holds.
   */
  public void markHotspot()
  {
    if (AppAgentContext.getInstance().isDotNetAppAgent())
      hotspot = true;
  }

  public boolean isHotspot()
  {
    if (AppAgentContext.getInstance().isDotNetAppAgent())
      return hotspot;
    else
      return false;
  }

  /**
   * Get the origin representing this transaction.
   * 
   * @return The {@link MonitoredTransaction} representing this transaction.
   */
  public MonitoredTransaction getOrigin()
  {
    return origin;
  }

  public String getOriginName()
  {
    // Null when the context has no origin.
    return (null != origin) ? origin.getDisplayName() : null;
  }

  /**
   * Get the state of this transaction; null until one is set.
   * 
   * @return The {@link TransactionState} of this transaction.
   */
  public TransactionState getState()
  {
    return state;
  }

  /**
   * Set the state of this transaction.
   * 
   * @param state
   *          The {@link TransactionState} of this transaction.
   */
  public void setState(final TransactionState state)
  {
    this.state = state;
  }

  /**
   * Keeps the given list itself, not a copy, so later changes by the caller show through
   * getSegments. hasActiveSegment and hasUpstreamExitPoints treat a null list as having no
   * segments.
   */
  public void setExitCalls(final List<ExitPoint> segments)
  {
    this.segments = segments;
  }

  public boolean isInFlight()
  {
    return inFlight;
  }

  public void setInFlight(final boolean inFlight)
  {
    this.inFlight = inFlight;
  }

  /**
   * Returns the same value as getSnapshot.
   */
  public SnapshotData getSnapshotInfo()
  {
    return getSnapshot();
  }

  public boolean isExcluded()
  {
    return excluded;
  }

  public void setExcluded(final boolean excluded)
  {
    this.excluded = excluded;
  }

  /**
   * Creates a snapshot with no parent snapshot; see the four-argument form.
   */
  public SnapshotData createSnapshot(String snapshotPolicyName, String snapshotPolicyType, SnapshotManager5 owner)
  {
    return createSnapshot(snapshotPolicyName, snapshotPolicyType, owner, null);
  }

  /**
   * The new SnapshotData is returned but not stored in this context; setSnapshot is what attaches
   * it.
   */
  public SnapshotData createSnapshot(final String policyName, final String policyType, final SnapshotManager5 owner,
                                     final SnapshotData parentSnapshot)
  {

    // Null when no EUM request context has been attached through setEumContext.
    String eumRequestGuid = (null != eumContext) ? eumContext.getGuid() : null;

    //check for any correlation guid as well
    String correlationGuid = null;
    String correlationGuidName = null;
    // The correlation guid comes from the agent context's current request, not from this context,
    // and is used only when that request has one stamped; otherwise the guid and its name both
    // stay null.
    TransactionContext2 parentContext = agentContext.getCurrentRequest();
    //if the parent context has a correlation guid stamped, create the snapshot with that correlation guid
    if (null != parentContext && parentContext.hasCorrelationGuid())
    {
      correlationGuid = parentContext.getCorrelationGuid();
      correlationGuidName = parentContext.getCorrelationGuidName();
    }

    SnapshotData snapshotData = new SnapshotData(this, policyName, policyType, owner, eumRequestGuid,
        correlationGuid);

    // pass on the name of the stamped correlation guid
    if (correlationGuidName != null)
      snapshotData.setCorrelationGuidName(correlationGuidName);

    // Building the message calls getKey, which in either registry mode can register the context or
    // fetch its correlation info. Debug logging therefore has that side effect, and it also needs
    // a non-null origin.
    if (logger.isDebugEnabled())
    {
      logger.debug(messages[2] + this.getOrigin().getDisplayName() + messages[1]
          + this.getKey() + messages[3] + eumRequestGuid + "");
    }

    // tell the eum request context that a snapshot has been created
    if (null != eumContext)
    {
      // Runs each time a snapshot is created for this context, marking the EUM request with the
      // policy that produced it.
      eumContext.setSnapshotPolicy(policyName, false);
    }

    return snapshotData;
  }

  public SnapshotData getSnapshot()
  {
    return this.snapshot;
  }

  public void setSnapshot(final SnapshotData snapshot)
  {
    this.snapshot = snapshot;
  }

  /**
   * Get the exit point segments of this transaction.
   * 
   * @return a {@link List} of {@link ExitPoint}s.
   */
  public List<ExitPoint> getSegments()
  {
    return segments;
  }

  /**
   * Checks whether this transaction context has a state.
   * 
   * @return <code>true</code> if there is a state, otherwise
   *         <code>false</code>
   */
  public boolean hasState()
  {
    // Needs a state to have been set; with a null state this call fails with a
    // NullPointerException.
    return state.isDefined();
  }

  public String getStateName()
  {
    // Returns null for an undefined state; like hasState, it needs state to be non-null.
    if (state.isDefined())
    {
      return state.getName();
    }
    else
    {
      return null;
    }
  }

  public void setLocked(final boolean locked)
  {
    this.locked = locked;
  }

  public boolean isLocked()
  {
    return locked;
  }

  public boolean hasExitPoint(final ErrorInfo error)
  {
    // Asks the current state whether it already holds this error, so a state must be set.
    return getState().contains(error);
  }

  public Collection<ErrorInfo> getErrors()
  {
    // Returns null, not an empty collection, when the state is undefined.
    return (getState().isDefined()) ? getState().getErrors() : null;
  }

  /**
   * Adds an error to the state of this transaction, keeping the state's name.
   */
  public void addError(final ErrorInfo errorInfo)
  {
    // Copies the existing errors into a fresh list, so the old state's collection is left
    // unchanged; the state object is replaced rather than edited.
    final List<ErrorInfo> errors = new ArrayList<ErrorInfo>();
    if (null != state)
    {
      errors.addAll(state.getErrors());
    }
    errors.add(errorInfo);
    // The new state keeps the old state's name when that state is defined and otherwise takes this
    // context's name; it also takes the current active flag. For example, a defined state
    // "Checkout" with one error becomes "Checkout" with two errors, and with no state at all the
    // result is named after getName and holds one error.
    state = new TransactionState(active, null != state && state.isDefined() ? state.getName() : name, errors);
  }

  public boolean hasErrors()
  {
    // Null-safe: returns false while no state exists.
    return null != state && !state.getErrors().isEmpty();
  }

  public String getName()
  {
    return name;
  }

  public void setName(final String newName)
  {
    this.name = newName;
  }

  public boolean isActive2()
  {
    return active;
  }

  public void setActive(final boolean active)
  {
    this.active = active;
    // Re-evaluated after every change, so switching active off ends a debug session begun earlier,
    // and switching it back on reopens one if debugging is still enabled.
    updateDebugState();
  }

  public boolean isPaused()
  {
    return paused;
  }

  public void setPaused(final boolean paused)
  {
    this.paused = paused;
  }

  public String getRequestKey()
  {
    return requestKey;
  }

  public void setRequestKey(final String requestKey)
  {
    this.requestKey = requestKey;
  }

  public String getRequestUri()
  {
    return requestUri;
  }

  public boolean hasRequestUri()
  {
    return (null != requestUri);
  }

  public void setRequestUri(final String requestUri)
  {
    this.requestUri = requestUri;
  }

  public ThresholdCheckResult getHandle()
  {
    return handle;
  }

  public void setHandle(final ThresholdCheckResult handle)
  {
    this.handle = handle;
  }

  public RequestSegmentHandler getDescriptor()
  {
    return descriptor;
  }

  public void setDescriptor(final RequestSegmentHandler descriptor)
  {
    this.descriptor = descriptor;
    // The message uses toString, which reads many fields, so it is built only at debug level.
    if (logger.isDebugEnabled())
      logger.debug(messages[5] + toString() + messages[6]
          + ((descriptor != null) ? descriptor.toString() : messages[4]));
  }

  /**
   * Works in two modes, chosen by TransactionMonitorService4.useCorrelationInfo. In correlation
   * mode the key comes from a CorrelationInfo that is fetched from the registry on the first call
   * and cached. Otherwise the key is the name field, which the registry fills by registering the
   * context on the first call, so getName returns that key afterwards too.
   */
  public String getKey()
  {
    if (TransactionMonitorService4.useCorrelationInfo)
    {
      if (null == correlationInfo)
      {
        correlationInfo = TransactionMonitorService4.getTransactionRegistry().getCorrelationInfo(this);
      }
      // In this mode the registry must return non-null info, since getKey is called on it
      // directly.
      return correlationInfo.getKey();
    }

    if (null == name)
    {
      // Registration happens only once; a non-null value set earlier through setName or setKey
      // prevents it.
      name = TransactionMonitorService4.getTransactionRegistry().registerContext(this);
    }
    return name;
  }

  /**
   * In correlation mode the registry records the key against the cached correlation info, which is
   * still null if neither getKey nor setCorrelationInfo has run. The method returns there unless
   * AgentState.fallThrough is set.
   */
  public void setKey(final String key)
  {
    if (TransactionMonitorService4.useCorrelationInfo)
    {
      TransactionMonitorService4.getTransactionRegistry().setCorrelationInfo(correlationInfo, key,
          this);
      if (!AgentState.fallThrough)
        return;
    }

    // A name that is already known is moved to the new key in the registry; a first key is just
    // stored, with no registry call.
    if (null != name)
    {
      TransactionMonitorService4.getTransactionRegistry().switchContextId(name, key, this);
    }
    name = key;
  }

  /**
   * Looks only at the last segment. For example, segments [sync call, async call] give true,
   * [async call, sync call] give false, and an empty or null list gives false.
   */
  public boolean hasActiveSegment()
  {
    boolean result = false;
    if (null != segments)
    {
      int chosen = 0;
      if ((chosen = segments.size()) != 0)
      {
        result = segments.get(chosen - 1).isAsync();
      }
    }
    return (result);
  }

  public RequestUserExperience getUserExperience()
  {
    return userExperience;
  }

  public void setUserExperience(final RequestUserExperience userExperience)
  {
    this.userExperience = userExperience;
  }

  public boolean hasCorrelationHeader()
  {
    // True once a non-null header string has been set through setCorrelationHeader.
    return correlationHeader != null;
  }

  public void setCorrelationHeader(final String correlationHeader)
  {
    this.correlationHeader = correlationHeader;
  }

  public String getCorrelationHeader()
  {
    return correlationHeader;
  }

  public boolean isRecorded()
  {
    return recorded;
  }

  /**
   * Label of the context.
   * 
   * @return The label of the context.
   */
  public String getLabel()
  {
    return label;
  }

  /**
   * Set a label of the context.
   * 
   * @param label
   *          The label to set.
   */
  public void setLabel(final String label)
  {
    // String.valueOf turns a null argument into the text "null", so the label is never null after
    // this call.
    this.label = String.valueOf(label);
  }

  public long getStartTime()
  {
    return startTime;
  }

  public void setStartTime(long startTime)
  {
    this.startTime = startTime;
  }

  public void setRecorded(final boolean recorded)
  {
    this.recorded = recorded;
  }

  public boolean isFlagged()
  {
    return flagged;
  }

  public void setFlagged(final boolean flagged)
  {
    this.flagged = flagged;
  }

  public boolean isStalled()
  {
    return stalled;
  }

  public void setStalled(boolean stalled)
  {
    this.stalled = stalled;
  }

  public String getTag()
  {
    return tag;
  }

  public void setTag(String tag)
  {
    this.tag = tag;
  }

  public EnabledFlag getEnabledFlag()
  {
    return enabledFlag;
  }

  public void setEnabledFlag(EnabledFlag enabledFlag)
  {
    this.enabledFlag = enabledFlag;
  }

  /** @return the HTTP request that entered this transaction: its entry point, when that is an {@link HttpRequestInfo}; else null */
  public HttpRequestInfo getRequestInfo()
  {
    return (enabledFlag instanceof HttpRequestInfo) ? (HttpRequestInfo) enabledFlag : null;
  }

  public boolean isSnapshotRequested()
  {
    return snapshotRequested;
  }

  public void setSnapshotRequested(boolean snapshotRequested)
  {
    this.snapshotRequested = snapshotRequested;
  }

  public boolean isCancelled()
  {
    return cancelled;
  }

  public void setCancelled(boolean cancelled)
  {
    this.cancelled = cancelled;
  }

  public CallContext getCallContext()
  {
    // Returns the delegate held by ForwardingTransactionContext.
    return delegate;
  }

  public String getPattern()
  {
    return pattern;
  }

  public void setPattern(String pattern)
  {
    this.pattern = pattern;
  }

  public EnabledFlag getOverrideFlag()
  {
    return overrideFlag;
  }

  public void setOverrideFlag(EnabledFlag overrideFlag)
  {
    this.overrideFlag = overrideFlag;
  }

  public boolean isDetailed()
  {
    return detailed;
  }

  public void setDetailed(boolean detailed)
  {
    this.detailed = detailed;
  }

  public boolean isResolved()
  {
    return resolved;
  }

  public void setResolved(boolean resolved)
  {
    this.resolved = resolved;
  }

  public void addDepth(int delta)
  {
    // Adds each delta to a running sum with no bounds check, so unbalanced deltas can take the
    // depth below zero.
    depth += delta;
  }

  public int getDepth()
  {
    return depth;
  }

  public void setDebugEnabled(boolean enabled)
  {
    debugEnabled = enabled;
    updateDebugState();
  }

  public boolean isDebugEnabled()
  {
    return debugEnabled;
  }

  public boolean isDebugActive()
  {
    return debugActive;
  }

  /**
   * Opens a session when debugging is wanted, the context is active and no session is open. Closes
   * the open session when debugging is no longer wanted or the context has gone inactive. With
   * AgentState.fallThrough set, both branches run in one call, but the second then finds nothing
   * to close, because debugActive has just become true with both conditions still met. Both
   * branches log the origin's id, so origin must be non-null whenever a session opens or closes.
   */
  private void updateDebugState()
  {
    if ((debugEnabled) && (active) && (!debugActive))
    {
      DebugSession.begin();

      debugActive = true;

      logger.debug(messages[21] + Long.toString(origin.getId()) + messages[22]
          + Thread.currentThread().toString());

      if (!AgentState.fallThrough)
        return;
    }

    if ((debugActive) && ((!debugEnabled) || (!active)))
    {
      logger.debug(messages[23] + Long.toString(origin.getId()) + messages[22]
          + Thread.currentThread().toString());

      DebugSession.end();

      debugActive = false;
    }
  }

  @Override
  public boolean equals(final Object object)
  {
    if (this == object)
    {
      return true;
    }
    // Compares exact classes; since this class is final, that only rules out objects of other
    // types.
    if ((null == object) || (getClass() != object.getClass()))
    {
      return false;
    }

    final TransactionContext other = (TransactionContext) object;
    // Only uid counts, so two contexts built for the same origin are still unequal.
    return (uid == other.uid);
  }

  public CorrelationInfo getCorrelationInfo()
  {
    return correlationInfo;
  }

  public void setCorrelationInfo(CorrelationInfo info)
  {
    correlationInfo = info;
  }

  public long getDuration()
  {
    return duration;
  }

  public void setDuration(long duration)
  {
    this.duration = duration;
  }

  public String getCallStackName()
  {
    // Falls back to CallStackRoot.DEFAULT_ROOT while no root is set; getCallStackQualifier does
    // the same.
    if (null != callStackRoot)
      return callStackRoot.getName();
    else
      return CallStackRoot.DEFAULT_ROOT.getName();
  }

  public String getCallStackQualifier()
  {
    if (null != callStackRoot)
      return callStackRoot.getQualifier();
    else
      return CallStackRoot.DEFAULT_ROOT.getQualifier();
  }

  public void setCallStackRoot(CallStackRoot callStackRoot)
  {
    this.callStackRoot = callStackRoot;
  }

  public boolean hasCallStack()
  {
    return null != callStackRoot;
  }

  public boolean isDebugRequested()
  {
    // Reads the agent context's current request, not this context. The result is true only when
    // that request's HTTP info carries the debug header with a value that Boolean.parseBoolean
    // reads as true. For example, "TRUE" gives true, while "yes" or a missing header gives false.
    final TransactionContext2 request = this.agentContext.getCurrentRequest();
    final HttpRequestInfo tracer = (null != request) ? request.getRequestInfo() : null;
    if (null == tracer)
    {
      return false;
    }
    final String debugValue = tracer.getHeader(messages[0]);
    return ((debugValue != null) && Boolean.parseBoolean(debugValue));
  }

  public int hashCode()
  {
    // Matches equals: both use uid only.
    return uid;
  }

  public MonitoredTransaction getParentOrigin()
  {
    return parentOrigin;
  }

  public void setParentOrigin(MonitoredTransaction parentOrigin)
  {
    this.parentOrigin = parentOrigin;
  }

  public void setEumContext(final EUMRequestContext context)
  {
    this.eumContext = context;
  }

  public EUMRequestContext getEumContext()
  {
    return (eumContext);
  }

  /**
   * Optional parts appear only when set: the name if non-null, inFlight, excluded and recorded
   * only when true, and the pattern if non-null. The current node appears, or a fixed marker in
   * its place, and the identity hash code and a closing bracket end the text. When
   * AgentState.fallThrough is set, the entry point type is left out and the marker is added even
   * after a node.
   */
  public String toString()
  {
    boolean agentStateSetMC = AgentState.fallThrough;
    StringBuilder builder = new StringBuilder();

    String entryPointType = "";
    if (null != origin)
    {
      entryPointType = messages[10] + origin.getEntryPointType();
      if (agentStateSetMC)
        entryPointType = "";
    }
    // String concatenation prints "null" for a missing origin, so this line still works without
    // one.
    builder.append(messages[19]).append(messages[20] + origin).append(entryPointType);
    
    if (null != name)
    {
      builder.append(messages[17] + name);
    }

    TransactionNode exitPoint = getCurrentNode();
    if (null != exitPoint)
    {
      builder.append(messages[13] + exitPoint);
      if (agentStateSetMC)
        builder.append(messages[11]);
    }
    else
    {
      builder.append(messages[11]);
    }
    
    if (inFlight)
    {
      builder.append(messages[12] + inFlight);
    }
    if (excluded)
    {
      builder.append(messages[14] + excluded);
    }
    
    if (recorded)
    {
      builder.append(messages[16] + recorded);
    }
    
    if (null != pattern)
    {
      builder.append(messages[15] + pattern);
    }
    
    builder.append(messages[18] + System.identityHashCode(this));
    builder.append(']');

    return builder.toString();
  }

  public boolean isTracked()
  {
    return tracked;
  }

  public void setTracked(boolean tracked)
  {
    this.tracked = tracked;
  }

  public boolean isFlushed()
  {
    return flushed;
  }

  public void setFlushed(boolean flushed)
  {
    this.flushed = flushed;
  }

  public String getDebugTag()
  {
    return debugTag;
  }

  public void setDebugTag(String debugTag)
  {
    this.debugTag = debugTag;
  }

  public TimerStats getTimer()
  {
    return timer;
  }

  /**
   * Creates the TimerStats lazily on the first call; there is no synchronization here.
   */
  public void recordTimer(long duration)
  {
    if (null == timer)
    {
      timer = new TimerStats();
    }

    timer.record(duration);
  }

  /** Socket bytes are counted while the transaction monitor's network monitoring is on. */
  private static boolean isSocketTrackingEnabled()
  {
    // Looks the monitor up again on each call, so a change to network monitoring takes effect at
    // the next socket event.
    final TransactionMonitor monitor = TransactionMonitorService4.getTransactionMonitor();
    final NetworkMonitor network = (null != monitor) ? monitor.getNetworkStats() : null;
    return null != network && network.isEnabled();
  }

  /**
   * Does nothing unless network monitoring is enabled. With a current node, the bytes go to that
   * node and to the node-attributed totals, and the method returns unless AgentState.fallThrough
   * is set, in which case the local totals take them too; without a node, only the local totals
   * change. For example, a call (3, 512) with a node adds 3 to readFirstTotal, 512 to
   * readSecondTotal and 1 to readCount.
   */
  public void socketBytesRead(long firstBytesRead, long secondBytesRead)
  {
    if (isSocketTrackingEnabled())
    {
      TransactionNode exitCall = getCurrentNode();
      if (null != exitCall)
      {
        exitCall.addBytesRead(firstBytesRead, secondBytesRead);
        readFirstTotal += firstBytesRead;
        readSecondTotal += secondBytesRead;
        readCount++;
        if (!AgentState.fallThrough) return;
      }

      // without a current exit call the stats are collected locally
      localReadFirst += firstBytesRead;
      localReadSecond += secondBytesRead;
      localReadCount++;
    }
  }

  /**
   * Routes the values the same way as socketBytesRead, into the write totals.
   */
  public void socketBytesWritten(long firstBytesWritten, long secondBytesWritten)
  {
    if (isSocketTrackingEnabled())
    {
      TransactionNode exitCall = getCurrentNode();
      if (null != exitCall)
      {
        exitCall.addBytesWritten(firstBytesWritten, secondBytesWritten);
        writeFirstTotal += firstBytesWritten;
        writeSecondTotal += secondBytesWritten;
        writeCount++;
        
        if (!AgentState.fallThrough) return;
      }

      // without a current exit call the stats are collected locally
      localWriteFirst += firstBytesWritten;
      localWriteSecond += secondBytesWritten;
      localWriteCount++;
    }
  }

  /**
   * Each of these getters adds the node-attributed and the local total. The first argument of
   * socketBytesRead or socketBytesWritten feeds the time getters and the second feeds the bytes
   * getters.
   */
  public int getReadCount()
  {
    return readCount + localReadCount;
  }

  public long getSocketReadTime()
  {
    return readFirstTotal + localReadFirst;
  }

  public long getSocketReadBytes()
  {
    return readSecondTotal + localReadSecond;
  }

  public int getWriteCount()
  {
    return writeCount + localWriteCount;
  }

  public long getSocketWriteTime()
  {
    return writeFirstTotal + localWriteFirst;
  }

  public long getSocketWriteBytes()
  {
    return writeSecondTotal + localWriteSecond;
  }

  /**
   * Returns the depth after the step, so a result of 1 marks the outermost read starting and 0
   * marks it ending; nothing stops the depth going negative.
   */
  public int startOfSocketRead()
  {
    return ++socketReadDepth;
  }

  public int endOfSocketRead()
  {
    return --socketReadDepth;
  }

  public int startOfSocketWrite()
  {
    return ++socketWriteDepth;
  }

  public int endOfSocketWrite()
  {
    return --socketWriteDepth;
  }

  public boolean hasSocketActivity()
  {
    // True once any read or write has been counted, whether attributed to a node or local.
    return readCount + localReadCount + writeCount + localWriteCount > 0;
  }

  // the outcome of the finished transaction as the business transaction's metrics take it (see TransactionProcessor)

  public boolean hasSocketMetrics()
  {
    return hasSocketActivity();
  }

  /**
   * Returns the int counts widened to long.
   */
  public long getSocketReadCount()
  {
    return getReadCount();
  }

  public long getSocketWriteCount()
  {
    return getWriteCount();
  }

  public int getErrorCount()
  {
    // Counts every error in the state, of any type.
    return hasErrors() ? state.getErrors().size() : 0;
  }

  public int getExceptionCount()
  {
    // Counts only errors whose type is ErrorType.THROWABLE. For example, a state holding two
    // throwable errors and one of another type gives 2 here and 3 from getErrorCount.
    int exceptions = 0;
    if (hasErrors())
    {
      for (ErrorInfo error : state.getErrors())
      {
        if (error.getErrorType() == ErrorType.THROWABLE)
          ++exceptions;
      }
    }
    return exceptions;
  }

  // HTTP error codes and redirects are counted by the HTTP error detection, not kept with the transaction

  public int getHttpErrorCount()
  {
    return 0;
  }

  public int getRedirectCount()
  {
    return 0;
  }

  /** A slow transaction violates the warning threshold of its SLA. */
  public int getSlaWarningCount()
  {
    // Only SLOW counts as a warning, while VERY_SLOW and STALL count as critical, so a transaction
    // adds at most 1, and to one of the two counts only.
    return (userExperience == RequestUserExperience.SLOW) ? 1 : 0;
  }

  /** A very slow or stalled transaction violates the critical threshold of its SLA. */
  public int getSlaCriticalCount()
  {
    return (userExperience == RequestUserExperience.VERY_SLOW || userExperience == RequestUserExperience.STALL) ? 1 : 0;
  }

  /**
   * Compares the stored reporter's isDetailed with the requested averaging flag. A reporter
   * created with isAverage true and now asked for false is reported, dropped and replaced. For
   * example, calls with (true, G, 10) and then (false, G, 20) leave G mapped to a fresh reporter
   * holding only the 20.
   */
  public void recordMetricGroup(boolean isAverage, boolean includeMax, MetricGroup metricGroup, long duration)
  {
    MetricsReporter metricsReporter = metricsReporters.get(metricGroup);

    if (null != metricsReporter)
    {
      // a reporter with a different averaging mode is flushed and replaced
      if (metricsReporter.isDetailed() != isAverage)
      {
        // Reporting before the replacement keeps the calls already recorded from being lost.
        metricsReporter.report();
        metricsReporter = null;
      }
    }

    if (null == metricsReporter)
    {
      metricsReporter = new MetricsReporter(metricGroup, isAverage);
      metricsReporters.put(metricGroup, metricsReporter);
    }

    metricsReporter.recordCall(duration, includeMax);
  }

  /**
   * Records straight into the given entry; only entries obtained from getExitCallStats sit in the
   * map that flushMetrics reports.
   */
  public void recordExitStats(boolean isAverage, ExitCallStatsEntry entry, long duration, boolean includeMax)
  {
    entry.recordCall(duration, includeMax);
  }

  /**
   * Keyed by component id. The first request for an id creates and stores an entry, and every
   * later request returns that same entry.
   */
  public ExitCallStatsEntry getExitCallStats(long componentId, boolean createIfMissing)
  {
    if (null == exitCallStats)
    {
      exitCallStats = new HashMap<Long, ExitCallStatsEntry>();
    }
    ExitCallStatsEntry entry = exitCallStats.get(componentId);

    if (null == entry)
    {
      entry = new ExitCallStatsEntry();
      exitCallStats.put(componentId, entry);
    }

    return entry;
  }

  public boolean isReportable()
  {
    return true;
  }

  public String toDebugString()
  {
    StringBuilder result = new StringBuilder(toString());
    // Appends the active and paused flags, then the snapshot and the construction-time stack trace
    // when each is present.
    String stateString = String.format(messages[9], Boolean.toString(active), Boolean
        .toString(paused));
    result.append(stateString);
    if (null != snapshot)
    {
      result.append(messages[8]).append(snapshot.toString());
    }
    if (null != stackTrace)
    {
      String stack = ThreadUtil.formatStackTrace(stackTrace);
      result.append(messages[7]).append(stack);
    }
    return result.toString();
  }

  /**
   * Reports the group reporters first and then the exit call entries. Nothing is cleared, so the
   * maps keep their reporters afterwards.
   */
  public void flushMetrics()
  {
    // flush the metric group reporters
    flushCollection(metricsReporters.values());
    // flush the exit call stats reporters
    if (null != exitCallStats)
    {
      flushCollection(exitCallStats.values());
    }

  }

  /**
   * Exit call entries are passed here too, which requires ExitCallStatsEntry to be a
   * MetricsReporter. When AgentState.fallThrough is set, only the first reporter of each
   * collection is reported.
   */
  private void flushCollection(Collection<? extends MetricsReporter> values)
  {
    boolean agentStateSetMC = AgentState.fallThrough;
    for (MetricsReporter metricsReporter : values)
    {
      metricsReporter.report();
      if (agentStateSetMC)
      {
        return;
      }
    }
  }

  public boolean isPendingSnapshot()
  {
    return pendingSnapshot;
  }

  public void setPendingSnapshot(boolean pendingSnapshot)
  {
    this.pendingSnapshot = pendingSnapshot;
  }

  public String getServletPath()
  {
    return servletPath;
  }

  public void setServletPath(String servletPath)
  {
    this.servletPath = servletPath;
  }

  public String getServletName()
  {
    return servletName;
  }

  public void setServletName(String servletName)
  {
    this.servletName = servletName;
  }

  /** The class and method in which a stored transaction was resumed on this thread (ContinuingTransactionInterceptor). */
  private String className;
  private String methodName;

  public void setClassName(String className)
  {
    this.className = className;
  }

  public void setMethodName(String methodName)
  {
    this.methodName = methodName;
  }

  @Override
  public void setReportEntries(List<ReportEntry> reportEntries)
  {
    delegate.setReportEntries(reportEntries);
  }

  @Override
  public List<ReportEntry> getReportEntries()
  {
    return delegate.getReportEntries();
  }

  public boolean isStopped()
  {
    return stopped;
  }

  public void setStopped(boolean stopped)
  {
    this.stopped = stopped;
  }

  /**
   * The context counts as finished once setCompletedFlag(true) has been called. Otherwise, an
   * in-flight context with segments is finished when its last segment's type name is not an open
   * state according to SegmentStates. A context that is not in flight is finished only through the
   * flag.
   */
  public boolean isFinished()
  {
    boolean result = completedFlag;
    if (!result && inFlight && segments.size() >= 1)
    {
      ExitPoint state = segments.get(segments.size() - 1);
      if (state != null && state.getType() != null)
      {
        String stateName = ExitPointNames.nullSafeToString(state.getType(), state.getType());
        result = !SegmentStates.isOpen(stateName);
      }
    }
    return result;
  }

  public boolean isSlowNetworkCall()
  {
    boolean result = false;
    // True only when the correlation info carries an end-to-end latency metric that reports itself
    // slow.
    if (correlationInfo != null)
    {
      EndToEndLatencyMetric e2e = correlationInfo.getEndToEndLatencyMetric();
      result = e2e != null && e2e.isSlow();
    }
    return result;
  }

  public void setCompletedFlag(boolean completedFlag)
  {
    this.completedFlag = completedFlag;
  }

  public String getRootTransactionName()
  {
    return this.rootTransactionName;
  }

  private AtomicCounter counter;

  /**
   * Reads whichever counter is current: the one created at construction, or one given to
   * setCounter.
   */
  public int getCounterValue()
  {
    return counter.get();
  }

  public void setCounter(AtomicCounter counter)
  {
    this.counter = counter;
  }

  public AtomicCounter getCounter()
  {
    return counter;
  }

  private boolean snapshotted;

  public boolean isSnapshotting()
  {
    return snapshotted;
  }

  public void setSnapshotted(boolean snapshotted)
  {
    this.snapshotted = snapshotted;
  }

  private TransactionProcessor processor;

  public TransactionProcessor getProcessor()
  {
    return processor;
  }

  public void setProcessor(TransactionProcessor processor)
  {
    this.processor = processor;
  }

  private String diagnosticSessionId;

  public String getDiagnosticSessionId()
  {
    return diagnosticSessionId;
  }

  public void setDiagnosticSessionId(String diagnosticSessionId)
  {
    this.diagnosticSessionId = diagnosticSessionId;
  }

  private String transactionId;

  public String getTransactionId()
  {
    return transactionId;
  }

  public void setTransactionId(String transactionId)
  {
    this.transactionId = transactionId;
  }

  private TransactionNode transactionNode;

  public TransactionNode getTransactionNode()
  {
    return transactionNode;
  }

  public void setTransactionNode(TransactionNode transactionNode)
  {
    this.transactionNode = transactionNode;
  }

  private String contextId;

  public String getContextId()
  {
    return contextId;
  }

  public void setContextId(String contextId)
  {
    this.contextId = contextId;
  }

  /**
   * Starts true, unlike most flags here.
   */
  private boolean running = true;

  public boolean isRunning()
  {
    return running;
  }

  public void setRunning(boolean running)
  {
    this.running = running;
  }

  private String capsId;

  public String getCapsId()
  {
    return capsId;
  }

  public void setCapsId(String capsId)
  {
    this.capsId = capsId;
  }

  private String startSequence;

  public String getStartSequence()
  {
    return startSequence;
  }

  public void setStartSequence(String startSequence)
  {
    this.startSequence = startSequence;
  }

  private boolean dbTransaction;

  public boolean isDbTransaction()
  {
    return dbTransaction;
  }

  public void setDbTransaction(boolean dbTransaction)
  {
    this.dbTransaction = dbTransaction;
  }

  private DiscoveryRule discoveryRule;

  public DiscoveryRule getDiscoveryRule()
  {
    return discoveryRule;
  }

  public void setDiscoveryRule(DiscoveryRule discoveryRule)
  {
    this.discoveryRule = discoveryRule;
  }

  // state that the interceptors, the correlator and the snapshot manager set on the transaction
  private boolean abandoned;

  /**
   * Read back through isIgnored.
   */
  public void setAbandoned(boolean abandoned)
  {
    this.abandoned = abandoned;
  }

  private boolean appAgentCall;

  public void setAppAgentCall(boolean appAgentCall)
  {
    this.appAgentCall = appAgentCall;
  }

  private boolean asyncEntry;

  public void setAsyncEntry(boolean asyncEntry)
  {
    this.asyncEntry = asyncEntry;
  }

  private boolean blockedEntryPoint;

  public void setBlockedEntryPoint(boolean blockedEntryPoint)
  {
    this.blockedEntryPoint = blockedEntryPoint;
  }

  private boolean collectCpu;

  /**
   * Thread CPU time in nanoseconds at the moment collection was switched on; -1 means there is no
   * baseline.
   */
  private long cpuStartNanos = -1;

  /**
   * Switching on takes a new baseline each time, so a second call restarts the measurement;
   * switching off drops the baseline.
   */
  public void setCollectCpu(boolean collectCpu)
  {
    this.collectCpu = collectCpu;
    this.cpuStartNanos = collectCpu ? threadCpuNanos() : -1;
  }

  /**
   * @return the CPU time in milliseconds that the transaction's thread used since CPU collection was
   *         switched on for it (as its snapshot began); 0 while it is off or where the JVM doesn't measure it
   */
  public long getCpuTime()
  {
    // For example, a baseline of 2,000,000,000 ns and a reading of 2,450,000,000 ns give 450 ms.
    // When collection is off, both values are -1 and the result is 0. A later reading of -1, which
    // the MX bean gives for a thread that has ended, falls below the baseline and also gives 0.
    final long now = (collectCpu && cpuStartNanos >= 0) ? threadCpuNanos() : -1;
    return (now < cpuStartNanos) ? 0 : (now - cpuStartNanos) / 1000000L;
  }

  /**
   * Measures the context's thread from getThread, which may differ from the calling thread;
   * returns -1 when there is no thread or the JVM doesn't support thread CPU time.
   */
  private long threadCpuNanos()
  {
    final ThreadMXBean threads = ManagementFactory.getThreadMXBean();
    final Thread thread = getThread();
    return (null != thread && threads.isThreadCpuTimeSupported()) ? threads.getThreadCpuTime(thread.getId()) : -1;
  }

  /**
   * Read back through isSnapshotEnabled.
   */
  private boolean collectSnapshot;

  public void setCollectSnapshot(boolean collectSnapshot)
  {
    this.collectSnapshot = collectSnapshot;
  }

  private boolean detailSnapshot;

  public void setDetailSnapshot(boolean detailSnapshot)
  {
    this.detailSnapshot = detailSnapshot;
  }

  /**
   * Read back through isHotspotCollectionForced.
   */
  private boolean diagnosticSession;

  public void setDiagnosticSession(boolean diagnosticSession)
  {
    this.diagnosticSession = diagnosticSession;
  }

  /**
   * Read back through isEntryPoint.
   */
  private boolean enteredLocally;

  public void setEnteredLocally(boolean enteredLocally)
  {
    this.enteredLocally = enteredLocally;
  }

  private boolean errorOccurred;

  public void setErrorOccurred(boolean errorOccurred)
  {
    this.errorOccurred = errorOccurred;
  }

  /**
   * Read back through isSegmentInherited.
   */
  private boolean followsSegment;

  public void setFollowsSegment(boolean followsSegment)
  {
    this.followsSegment = followsSegment;
  }

  private boolean inNamingCall;

  public void setInNamingCall(boolean inNamingCall)
  {
    this.inNamingCall = inNamingCall;
  }

  private boolean interceptorActive;

  public void setInterceptorActive(boolean interceptorActive)
  {
    this.interceptorActive = interceptorActive;
  }

  private boolean internal;

  public void setInternal(boolean internal)
  {
    this.internal = internal;
  }

  private boolean latencyTracked;

  public void setLatencyTracked(boolean latencyTracked)
  {
    this.latencyTracked = latencyTracked;
  }

  /**
   * Read back through isSlow and isInflightSlowSession.
   */
  private boolean slow;

  public void setSlow(boolean slow)
  {
    this.slow = slow;
  }

  private boolean suspended;

  public void setSuspended(boolean suspended)
  {
    this.suspended = suspended;
  }

  /**
   * Read back through getStallDetails.
   */
  private String slowReason;

  public void setSlowReason(String slowReason)
  {
    this.slowReason = slowReason;
  }

  /**
   * isMarkedForCorrelation checks only whether this is non-null.
   */
  private String correlationId;

  public void setCorrelationId(String correlationId)
  {
    this.correlationId = correlationId;
  }

  private String detail;

  public void setDetail(String detail)
  {
    this.detail = detail;
  }

  private String webServiceName;

  public void setWebServiceName(String webServiceName)
  {
    this.webServiceName = webServiceName;
  }

  private String groupName;

  public void setGroupName(String groupName)
  {
    this.groupName = groupName;
  }

  private String level;

  public void setLevel(String level)
  {
    this.level = level;
  }

  /**
   * Read back through getSequenceNumber.
   */
  private long sequence;

  public void setSequence(long sequence)
  {
    this.sequence = sequence;
  }

  private long serviceEndpointId;

  public void setServiceEndpointId(long serviceEndpointId)
  {
    this.serviceEndpointId = serviceEndpointId;
  }

  private int contentLength;

  public void setContentLength(int contentLength)
  {
    this.contentLength = contentLength;
  }

  private String propertyString;

  /**
   * Stored raw; getRequestAttributes parses it when asked.
   */
  public void setProperties(String properties)
  {
    this.propertyString = properties;
  }

  private boolean async;

  public boolean isAsync()
  {
    return async;
  }

  public void setAsync(boolean async)
  {
    this.async = async;
  }

  private boolean transientFlag;

  public boolean isTransient()
  {
    return transientFlag;
  }

  public void setTransient(boolean transientFlag)
  {
    this.transientFlag = transientFlag;
  }

  public boolean hasDiagSessionId()
  {
    return null != diagnosticSessionId;
  }

  public String getUniqueId()
  {
    return String.valueOf(uid);
  }

  /**
   * An error is reported with this transaction unless the transaction holds it already.
   */
  public boolean shouldReport(ErrorInfo errorInfo)
  {
    // With no state, every error is reported.
    return null == state || !state.contains(errorInfo);
  }

  // state the snapshot manager, the correlator and the metrics read back from what the setters above recorded
  private String requestGuid;

  public String getRequestGuid()
  {
    return requestGuid;
  }

  public void setRequestGuid(String requestGuid)
  {
    this.requestGuid = requestGuid;
  }

  private boolean continuation;

  /** A continuation carries on a transaction that began on another thread or in another process. */
  public boolean isContinuation()
  {
    return continuation;
  }

  public void setContinuation(boolean continuation)
  {
    this.continuation = continuation;
  }

  private boolean sampled;

  public boolean isSampled()
  {
    return sampled;
  }

  public void setSampled(boolean sampled)
  {
    this.sampled = sampled;
  }

  public boolean isSuspended()
  {
    return suspended;
  }

  public boolean isSlow()
  {
    return slow;
  }

  public boolean hasSnapshot()
  {
    return null != snapshot;
  }

  /** Why the transaction is slow or stalled, as setSlowReason gave it. */
  public String getStallDetails()
  {
    return slowReason;
  }

  public long getSequenceNumber()
  {
    return sequence;
  }

  /** The exit points that upstream tiers passed on with the correlation (see setExitCalls). */
  public boolean hasUpstreamExitPoints()
  {
    // Treats a null segment list the same as an empty one.
    return null != segments && !segments.isEmpty();
  }

  /** A snapshot continues here when the upstream tier that called this one takes a snapshot. */
  public boolean isContinuingSnapshot()
  {
    return null != correlationInfo && correlationInfo.isSnapshotEnabled();
  }

  public boolean isSegmented()
  {
    return null != correlationInfo && correlationInfo.isSegmented();
  }

  public boolean isSegmentInherited()
  {
    return followsSegment;
  }

  public boolean isEntryPoint()
  {
    return enteredLocally;
  }

  public boolean isSnapshotEnabled()
  {
    return collectSnapshot;
  }

  /** A diagnostic session collects hotspots whatever the hotspot monitor decides. */
  public boolean isHotspotCollectionForced()
  {
    return diagnosticSession;
  }

  /** An abandoned transaction is left out of the metrics. */
  public boolean isIgnored()
  {
    return abandoned;
  }

  /**
   * Needs both the slow flag and the in-flight flag.
   */
  public boolean isInflightSlowSession()
  {
    return slow && inFlight;
  }

  public boolean isMarkedForCorrelation()
  {
    return null != correlationId;
  }

  private List<RequestSegmentHandler> cachedHandlers;

  public List<RequestSegmentHandler> getCachedHandlers()
  {
    return cachedHandlers;
  }

  public void setCachedHandlers(List<RequestSegmentHandler> cachedHandlers)
  {
    this.cachedHandlers = cachedHandlers;
  }

  /**
   * Created with the context and never replaced, so getAsyncState always returns the same object.
   */
  private final AsyncState asyncState = new AsyncState();

  public AsyncState getAsyncState()
  {
    return asyncState;
  }

  private long requestId;

  public void setRequestId(long requestId)
  {
    this.requestId = requestId;
  }

  public String getDetail()
  {
    return detail;
  }

  public String getConfiguredValue()
  {
    final com.fenvetra.ee.controller.api.dto.AsyncTransactionConfig config =
        (null != correlationInfo) ? correlationInfo.getAsyncConfig() : null;
    // Returns null when there is no correlation info or it carries no async config.
    return (null != config) ? String.valueOf(config.getId()) : null;
  }

  public boolean hasAsyncEnd()
  {
    return null != asyncState.getEndToEndLatencyMetric();
  }

  /**
   * Looks only at the last upstream segment: true when its type is JMS and it is not async.
   */
  public boolean isJmsSyncCall()
  {
    final ExitPoint entry = hasUpstreamExitPoints() ? segments.get(segments.size() - 1) : null;
    return null != entry && entry.getType() == com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType.JMS
        && !entry.isAsync();
  }

  /**
   * getCallStack hands out this list itself, so callers change it directly.
   */
  private final List<String> callStack = new ArrayList<String>();

  public List<String> getCallStack()
  {
    return callStack;
  }

  public Map<String, String> getRequestAttributes()
  {
    // Parsed from the raw string on every call; null until setProperties has been given a non-null
    // value.
    return (null != propertyString) ? new PropertyMap(propertyString).getMap() : null;
  }

  public boolean isCrossApp()
  {
    // Uses the agent context's current context, which may be a different object from this one.
    final com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext context = agentContext.getCurrentContext();
    return null != context && null != context.getCrossAppBreadCrumb();
  }

  private Map<String, Object> data;

  /**
   * The first call copies getProperties into a new HashMap, and later calls return that same map.
   * Entries put into it therefore stay, while later changes to the properties don't reach it.
   */
  public Map<String, Object> getData()
  {
    if (null == data)
      data = new HashMap<String, Object>(getProperties());
    return data;
  }

  private boolean forked;

  public void markForked()
  {
    this.forked = true;
  }

  /** The exit call begun in this context was marked invalid: its node is no longer this context's node. */
  public void onExitCallInvalidated()
  {
    setTransactionNode(null);
  }

  // decoding of the XOR-obfuscated string constants
  private static char[] toXorChars(String input)
  {
    char[] chars = input.toCharArray();
    if (chars.length < 2)
    {
      chars[0] = (char) (((int) chars[0]) ^ 22);
    }

    return chars;
  }

  private static String decodeString(char[] chars)
  {
    int L = chars.length;
    for (int i = 0; i < L; ++i)
      chars[i] ^= (char) ((i % 5 == 0) ? 113 // q
          : ((i % 5 == 1) ? 55 // 7
              : ((i % 5 == 2) ? 105 // i
                  : ((i % 5 == 3) ? 69 // E
                      : 22))));
    return new String(chars).intern();
  }

  private static final String[] messages = new String[] { decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")) };
}
