/*
 * Tracks business transactions of this agent through several bounded maps and moves them between
 * lifecycle stages. New entry points first go to the pending, discovered or custom-match maps. A
 * periodic report, driven by the scheduled ReportTask through reset and doReport, sends the
 * pending and custom-match entries to the controller through the configuration channel. The
 * response is then applied: exclusions and disablements become suppression lists, and returned ids
 * move pending entries into the id and name maps and custom-match entries into the config-key map.
 * Stored BTConfiguration values are copied onto transactions when they are created or registered,
 * and updateConfiguration pushes them onto transactions already in the config-key and backend
 * maps. The report timer switches between a fast and a slow period, depending on whether the
 * controller keeps returning business transactions.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.ProxyRequestHandler;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorStats;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallNodeManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallRegistry2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.TransactionMetricsCache;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.agent.debug.AgentDebugEventSender;
import com.fenvetra.ee.agent.debug.events.AgentDebugTransactionEvent;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BackendIdentity;
import com.fenvetra.protocol.agent.util.BoundedCache;
import com.fenvetra.protocol.agent.util.BoundedCollections;
import com.fenvetra.ee.controller.api.dto.StallConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BTRequestThresholds;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.DiscoveryNamingConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchCriteria;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.SLA;
import com.fenvetra.ee.rest.controller.request.BTConfiguration;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.collections.bounded.BoundExceededException;
import com.fenvetra.ee.util.collections.bounded.BoundedCollection;
import com.fenvetra.ee.util.collections.bounded.BoundsPolicy;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.MutableFlag;
import com.fenvetra.ee.util.javaspecific.CacheIterator;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.BoundedCounter;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Business transaction manager which tracks transactions by entry point and
 * reports the pending ones to the controller to obtain their ids and configuration.
 */
public class DefaultBusinessTransactionManager
        extends BusinessTransactionManager
        implements Observer {
    /**
     * Default report period outside slow mode, in seconds; it is the initial value of
     * fastIntervalSeconds and the period the constructor schedules with.
     */
    public static final int DEFAULT_FAST_INTERVAL_SECONDS = 10;
    /**
     * Default report period in slow mode, in seconds; doReport switches to this period after
     * responses that contain no business transactions.
     */
    public static final int DEFAULT_SLOW_INTERVAL_SECONDS = 300;

    private static final Logger LOG = Logger.getLogger(fromXorChars(toXorChars("")));
    /**
     * Passed to the TransactionConfigFetcher together with LOG, so the fetcher logs through the
     * same logger.
     */
    private static final ActivityLogger logAdapter = new FrameCollectionContext(LOG);


    /**
     * Number of consecutive responses without business transactions that doReport tolerates while
     * the response still carries exclusions, before it moves to the slow period.
     */
    private static final int EMPTY_REPORT_LIMIT = 10;

    /**
     * Used by doReport to check that the agent is initialized and enabled; it is also handed to
     * the TransactionConfigFetcher that performs the actual request.
     */
    private final IConfigurationChannel configurationChannel;

    // cache of transactions by entry point name
    private final BoundedMap<EntryPointDefinition, MonitoredTransaction> pendingByName;
    // transactions scoped by the discovered transaction
    private final BoundedMap<EntryPointDefinition, MonitoredTransaction> discoveredByName;
    // registered transactions by entry point
    private final BoundedMap<EntryPointDefinition, MonitoredTransaction> transactionsByName;
    // registered transactions by transaction id
    private final BoundedMap<Long, MonitoredTransaction> transactionsById;
    // cache of excluded names
    private final BoundedMap<EntryPointDefinition, String> excludedNames;
    // cache of disabled names
    private final BoundedMap<EntryPointDefinition, String> disabledNames;
    // custom match transactions by entry point and exit points
    private final BoundedMap<EntryPointDefinition, MonitoredTransaction> customMatchByName;
    // Event sequences and transactions
    private final BoundedMap<ConfigKey, MonitoredTransaction> transactionsByKey;
    // entry point name to id mapping
    private volatile BoundedMap<EntryPointDefinition, BackendIdentity> transactionIds;
    // transaction id to config
    private final BoundedMap<Long, BTConfiguration> configurationsById;

    /**
     * Supplies the transaction limit, the metrics cache used for suppressed or over-limit entry
     * points, and the size-change notifications received in update.
     */
    private final AgentContext configProvider;
    /**
     * Handle of the currently scheduled ReportTask; setThreshold, setLimit and doReport cancel it
     * and replace it whenever the period changes.
     */
    private ScheduledTask reportTimer;
    /**
     * Receives the names of pending transactions that the controller registered in a report cycle.
     */
    private final TransactionMonitorStats reporter;
    private ExitCallRegistry2 exitCallRegistry;
    private ExitCallNodeManager exitCallTracker;
    /**
     * Every transaction that got an id, whether through the name and id maps or through the
     * config-key map; it is bounded at 2500 entries and exposed live by getTransactions.
     */
    private final Collection<MonitoredTransaction> allTransactions;
    /**
     * True while the timer runs at slowIntervalSeconds; it is volatile because setThreshold and
     * setLimit read it from threads other than the report thread.
     */
    private volatile boolean inSlowMode;

    /**
     * Log and event text fragments, looked up by index everywhere in the class; the index tells
     * which message is meant, so reordering the array changes every message.
     */
    private static final String[] logMessages = {
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars(""))
    };

    /**
     * Cleared through setEnabled; while false, doReport returns before collecting anything.
     */
    private boolean reportingEnabled = true;
    /**
     * Counts responses without business transactions; it is reset to zero only when a later
     * response carries transactions and slow mode ends.
     */
    private int emptyReportCount = 0;
    /**
     * Current fast and slow periods; they are volatile because setThreshold and setLimit may write
     * them while doReport reads them on the timer thread.
     */
    private volatile int fastIntervalSeconds = DEFAULT_FAST_INTERVAL_SECONDS;
    private volatile int slowIntervalSeconds = DEFAULT_SLOW_INTERVAL_SECONDS;
    /**
     * Performs the controller request in doReport and returns the response that is applied to the
     * maps.
     */
    private final TransactionConfigFetcher snapshotBuilder;
    /**
     * Transactions created by id alone in removeTransactionById; findTransaction and
     * getActiveTransactions read from here, and applyConfiguration updates its entries.
     */
    private final BoundedMap<Long, MonitoredTransaction> backendTransactionsById;

    /**
     * Config ids queued through purgeOlderThan, mapped to whether they have been requested: false
     * means still to request, and doReport sets the flag to true once a response arrives.
     */
    private final BoundedMap<Long, MutableFlag> configRequestedFlags;

    /**
     * Delegates with a null context, so the transaction monitor from TransactionMonitorService4
     * becomes the config provider.
     */
    @SuppressWarnings("unchecked")
    public DefaultBusinessTransactionManager(IConfigurationChannel configurationChannel,
                                             TransactionMonitorStats tmInfo,
                                             Scheduler threadPool,
                                             ExitCallRegistry2 exitCallRegistry) {
        this(configurationChannel, tmInfo, threadPool, exitCallRegistry, null);
    }


    /**
     * Schedules the first report at the fast period (10 seconds for the initial delay and for the
     * period), then builds the bounded maps. configProvider has to be assigned before the maps,
     * because getTransactionLimit reads it to size the pending, discovered, name and id maps. The
     * custom-match map alone uses EXCEPTION_IF_BOUND_EXCEEDED, and the create-from-events methods
     * depend on that. The instance registers as an observer at the end, after all fields are set.
     */
    @SuppressWarnings("unchecked")
    public DefaultBusinessTransactionManager(IConfigurationChannel configurationChannel,
                                             TransactionMonitorStats tmInfo,
                                             Scheduler threadPool,
                                             ExitCallRegistry2 exitCallRegistry,
                                             AgentContext context) {
        super();
        boolean b = AgentState.controlFlag != 0;
        this.configurationChannel = configurationChannel;
        this.reporter = tmInfo;
        this.reportTimer = threadPool.scheduleAtFixedRate(new ReportTask(this, LOG), fastIntervalSeconds, fastIntervalSeconds, AgentTimeUnit.SECONDS);
        this.exitCallTracker = new ExitCallNodeManager(exitCallRegistry);
        this.snapshotBuilder = new TransactionConfigFetcher(exitCallTracker, configurationChannel, LOG, logAdapter);
        this.exitCallRegistry = exitCallRegistry;
        this.configProvider = context == null ? TransactionMonitorService4.getTransactionMonitor() : context;
        this.pendingByName = new BoundedCache<EntryPointDefinition, MonitoredTransaction>(getTransactionLimit(), logMessages[9], logMessages[16], context);
        this.discoveredByName = new BoundedCache<EntryPointDefinition, MonitoredTransaction>(getTransactionLimit(), logMessages[9], logMessages[25], context);
        this.transactionsByName = new BoundedCache<EntryPointDefinition, MonitoredTransaction>(getTransactionLimit(), logMessages[9], logMessages[15], context);
        this.transactionsById = new BoundedCache<Long, MonitoredTransaction>(getTransactionLimit(), logMessages[9], logMessages[17], context);
        this.excludedNames = new BoundedCache<EntryPointDefinition, String>(2000, logMessages[9], logMessages[22], context);
        this.disabledNames = new BoundedCache<EntryPointDefinition, String>(1000, logMessages[9], logMessages[21], context);
        this.customMatchByName = new BoundedCache<EntryPointDefinition, MonitoredTransaction>(500, BoundsPolicy.EXCEPTION_IF_BOUND_EXCEEDED, logMessages[9], logMessages[20], context);
        this.transactionsByKey = new BoundedCache<ConfigKey, MonitoredTransaction>(2000, logMessages[9], logMessages[23], context);
        this.transactionIds = newTransactionIdMap(context);
        this.configurationsById = new BoundedCache<Long, BTConfiguration>(500, logMessages[9], logMessages[24], context);
        this.allTransactions = BoundedCollections.newCollection(2500, logMessages[9], logMessages[18], context);
        this.backendTransactionsById = new BoundedCache<Long, MonitoredTransaction>(500, logMessages[9], logMessages[26], context);

        this.configRequestedFlags = new BoundedCache<Long, MutableFlag>(500, logMessages[9], logMessages[19], context);
        registerWithConfigProvider();
        if (AgentState.counter != 0) {AgentState.controlFlag = b ? 0 : 1;
        }
    }

    /**
     * The id map is built in one place because updateTransactions replaces the whole map with a
     * new instance of the same bound (500) each time.
     */
    private BoundedCache<EntryPointDefinition, BackendIdentity> newTransactionIdMap(AgentContext context) {
        return new BoundedCache<EntryPointDefinition, BackendIdentity>(500, logMessages[9], logMessages[8], context);
    }

    /**
     * Subscribes this instance to configProvider, so that size notifications reach update; it is
     * protected, so a subclass can change or suppress the subscription.
     */
    protected void registerWithConfigProvider() {
        this.configProvider.addObserver(this);
    }

    /**
     * Sets the reporting interval in seconds used outside of slow mode.
     */
    @Override
    public void setThreshold(int intervalSeconds) {
        // The new period takes effect at once only outside slow mode; in slow mode it is just
        // stored and used when doReport leaves slow mode. The old task is cancelled with false
        // before a new one is scheduled, so only one timer stays active.
        this.fastIntervalSeconds = intervalSeconds;
        if (!inSlowMode && (reportTimer != null)) {
            reportTimer.cancel(false);
            reportTimer = AgentConfiguration.getScheduler()
                    .scheduleAtFixedRate(new ReportTask(this, LOG), intervalSeconds, intervalSeconds, AgentTimeUnit.SECONDS);
            LOG.info(logMessages[50] + intervalSeconds + logMessages[49]);
        }
    }

    /**
     * Sets the reporting interval in seconds used in slow mode.
     */
    @Override
    public void setLimit(int intervalSeconds) {
        // Symmetric to setThreshold: the timer is replaced only while in slow mode; otherwise the
        // value waits until doReport next switches to slow mode.
        this.slowIntervalSeconds = intervalSeconds;
        if (inSlowMode && (reportTimer != null)) {
            reportTimer.cancel(false);
            reportTimer = AgentConfiguration.getScheduler()
                    .scheduleAtFixedRate(new ReportTask(this, LOG), intervalSeconds, intervalSeconds, AgentTimeUnit.SECONDS);
            LOG.info(logMessages[51] + intervalSeconds + logMessages[49]);
        }
    }

    /**
     * The flag goes straight to cancel, and the scheduler is purged of cancelled tasks. Nothing
     * here schedules a replacement, so reports stop until setThreshold, setLimit or a mode switch
     * in doReport schedules a new task.
     */
    public void setTimerPaused(boolean paused) {
        reportTimer.cancel(paused);
        AgentConfiguration.getScheduler().purge();
    }


    /**
     * Drops every tracked transaction, id mapping, stored configuration, suppression entry and
     * queued config request, and resets the exit call registry. Afterwards every entry point
     * starts again as pending.
     */
    @Override
    public void startMonitoring() {
        transactionsByName.clear();
        backendTransactionsById.clear();
        transactionsById.clear();
        transactionsByKey.clear();
        pendingByName.clear();
        discoveredByName.clear();
        customMatchByName.clear();
        configurationsById.clear();
        exitCallRegistry.reset();
        transactionIds.clear();
        backendTransactionsById.clear();
        allTransactions.clear();
        excludedNames.clear();
        disabledNames.clear();
        configRequestedFlags.clear();
    }

    @Override
    public void stopMonitoring() {
    }


    /**
     * Returns the current id map instance; updateTransactions later assigns a new map to the
     * field, so a caller that keeps this reference keeps reading the old mappings.
     */
    @Override
    public BoundedMap<EntryPointDefinition, BackendIdentity> getMatchRules() {
        return transactionIds;
    }

    @Override
    public Collection<MonitoredTransaction> getTransactions() {
        return allTransactions;
    }

    @Override
    public BoundedMap<ConfigKey, MonitoredTransaction> getTransactionsByKey() {
        return transactionsByKey;
    }

    @Override
    public BoundedMap<Long, MonitoredTransaction> getTransactionsById() {
        return transactionsById;
    }

    /**
     * Returns a copy of the backend map values, so iterating it does not see later additions.
     */
    @Override
    public Collection<MonitoredTransaction> getActiveTransactions() {
        return CollectionUtils.copyValues(backendTransactionsById);
    }

    /**
     * Returns the registered transaction for the name and type when one exists. Otherwise it tries
     * createMatchedTransaction, but only if the monitor allows unlimited transactions or the count
     * of registered-by-id plus pending entries is under the limit. Example: with a limit of 200,
     * 150 ids and 50 pending give 200, so nothing is created and null is returned.
     * createMatchedTransaction itself returns null when the controller has no id for the entry
     * point.
     */
    @Override
    public MonitoredTransaction createTransaction(String name,
                                                  TransactionEntryPointType type,
                                                  DiscoveryNamingConfig matchConfig) {

        final EntryPointDefinition entryPoint = new EntryPointDefinition(name, type, TransactionMonitorService4.getComponentId());
        MonitoredTransaction transaction = transactionsByName.get(entryPoint);
        if (LOG.isDebugEnabled()) {
            LOG.debug(logMessages[62] + transaction + logMessages[56] + name + " " + type);
        }
        final int collected = getPendingCount() + getActiveCount();
        final boolean isEe = TransactionMonitorService4.getTransactionMonitor().hasUnlimitedTransactions();
        if (transaction == null && (isEe || collected < getTransactionLimit())) {
            transaction = createMatchedTransaction(name, type, matchConfig, entryPoint);
        }
        return transaction;
    }

    /**
     * Looks first in the id map received from the controller, then in the registered transactions
     * by name; returns null when neither knows the entry point.
     */
    @Override
    public Long findTransactionId(String name, TransactionEntryPointType type) {
        EntryPointDefinition entryPoint = new EntryPointDefinition(name, type, TransactionMonitorService4.getComponentId());
        BackendIdentity backendIdentity = transactionIds.get(entryPoint);
        if (backendIdentity != null) {
            return backendIdentity.getId();
        } else {
            MonitoredTransaction txn = transactionsByName.get(entryPoint);
            if (null != txn) {
                return txn.getId();
            }
            return null;
        }
    }

    /**
     * Creates a registered transaction only when the controller already assigned an id to this
     * entry point through updateTransactions; otherwise the result is null, or the one already in
     * the name map. The work happens under the lock of transactionsByName, the same lock
     * removeTransaction uses.
     */
    @Override
    public MonitoredTransaction createMatchedTransaction(final String name,
                                                         final TransactionEntryPointType type,
                                                         final DiscoveryNamingConfig matchConfig,
                                                         EntryPointDefinition entryPoint) {
        MonitoredTransaction transaction = null;
        if (entryPoint == null)
            entryPoint = new EntryPointDefinition(name, type, TransactionMonitorService4.getComponentId());
        synchronized (transactionsByName) {
            BackendIdentity backendIdentity = transactionIds.get(entryPoint);
            // The entry point is registered with the entry point registry whenever an id is known,
            // even if a transaction for it already exists.
            if (backendIdentity != null) {
                LOG.info(logMessages[55] + backendIdentity + logMessages[56] + name + " " + type);
                TransactionMonitorService4.getTransactionMonitor().getEntryPointRegistry().register(name, type, false);
                transaction = transactionsByName.get(entryPoint);
                if (transaction == null) {
                    if (AgentDebugEventSender.hasTransactionEventListeners) {
                        AgentDebugEventSender.getInstance()
                                .onEvent(new AgentDebugTransactionEvent(logMessages[4], name, type, false, backendIdentity.getId().longValue()));
                    }
                    final MatchCriteria rule = new MatchCriteria();
                    rule.setNamingConfig(matchConfig);
                    transaction = new MonitoredTransaction(TransactionMonitorService4.getComponentId(),
                            type, name, rule,
                            ProxyRequestHandler.getDelegate().createMetrics(TransactionMonitorService4.getTransactionMonitor().getMetricsService()),
                            TransactionMonitorService4.getInstance().getTransactionTracker());
                    // The controller id serves as the sequence id and as the metrics transaction
                    // id; any configuration stored earlier for that id is copied on, so a
                    // transaction created after its configuration arrived still gets its SLA,
                    // thresholds and config ids.
                    transaction.setSequenceId(backendIdentity.getId().longValue());
                    transaction.getMetrics().setTransactionId(backendIdentity.getId().longValue());
                    // Apply any config
                    BTConfiguration btConfig = configurationsById.get(backendIdentity.getId());
                    if (LOG.isDebugEnabled()) {
                        LOG.debug(logMessages[53] + btConfig);
                    }
                    if (btConfig != null) {
                        transaction.getMetrics().setSla(btConfig.getSla());
                        transaction.getMetrics().setThresholds(btConfig.getRequestThresholds());
                        transaction.getMetrics().setStallConfiguration(btConfig.getRequestThresholds().getStallConfig());
                        transaction.setDataGathererConfigIds(btConfig.getDataGathererIds());
                        transaction.setAsyncConfigIds(btConfig.getAsyncTransactionConfigIds());
                    }

                    // putIfAbsent into both maps means that, when another entry point already
                    // holds this id, the existing transaction wins, and the name is mapped to that
                    // shared object.
                    MonitoredTransaction orig = this.transactionsById.putIfAbsent(backendIdentity.getId(), transaction);
                    if (orig != null) {
                        transaction = orig;
                    }
                    orig = this.transactionsByName.putIfAbsent(entryPoint, transaction);
                    if (orig != null) {
                        transaction = orig;
                    }
                    this.allTransactions.add(transaction);
                    ProxyRequestHandler.getDelegate().onTransactionsChanged();
                }
            }
            if (LOG.isDebugEnabled()) {
                LOG.debug(logMessages[54] + transaction + logMessages[56] + name + " " + type);
            }
        }
        return transaction;
    }

    /**
     * Pure lookup by id and exit points; nothing is created here, unlike registerEvents.
     */
    @Override
    public MonitoredTransaction registerTransaction(long id, List<ExitPoint> exitPoints) {
        return transactionsByKey.get(new ConfigKey(id, exitPoints));
    }

    /**
     * Removes the registered transaction and its id mapping, and resets its metrics, under the
     * same lock that createMatchedTransaction holds.
     */
    @Override
    public void removeTransaction(String name, TransactionEntryPointType pointType) {
        final EntryPointDefinition entryPoint = new EntryPointDefinition(name, pointType, TransactionMonitorService4.getComponentId());

        // get the current Transaction
        MonitoredTransaction transaction = transactionsByName.get(entryPoint);

        // The lookup happens before the lock, so a transaction added by another thread in between
        // is not removed from the id map or the collection; the id mapping is removed in either
        // case. Afterwards every exclusion is cleared, so excluded entry points stop being
        // suppressed until the next report response lists them again.
        synchronized (transactionsByName) {
            if (transaction != null) {
                LOG.info(logMessages[5] + entryPoint + "");
                // Remove tracking
                this.transactionsByName.remove(entryPoint);
                this.transactionsById.remove(transaction.getId());
                this.allTransactions.remove(transaction);

                transaction.getMetrics().reset();
            }

            // Remove any other tracking data by name
            this.transactionIds.remove(entryPoint);

        }
        // Clear the excluded names
        this.excludedNames.clear();
    }

    /**
     * Creates or returns a pending, non-scoped transaction; scoped ones go to the discovered map.
     */
    @Override
    public MonitoredTransaction createTransactionWithMetrics(final String name,
                                                             final DiscoveryNamingConfig dc,
                                                             final TransactionEntryPointType type,
                                                             final BusinessTransactionType btType,
                                                             final TransactionMetricsCache transactionMetrics,
                                                             final long configId) {
        return getOrCreateTransactionForName(false, name, dc, type, btType, transactionMetrics, configId);
    }

    /**
     * Create a special transaction that is scoped by the current discovery point transaction
     */
    @Override
    public MonitoredTransaction createScopedTransaction(final String name,
                                                        final DiscoveryNamingConfig dc,
                                                        final TransactionEntryPointType type,
                                                        final BusinessTransactionType btType,
                                                        final TransactionMetricsCache transactionMetrics,
                                                        final long configId) {

        return getOrCreateTransactionForName(true, name, dc, type, btType, transactionMetrics, configId);
    }

    /**
     * Gets or creates the transaction for the given parameters. Returns null when the name is empty
     * and the transaction from the metrics cache when the entry point is suppressed.
     */
    private MonitoredTransaction getOrCreateTransactionForName(final boolean isDiscoveredTxn,
                                                               final String name,
                                                               final DiscoveryNamingConfig dc,
                                                               final TransactionEntryPointType type,
                                                               final BusinessTransactionType btType,
                                                               final TransactionMetricsCache transactionMetrics,
                                                               final long configId) {
        // An empty name gives null; the debug log attaches a new Exception only to capture the
        // caller's stack.
        if (StringUtils.isEmpty(name)) {
            if (LOG.isDebugEnabled()) {
                LOG.debug(logMessages[1] + dc + logMessages[0] + type,
                        new Exception());
            }
            return null;
        }
        final MatchCriteria rule = new MatchCriteria();
        rule.setNamingConfig(dc);
        // The third part of the key is the caller's configId, not the component id that
        // createTransaction and findTransactionId use, so these entries live in a separate key
        // space.
        EntryPointDefinition entryPoint = new EntryPointDefinition(name, type, configId);

        // check to see if the transaction is suppressed
        if (isSuppressed(entryPoint)) {
            // Suppressed entry points are not tracked here; the caller receives whatever the
            // metrics cache resolves for the name and business transaction type.
            return transactionMetrics.resolveEntryPoint(name, btType, isDiscoveredTxn);
        }

        return createOrGetTransaction(isDiscoveredTxn, entryPoint, rule, type, name, configId);
    }

    /**
     * Stores in discoveredByName for scoped transactions and in pendingByName otherwise. The map
     * is checked once without the lock and is not checked again inside it, so when two threads
     * race, the later put replaces the earlier object in the map.
     */
    private MonitoredTransaction createOrGetTransaction(boolean isDiscoveredTxn, EntryPointDefinition entryPoint, MatchCriteria rule, TransactionEntryPointType type, String name, long configId) {
        BoundedMap<EntryPointDefinition, MonitoredTransaction> boundedMap = (isDiscoveredTxn ? discoveredByName : pendingByName);
        MonitoredTransaction transaction = boundedMap.get(entryPoint);
        if (transaction == null) {
            synchronized (boundedMap) {
                transaction =
                        new MonitoredTransaction(configId, type, name, rule,
                                ProxyRequestHandler.getDelegate().createMetrics(TransactionMonitorService4.getTransactionMonitor().getMetricsService()),
                                TransactionMonitorService4.getInstance().getTransactionTracker());
                boundedMap.put(entryPoint, transaction);
                if (AgentDebugEventSender.hasTransactionEventListeners) {
                    AgentDebugEventSender.getInstance().onEvent(new AgentDebugTransactionEvent(logMessages[4],
                            name, type, false));
                }
            }
        }
        return transaction;
    }

    /**
     * Promotes a scoped transaction from the discovered map to the pending map, so the next
     * doReport includes it.
     */
    @Override
    public void addMatchCriteria(EntryPointDefinition criteria) {
        moveFromDiscovered(criteria, true);
    }

    /**
     * Discards a scoped transaction from the discovered map without moving it anywhere.
     */
    @Override
    public void removeMatchCriteria(EntryPointDefinition rule) {
        moveFromDiscovered(rule, false);
    }

    /**
     * Each map is locked separately, so between the removal and the put the transaction is in
     * neither map; when the rule has no discovered entry, nothing happens.
     */
    private void moveFromDiscovered(EntryPointDefinition rule, boolean moveToPending) {
        MonitoredTransaction transaction;
        synchronized (discoveredByName) {
            transaction = discoveredByName.get(rule);
            if (transaction != null) {
                discoveredByName.remove(rule);
            }
        }
        if (moveToPending && transaction != null)
            synchronized (pendingByName) {
                pendingByName.put(rule, transaction);
            }
    }

    /**
     * Same flow as the non-scoped path, but the match rule is a CustomMatchPointDefinition built
     * from the name rather than a naming config, and the map is checked again inside the lock, so
     * concurrent callers get one transaction.
     */
    @Override
    public MonitoredTransaction createTypedTransaction(final String name,
                                                       final TransactionEntryPointType type,
                                                       final BusinessTransactionType btType,
                                                       final TransactionMetricsCache metrics,
                                                       final long configId) {
        if (StringUtils.isEmpty(name)) {
            if (LOG.isDebugEnabled()) {
                LOG.debug(logMessages[14], new Exception());
            }
            return null;
        }
        final MatchCriteria rule = new MatchCriteria();
        rule.setMatchRule(new CustomMatchPointDefinition(name));
        EntryPointDefinition entryPoint = new EntryPointDefinition(name, type, configId);

        // check to see if the transaction is suppressed
        if (isSuppressed(entryPoint)) {
            return metrics.resolveEntryPoint(name, btType, false);
        }
        MonitoredTransaction transaction = pendingByName.get(entryPoint);
        if (transaction == null) {
            synchronized (pendingByName) {
                transaction = pendingByName.get(entryPoint);
                if (transaction == null) {
                    transaction = new MonitoredTransaction(configId, type, name, rule,
                            ProxyRequestHandler.getDelegate().createMetrics(TransactionMonitorService4.getTransactionMonitor().getMetricsService()),
                            TransactionMonitorService4.getInstance().getTransactionTracker());
                    pendingByName.put(entryPoint, transaction);
                    if (AgentDebugEventSender.hasTransactionEventListeners) {
                        AgentDebugEventSender.getInstance()
                                .onEvent(new AgentDebugTransactionEvent(logMessages[4], name, type, false));
                    }
                }
            }
        }
        return transaction;
    }

    /**
     * Returns true if the specified entry point is marked as either
     * disabled or excluded i.e. suppressed
     */
    protected boolean isSuppressed(EntryPointDefinition entryPoint) {
        // Names equal to the message at index 61 are never suppressed. For any other name,
        // membership in either the excluded or the disabled set suppresses it; the two debug
        // messages only tell which set matched.
        if (!entryPoint.getName().equals(logMessages[61])) {
            // Check if the transaction is excluded
            boolean excluded = excludedNames.containsKey(entryPoint);
            // otherwise check if the transaction is disabled
            if (excluded || disabledNames.containsKey(entryPoint)) {
                if (LOG.isDebugEnabled()) {
                    if (excluded) {
                        LOG.debug(logMessages[59]
                                + entryPoint.getName() + ""
                                + entryPoint.getType() + logMessages[60]);
                        if (AgentState.controlFlag == 0) return true;
                    }
                    LOG.debug(logMessages[58] + entryPoint.getName() + ""
                            + entryPoint.getType() + logMessages[60]);
                }
                // the transaction is either disabled or excluded
                return true;
            }
        }
        return false;
    }

    /**
     * Keys include the exit points, so the same name and config id with different exit points give
     * separate custom-match transactions.
     */
    @Override
    public MonitoredTransaction createTransactionFromEvents(String name,
                                                            TransactionEntryPointType type,
                                                            long transactionConfigIdentifier,
                                                            List<ExitPoint> exitPoints) {
        if (StringUtils.isEmpty(name)) {
            if (LOG.isDebugEnabled()) {
                LOG.debug(logMessages[14], new Exception());
            }
            return null;
        }
        final MatchCriteria rule = new MatchCriteria();
        rule.setMatchRule(new CustomMatchPointDefinition(name));
        final EntryPointDefinition entryPoint = new EntryPointDefinition(name, type, transactionConfigIdentifier, exitPoints);
        MonitoredTransaction transaction = customMatchByName.get(entryPoint);
        if (transaction == null) {
            synchronized (customMatchByName) {
                transaction = customMatchByName.get(entryPoint);
                if (transaction == null) {
                    transaction = new MonitoredTransaction(transactionConfigIdentifier,
                            type,
                            name,
                            rule,
                            ProxyRequestHandler.getDelegate().createMetrics(TransactionMonitorService4.getTransactionMonitor().getMetricsService()),
                            TransactionMonitorService4.getInstance().getTransactionTracker());
                    // customMatchByName throws when it is full (500 entries unless setCapacity
                    // changes it). When the cause is BoundExceededException, the caller gets the
                    // metrics-cache transaction for the name, flagged as over the limit, instead
                    // of a tracked one; any other runtime failure is rethrown. Example: with 500
                    // stored keys, a new 501st key takes this fallback.
                    try {
                        customMatchByName.put(entryPoint, transaction);
                    } catch (RuntimeException btLimitExceeded) {
                        if (btLimitExceeded.getCause() instanceof BoundExceededException) {
                            MonitoredTransaction txn = configProvider.getTransactionMetricsCache().resolveEntryPoint(name, null, false);
                            txn.setLimitExceeded(true);
                            return txn;
                        } else {
                            throw btLimitExceeded;
                        }
                    }
                    if (AgentDebugEventSender.hasTransactionEventListeners) {
                        AgentDebugEventSender.getInstance()
                                .onEvent(new AgentDebugTransactionEvent(logMessages[6], name, type, false));
                    }
                }
            }
        }
        return transaction;
    }

    /**
     * Same as createTransactionFromEvents, including the over-limit fallback, but the match rule
     * carries the given naming config instead of a custom match point.
     */
    @Override
    public MonitoredTransaction createNamedTransactionFromEvents(String name,
                                                                 DiscoveryNamingConfig namingConfig,
                                                                 TransactionEntryPointType type,
                                                                 long transactionConfigIdentifier,
                                                                 List<ExitPoint> exitPoints) {
        if (StringUtils.isEmpty(name)) {
            if (LOG.isDebugEnabled()) {
                LOG.debug(logMessages[1] + namingConfig + logMessages[0] + type,
                        new Exception());
            }
            return null;
        }
        final MatchCriteria rule = new MatchCriteria();
        rule.setNamingConfig(namingConfig);
        final EntryPointDefinition entryPoint = new EntryPointDefinition(name, type, transactionConfigIdentifier, exitPoints);
        MonitoredTransaction transaction = customMatchByName.get(entryPoint);
        if (transaction == null) {
            synchronized (customMatchByName) {
                if ((transaction = customMatchByName.get(entryPoint)) == null) {
                    transaction = new MonitoredTransaction(transactionConfigIdentifier,
                            type,
                            name,
                            rule,
                            ProxyRequestHandler.getDelegate().createMetrics(TransactionMonitorService4.getTransactionMonitor().getMetricsService()),
                            TransactionMonitorService4.getInstance()
                                    .getTransactionTracker());
                    try {
                        customMatchByName.put(entryPoint, transaction);
                    } catch (RuntimeException btLimitExceeded) {
                        if (btLimitExceeded.getCause() instanceof BoundExceededException) {
                            MonitoredTransaction txn = configProvider.getTransactionMetricsCache().resolveEntryPoint(name, null, false);
                            txn.setLimitExceeded(true);
                            return txn;
                        } else {
                            throw btLimitExceeded;
                        }
                    }
                    if (AgentDebugEventSender.hasTransactionEventListeners) {
                        AgentDebugEventSender.getInstance()
                                .onEvent(new AgentDebugTransactionEvent(logMessages[6], name, type, false));
                    }
                }
            }
        }
        return transaction;
    }

    /**
     * Returns null when the key is already registered; registerEvents and reconcileTransactions
     * treat that as losing to an earlier registration. A new entry is also added to
     * allTransactions, and a configuration already stored for its id is applied right away,
     * because updateConfiguration can run before the transaction exists.
     */
    private MonitoredTransaction registerTransactionByKey(MonitoredTransaction globalTransaction, ConfigKey key) {
        synchronized (transactionsByKey) {
            if (transactionsByKey.get(key) != null) {
                return null;
            }
            transactionsByKey.put(key, globalTransaction);
            if (AgentDebugEventSender.hasTransactionEventListeners) {
                AgentDebugEventSender.getInstance().onEvent(new AgentDebugTransactionEvent(logMessages[6],
                        globalTransaction.getInternalName(), globalTransaction.getEntryPointType(), false,
                        globalTransaction.getId()));
            }
            allTransactions.add(globalTransaction);
            long transactionId = globalTransaction.getId();
            BTConfiguration btConfig = configurationsById.get(transactionId);
            if (btConfig != null) {
                applyConfiguration(transactionId, btConfig);
                if (AgentState.controlFlag == 0) return globalTransaction;
            }
            if (LOG.isDebugEnabled()) {
                LOG.debug(logMessages[7] + transactionId);
            }
            return globalTransaction;
        }
    }

    /**
     * Returns the transaction for the config id and exit points, creating and registering it on
     * first use. Counters and endpoint configs are set up, and the listener notified, only for the
     * call whose registration succeeded.
     */
    @Override
    public MonitoredTransaction registerEvents(long transactionConfigId,
                                               List<ExitPoint> exitPoints) {
        ConfigKey key = new ConfigKey(transactionConfigId, exitPoints);
        MonitoredTransaction globalTransaction =
                transactionsByKey.get(key);
        // When the key is already present, the found object still goes to
        // registerTransactionByKey, which then returns null, so the code below just returns the
        // stored transaction.
        if (globalTransaction == null) {
            globalTransaction = new MonitoredTransaction(transactionConfigId,
                    ProxyRequestHandler.getDelegate().createMetricsForId(TransactionMonitorService4.getTransactionMonitor().getMetricsService(), transactionConfigId),
                    TransactionMonitorService4.getInstance().getTransactionTracker());
        }
        globalTransaction = registerTransactionByKey(globalTransaction, key);
        if (globalTransaction != null) {
            globalTransaction.setEndpointConfigs(exitPoints);
            globalTransaction.getMetrics().registerCounters(exitPoints);
            TransactionMonitorService4.getTransactionMonitor().getTransactionListener().transactionRegistered(globalTransaction);
            return globalTransaction;
        }

        // We might have ended in a race condition
        globalTransaction = transactionsByKey.get(key);
        // Reached when the key was present from the start or another thread registered it between
        // the lookup and the locked insert.
        return globalTransaction;
    }

    /**
     * Reads only the backend map filled by removeTransactionById, not the name or id maps.
     */
    @Override
    public MonitoredTransaction findTransaction(final long id) {
        return this.backendTransactionsById.get(id);
    }

    /**
     * Despite its name, this returns the backend transaction for the id and creates it when it is
     * missing: the check is repeated under the lock so one object is created per id, and stored
     * SLA, threshold and stall settings are copied on before it is published.
     */
    @Override
    public MonitoredTransaction removeTransactionById(final long id) {

        if (!this.backendTransactionsById.containsKey(id)) {
            synchronized (this.backendTransactionsById) {

                if (!this.backendTransactionsById.containsKey(id)) {
                    MonitoredTransaction transaction = new MonitoredTransaction(id,
                            ProxyRequestHandler.getDelegate().createMetricsForId(TransactionMonitorService4.getTransactionMonitor().getMetricsService(), id),
                            TransactionMonitorService4.getInstance().getTransactionTracker());

                    // Set configuration if it is available

                    BTConfiguration btConfig = this.configurationsById.get(id);

                    if (btConfig != null) {
                        transaction.getMetrics().setSla(btConfig.getSla());
                        transaction.getMetrics().setThresholds(btConfig.getRequestThresholds());
                        transaction.getMetrics().setStallConfiguration(btConfig.getRequestThresholds().getStallConfig());

                    }

                    // Counters are registered from the transaction's own endpoint configs; nothing
                    // here sets them, so the transaction starts with whatever its constructor
                    // leaves there.
                    transaction.getMetrics().registerCounters(transaction.getEndpointConfigs());

                    this.backendTransactionsById.put(id, transaction);

                    return transaction;
                }
            }
        }

        return findTransaction(id);
    }

    /**
     * Queues the argument as a config id to request, with its flag set to false, so
     * getRequestedConfigIds picks it up on the next report; an id already queued keeps its flag,
     * so an answered id is not requested again.
     */
    @Override
    public void purgeOlderThan(long expiryTime) {
        if (configRequestedFlags.containsKey(expiryTime)) return;
        else
            configRequestedFlags.putIfAbsent(expiryTime, new MutableFlag(Boolean.FALSE));
    }

    @Override
    public ExitCallRegistry2 getExitCallRegistry() {
        return exitCallRegistry;
    }

    @Override
    public ExitCallNodeManager getExitCallTracker() {
        return exitCallTracker;
    }

    /**
     * Stores or replaces the configuration for the id, then pushes it to already registered
     * transactions; later creations copy it from configurationsById.
     */
    @Override
    public void updateConfiguration(Long transactionId, SLA sla, BTRequestThresholds requestThresholds, StallConfiguration stallConfiguration, long[] asyncMonitoringConfigIds) {
        BTConfiguration btConfig = configurationsById.get(transactionId);
        if (btConfig == null) {
            btConfig = new BTConfiguration();
            configurationsById.put(transactionId, btConfig);
        }
        btConfig.setSla(sla);
        // The stall configuration is written into the caller's threshold object, which then
        // becomes part of the stored configuration, so readers get it through
        // getRequestThresholds().getStallConfig().
        requestThresholds.setStallConfig(stallConfiguration);
        btConfig.setRequestThresholds(requestThresholds);
        btConfig.setAsyncTransactionConfigIds(asyncMonitoringConfigIds);
        if (LOG.isDebugEnabled()) {
            LOG.debug(logMessages[52] + transactionId);
        }
        // applyConfiguration only touches the config-key and backend maps; transactions in the
        // name and id maps keep the values they were given at creation.
        applyConfiguration(transactionId, btConfig);
    }

    /**
     * Only stores the data gatherer ids for later creations; transactions that already exist are
     * not updated here.
     */
    @Override
    public void applyTimeRanges(Long transactionId, long[] ffdTickerTapeIDs) {
        BTConfiguration btConfig = configurationsById.get(transactionId);
        if (btConfig == null) {
            btConfig = new BTConfiguration();
            configurationsById.put(transactionId, btConfig);
        }
        btConfig.setDataGathererIds(ffdTickerTapeIDs);
    }

    /**
     * Only stores the async config ids; as with applyTimeRanges, they reach a transaction only
     * when it is created or registered later.
     */
    @Override
    public void applyTimeSlots(Long transactionId, long[] sslTickerTapeIDs) {
        BTConfiguration btConfig = configurationsById.get(transactionId);
        if (btConfig == null) {
            btConfig = new BTConfiguration();
            configurationsById.put(transactionId, btConfig);
        }
        btConfig.setAsyncTransactionConfigIds(sslTickerTapeIDs);
    }

    /**
     * Runs one report cycle; any failure is logged.
     */
    @Override
    public void reset() {
        // Catching Throwable keeps a failing cycle from escaping to the scheduler, so the timer
        // thread keeps running.
        try {
            doReport();
        }
        catch (Throwable e) {
            LOG.warn(logMessages[3], e);
        }
    }

    /**
     * Reports the pending transactions and requested configurations to the controller
     * and applies the response.
     */
    synchronized void doReport() {
        // prevent multiple calls from coming in at the same time
        boolean b = AgentState.controlFlag != 0;
        // Nothing is sent while the channel is not initialized or the agent is disabled; queued
        // config requests and pending entries wait for a later cycle.
        if (!this.configurationChannel.isInitializedAndAgentEnabled()) {
            LOG.debug(logMessages[47]);
            return;
        }
        if (!reportingEnabled) {
            if (LOG.isDebugEnabled()) {
                LOG.debug(logMessages[45]);
            }
            return;
        }
        // The report consists of every pending transaction plus every custom-match transaction,
        // converted to the controller DTO.
        List<BusinessTransaction> metrics = new ArrayList<BusinessTransaction>();
        // pending transactions
        CacheIterator i = pendingByName.valueIterator();
        while (i.hasNext()) {
            metrics.add(((MonitoredTransaction) i.next()).toBusinessTransaction());
            if (b) {
                break;
            }
        }
        i = customMatchByName.valueIterator();
        while (i.hasNext()) {
            metrics.add(((MonitoredTransaction) i.next()).toBusinessTransaction());
            if (b) {
                break;
            }
        }
        // A request is sent only if there is something to report, pending exit calls or unresolved
        // ids in the exit call registry, or at least one config id still unanswered; otherwise the
        // cycle ends with just a trace log.
        long[] configIds = getRequestedConfigIds();
        // ignore empty requests
        if (metrics.size() == 0

                && !exitCallRegistry.hasPending()
                && exitCallRegistry.getUnresolvedIds().size() == 0
                && configIds.length == 0) {
            if (LOG.isTraceEnabled()) {
                LOG.trace(logMessages[46]);
            }
            return;
        }
        try {
            BusinessTransactionConfigResponse resp = snapshotBuilder.fetchConfig(metrics, configIds);
            // A null response leaves the config flags false, so the same ids are requested again
            // next time.
            if (resp == null) {
                return;
            }
            // Every requested id is marked true once any response arrives, whether or not the
            // response actually carried its configuration.
            for (long id : configIds) {
                configRequestedFlags.put(id, new MutableFlag(Boolean.TRUE));
                if (b) break;
            }
            // Apply the response to the reported transactions.
            if (!metrics.isEmpty()) {
                // The response is applied to the transaction maps only when transactions were
                // reported. Exclusions replace the previous set, and a response with no exclusions
                // clears it.
                Collection<BusinessTransaction> excluded = resp.getExcludedTransactions();
                if ((excluded != null) && (excluded.size() > 0)) {
                    setExcludedTransactions(excluded);
                    if (b) {
                        excludedNames.clear();
                    }
                } else {
                    // no exclusions: clear the excluded names
                    excludedNames.clear();
                }
                // Disablements are added on top of the earlier ones and never cleared here;
                // entries in the disabled set stay suppressed until startMonitoring.
                Collection<BusinessTransaction> disabled = resp.getDisabledTransactions();
                if ((disabled != null) && (disabled.size() > 0)) {
                    disableTransactions(disabled);
                }
                // Returned transactions without an id are dropped from the response map, while the
                // local map keeps every reported entry; reconcileTransactions uses the local map
                // only to tell apart entries that were not reported in this cycle.
                Collection<BusinessTransaction> businessTransactions = resp.getBusinessTransactions();
                if ((businessTransactions != null) && (businessTransactions.size() > 0)) {
                    // Update business transactions
                    Map<EntryPointDefinition, MonitoredTransaction> updated = buildTransactionMap(businessTransactions, false);
                    Map<EntryPointDefinition, MonitoredTransaction> local = buildTransactionMap(metrics, true);

                    // update the transactions and metrics
                    List<String> transactionNames = reconcileTransactions(updated, local);

                    reporter.recordTransactions(transactionNames);
                    // The flag is cleared before setThreshold is called, because setThreshold
                    // reschedules only when not in slow mode; in the other order the timer would
                    // stay at the slow period.
                    if (inSlowMode) {
                        inSlowMode = false;
                        emptyReportCount = 0;
                        setThreshold(fastIntervalSeconds);
                    }
                }
                // no business transactions in the response: switch to the slow interval
                // unless there are exclusions and the limit of empty reports is not reached
                else {
                    // Example with EMPTY_REPORT_LIMIT 10: while the response keeps carrying
                    // exclusions, counts 1 to 9 stay at the fast period and the tenth empty
                    // response moves to slowIntervalSeconds; without exclusions the first empty
                    // response already does.
                    emptyReportCount++;
                    boolean hasExclusions =
                            (resp.getExcludedTransactions() != null) && (resp.getExcludedTransactions().size() > 0);
                    boolean switchToSlowMode = true;
                    if (emptyReportCount < EMPTY_REPORT_LIMIT && hasExclusions) {
                        LOG.info(logMessages[43]);
                        if (!b) {
                            switchToSlowMode = false;
                        }
                    }
                    // The task is cancelled with false, so the report running right now can finish
                    // before the timer is replaced with one at the slow period.
                    if (switchToSlowMode && !inSlowMode) {
                        reportTimer.cancel(false);
                        LOG.info(logMessages[48] + slowIntervalSeconds + logMessages[49]);
                        reportTimer = AgentConfiguration.getScheduler()
                                .scheduleAtFixedRate(new ReportTask(this, LOG), slowIntervalSeconds, slowIntervalSeconds, AgentTimeUnit.SECONDS);
                        inSlowMode = true;
                    }
                }
                ProxyRequestHandler.getDelegate().onTransactionsChanged();
            }
            // Exit call results are processed for every non-null response, even when no
            // transactions were reported and the request was sent only for exit calls or config
            // ids.
            exitCallTracker.processUpdate(resp);
        }
        catch (Exception e) {
            LOG.warn(logMessages[44], e);
            return;
        }
    }

    /**
     * Adds each disabled entry to the suppression set and drops it from the pending and
     * custom-match maps, so it is not reported again and later create calls return the
     * metrics-cache result instead.
     */
    private void disableTransactions(Collection<BusinessTransaction> collection) {
        boolean b = AgentState.controlFlag != 0;
        for (BusinessTransaction bt : collection) {
            LOG.info(logMessages[57] + bt.getInternalName() + " " + bt.getEntryPointType());
            EntryPointDefinition epd = new EntryPointDefinition(bt.getInternalName(), bt.getEntryPointType(), bt.getComponentId());
            disabledNames.put(epd, "");
            pendingByName.remove(epd);
            customMatchByName.remove(epd);
            if (b) break;
        }
    }

    /**
     * Returns the live key set of disabled entry points.
     */
    @Override
    public Collection<EntryPointDefinition> getMatchCriteria() {
        return disabledNames.keySet();
    }

    /**
     * The exclusion set is replaced as a whole: entries missing from the latest list stop being
     * suppressed.
     */
    protected void setExcludedTransactions(Collection<BusinessTransaction> excluded) {
        boolean b = AgentState.controlFlag != 0;

        excludedNames.clear();
        for (BusinessTransaction bt : excluded) {
            LOG.info(logMessages[10]
                    + bt.getInternalName() + " "
                    + bt.getEntryPointType());
            excludedNames.put(new EntryPointDefinition(bt.getInternalName(),
                    bt.getEntryPointType(),
                    bt.getComponentId()), "");
            if (b) {
                break;
            }
        }
    }

    /**
     * Collects the queued config ids whose flag is still false; the list is allocated only when at
     * least one is found, and an empty array is returned otherwise. Every key is expected to have
     * a non-null flag, as purgeOlderThan and doReport always store one.
     */
    private long[] getRequestedConfigIds() {
        boolean b = AgentState.controlFlag != 0;
        List<Long> ids = null;
        CacheIterator i = configRequestedFlags.keyIterator();
        while (i.hasNext()) {
            Long id = (Long) i.next();
            if (!configRequestedFlags.get(id).get()) {
                if (ids == null) {
                    ids = new ArrayList<Long>();
                }
                ids.add(id);
            }
            if (b) {
                break;
            }
        }
        if (ids != null) {
            return CollectionUtils.toLongArray(ids);
        } else {
            return new long[]{};
        }
    }

    /**
     * Rebuilds the entry point to controller id map from scratch, using only transactions of this
     * agent's component.
     */
    @Override
    public void updateTransactions(Collection<BusinessTransaction> transactions) {
        boolean b = AgentState.controlFlag != 0;
        // the id map is always rebuilt from the given transactions
        Map<EntryPointDefinition, BackendIdentity> tempMap = new HashMap<EntryPointDefinition, BackendIdentity>();
        for (BusinessTransaction bt : transactions) {
            if (bt.getComponentId() == TransactionMonitorService4.getComponentId()) {
                EntryPointDefinition entryPoint =
                        new EntryPointDefinition(bt.getInternalName(),
                                bt.getEntryPointType(), bt.getComponentId());
                // Entries with an id of zero or less get no mapping and are logged as warnings;
                // transactions of other components are skipped without a log.
                if (bt.getId() > 0) {
                    tempMap.put(entryPoint, new BackendIdentity(bt.getId()));
                    if (!b) continue;
                }
                LOG.warn(logMessages[12] + bt.getInternalName() + logMessages[11]
                        + bt.getId() + "");
            }
            if (b) {
                break;
            }
        }
        // The new map is filled completely before it is assigned to the volatile field, so readers
        // see either the old mappings or all of the new ones, never a half-filled map.
        BoundedCache<EntryPointDefinition, BackendIdentity> tempMap2 = newTransactionIdMap(configProvider);
        tempMap2.putAll(tempMap);
        this.transactionIds = tempMap2;
        if (LOG.isDebugEnabled()) {
            LOG.debug(logMessages[13] + transactionIds);
        }
    }

    /**
     * Registers the pending and custom match transactions for which the controller
     * returned an id.
     *
     * @param updated transactions returned by the controller
     * @param local   locally reported transactions
     * @return names of the registered pending transactions
     */
    private List<String> reconcileTransactions(Map<EntryPointDefinition, MonitoredTransaction> updated,
                                               Map<EntryPointDefinition, MonitoredTransaction> local) {

        boolean b = AgentState.controlFlag != 0;
        // collection of BT names
        final List<String> onGoingTransactions = new ArrayList<String>();
        // A pending entry that got no id in the response stays pending and is reported again in
        // the next cycle. It is logged at debug when it was added after this cycle's snapshot
        // (absent from local), and at info otherwise.
        CacheIterator i = pendingByName.keyIterator();
        while (i.hasNext()) {
            EntryPointDefinition epd = (EntryPointDefinition) i.next();
            MonitoredTransaction updateTxn = updated.get(epd);
            if (updateTxn == null) {
                // Throw an event for the missing entry
                if (AgentDebugEventSender.hasTransactionEventListeners) {
                    AgentDebugEventSender.getInstance().onEvent(new AgentDebugTransactionEvent(logMessages[28],
                            epd.getName(), epd.getType(), false));
                }

                if (local.get(epd) == null) {
                    LOG.debug(logMessages[38] + epd + logMessages[36]);
                    if (!b) continue;
                }
                LOG.info(logMessages[38] + epd + logMessages[31]);
                if (!b) continue;
            }
            if (AgentDebugEventSender.hasTransactionEventListeners) {
                AgentDebugEventSender.getInstance().onEvent(new AgentDebugTransactionEvent(logMessages[33],
                        updateTxn.getInternalName(), updateTxn.getEntryPointType(), false,
                        updateTxn.getId()));
            }
            // The pending transaction takes over the controller id as its sequence id and leaves
            // the pending map; its name is reported through the returned list.
            MonitoredTransaction localTxn = pendingByName.get(epd);
            // take over the id returned by the controller
            long entryPointIdentifier = updateTxn.getId();
            localTxn.setSequenceId(entryPointIdentifier);
            LOG.info(logMessages[40] + localTxn.getInternalName()
                    + logMessages[34] + entryPointIdentifier + "");
            // Keep track of the registered transaction names.
            onGoingTransactions.add(localTxn.getInternalName());
            pendingByName.remove(epd);

            // register by name, reusing a transaction already known by this id
            MonitoredTransaction matchedTransaction =
                    transactionsById.get(entryPointIdentifier);
            // When an object already holds this id, the entry point is mapped to it, and the
            // pending object is dropped. Example: two entry points returned with id 42 share the
            // first one registered.
            if (matchedTransaction != null) {
                transactionsByName.put(epd, matchedTransaction);
                LOG.info(epd + logMessages[29] + matchedTransaction);
            }
            // A newly registered id gets the pending object itself, entered in the name, id and
            // all-transactions collections, with any stored configuration copied onto its metrics.
            if (matchedTransaction == null || b) {
                // new transaction for this id
                matchedTransaction = localTxn;
                transactionsByName.put(epd, matchedTransaction);
                transactionsById.put(entryPointIdentifier, matchedTransaction);
                allTransactions.add(matchedTransaction);
                matchedTransaction.getMetrics().setTransactionId(entryPointIdentifier);
                BTConfiguration btConfig =
                        configurationsById.get(entryPointIdentifier);
                if (btConfig != null) {
                    matchedTransaction.getMetrics().setSla(btConfig.getSla());
                    matchedTransaction.getMetrics().setThresholds(btConfig.getRequestThresholds());
                    matchedTransaction.getMetrics().setStallConfiguration(btConfig.getRequestThresholds().getStallConfig());
                    matchedTransaction.setDataGathererConfigIds(btConfig.getDataGathererIds());
                    matchedTransaction.setAsyncConfigIds(btConfig.getAsyncTransactionConfigIds());
                }
            }
            if (b) break;
        }
        // Custom match transactions are registered by id and exit points.
        i = customMatchByName.keyIterator();
        // Custom-match entries that got an id leave the custom-match map and are registered by id
        // and exit points; entries the response left out stay for the next cycle.
        while (i.hasNext()) {
            EntryPointDefinition epd = (EntryPointDefinition) i.next();
            MonitoredTransaction updateTxn = updated.get(epd);
            if (updateTxn == null) {
                // Throw an event for the missing entry
                if (AgentDebugEventSender.hasTransactionEventListeners) {
                    AgentDebugEventSender.getInstance().onEvent(new AgentDebugTransactionEvent(logMessages[28],
                            epd.getName(), epd.getType(), false));
                }
                LOG.info(logMessages[39] + epd + logMessages[30]);
                if (!b) continue;
            }
            if (AgentDebugEventSender.hasTransactionEventListeners) {
                AgentDebugEventSender.getInstance().onEvent(new AgentDebugTransactionEvent(logMessages[33],
                        updateTxn.getInternalName(), updateTxn.getEntryPointType(), false,
                        updateTxn.getId()));
            }
            MonitoredTransaction localTxn = customMatchByName.get(epd);
            long entryPointIdentifier = updateTxn.getId();
            localTxn.setSequenceId(entryPointIdentifier);
            customMatchByName.remove(epd);
            ConfigKey key = new ConfigKey(entryPointIdentifier, epd.getExitPoints());
            // Only the first transaction for a config key is kept: when the key is already
            // registered, the local object is dropped and only a log notes it.
            if (transactionsByKey.get(key) == null) {
                MonitoredTransaction keyMatch = registerTransactionByKey(localTxn, key);
                // A non-null result is the local transaction itself, just stored under the key;
                // its metrics then take its id.
                if (keyMatch != null) {
                    // use the transaction registered in transactionsByKey
                    LOG.info(logMessages[35] + localTxn.getInternalName() + logMessages[37]);
                    keyMatch.getMetrics().setTransactionId(localTxn.getId());
                }
                if (keyMatch == null || b) {
                    LOG.info(logMessages[27] + localTxn.getInternalName() + logMessages[32]);
                }
                if (!b) continue;
            }
            LOG.info(logMessages[27] + localTxn.getInternalName() + logMessages[41]);
            if (b) break;
        }
        return onGoingTransactions;
    }

    /**
     * Builds up a transaction name to transaction map
     * from a collection of business transactions.
     *
     * @param isLocalUpdateCollection true to also keep transactions without an id
     * @return map of transaction names to transactions
     */
    private Map<EntryPointDefinition, MonitoredTransaction> buildTransactionMap(Collection<BusinessTransaction> collection,
                                                                                boolean isLocalUpdateCollection) {
        boolean b = AgentState.controlFlag != 0;
        Map<EntryPointDefinition, MonitoredTransaction> map = CollectionUtils.newMap();
        // Response transactions without a positive id are logged as errors and left out of the
        // map; with isLocalUpdateCollection true, every entry is kept.
        for (BusinessTransaction bt : collection) {
            // Ignore the objects that do not have new Ids.
            if (isLocalUpdateCollection || bt.getId() > 0) {
                // Each DTO becomes a fresh MonitoredTransaction with new metrics;
                // reconcileTransactions only reads ids and names from these objects, and never
                // stores them.
                map.put(new EntryPointDefinition(bt.getInternalName(),
                                bt.getEntryPointType(),
                                bt.getComponentId()),
                        MonitoredTransaction.fromBusinessTransaction(bt,
                                ProxyRequestHandler.getDelegate().createMetricsForId(TransactionMonitorService4.getTransactionMonitor().getMetricsService(), bt.getId())));
                if (!b) continue;
            }
            LOG.error(logMessages[2]
                    + bt.getId() + " "
                    + bt.getInternalName() + " "
                    + bt.getEntryPointType());
            if (b) break;
        }
        return map;
    }


    /**
     * Returns the number of entries awaiting processing
     *
     * @return number of pending
     */
    @Override
    public int getActiveCount() {
        return this.pendingByName.size();
    }

    /**
     * Returns the number of entries fully processed and available
     *
     * @return number of entries stored
     */
    @Override
    public int getPendingCount() {
        return this.transactionsById.size();
    }

    /**
     * Looks up registered transactions by controller id, not backend ones.
     */
    @Override
    public MonitoredTransaction getTransaction(Long entryPointId) {
        return this.transactionsById.get(entryPointId);
    }

    /**
     * Walks every config-key and backend transaction and updates those whose id matches. The
     * backend loop does not set async config ids; transactions in the name and id maps are not
     * touched.
     */
    @Override
    public void applyConfiguration(long transactionId, BTConfiguration btConfig) {
        boolean b = AgentState.controlFlag != 0;
        CacheIterator i = transactionsByKey.valueIterator();
        while (i.hasNext()) {
            MonitoredTransaction mt = (MonitoredTransaction) i.next();
            if (mt.getId() == transactionId) {
                mt.getMetrics().setSla(btConfig.getSla());
                mt.getMetrics().setThresholds(btConfig.getRequestThresholds());
                mt.getMetrics().setStallConfiguration(btConfig.getRequestThresholds().getStallConfig());
                mt.setDataGathererConfigIds(btConfig.getDataGathererIds());
                mt.setAsyncConfigIds(btConfig.getAsyncTransactionConfigIds());
            }
            if (b) {
                break;
            }
        }
        // Apply them on the backend transactions matching the transactionId.
        i = backendTransactionsById.valueIterator();
        while (i.hasNext()) {
            MonitoredTransaction mt = (MonitoredTransaction) i.next();
            if (mt.getId() == transactionId) {
                mt.getMetrics().setSla(btConfig.getSla());
                mt.getMetrics().setThresholds(btConfig.getRequestThresholds());
                mt.getMetrics().setStallConfiguration(btConfig.getRequestThresholds().getStallConfig());
                mt.setDataGathererConfigIds(btConfig.getDataGathererIds());
            }
            if (b) break;
        }
    }

    /**
     * Returns the live key set of the registered id map.
     */
    @Override
    public Collection<Long> getTransactionIds() {
        return transactionsById.keySet();
    }

    /**
     * Only gates doReport; the timer keeps firing while reporting is disabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        reportingEnabled = enabled;
    }

    /**
     * Read in the constructor to size the pending, discovered, name and id maps, and in
     * createTransaction for the creation cap.
     */
    protected int getTransactionLimit() {
        return configProvider.getTransactionLimit();
    }


    /**
     * Changes the bound that makes the create-from-events methods fall back to the metrics cache.
     */
    protected void setCapacity(int customMatchLimit) {
        ((BoundedCache) customMatchByName).setMaxSize(customMatchLimit);
    }


    /**
     * Observer callback from configProvider: a BoundedCounter argument resizes the pending, name
     * and id maps to its limit; the discovered, custom-match and other maps keep their bounds, and
     * any other argument is ignored.
     */
    public void update(Observable observable, Object object) {
        if (object instanceof BoundedCounter) {
            BoundedCounter counter = (BoundedCounter) object;
            int customMatchLimit = counter.getLimit();
            LOG.info(logMessages[42] + Integer.toString(customMatchLimit));

            if (pendingByName != null) {
                ((BoundedCache) pendingByName).setMaxSize(customMatchLimit);
            }
            if (transactionsByName != null) {
                ((BoundedCache) transactionsByName).setMaxSize(customMatchLimit);
            }
            if (transactionsById != null) {
                ((BoundedCache) transactionsById).setMaxSize(customMatchLimit);
            }
        }

    }

    private static char[] toXorChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2)
            chars[0] ^= 0x62;
        return chars;
    }

    /**
     * Changes the given array in place, using a key chosen by each index modulo 5, and returns the
     * interned result.
     */
    private static String fromXorChars(char[] chars) {
        final int le = chars.length;
        for (int i = 0; i < le; i++) {
            chars[i] ^= (i % 5 == 0) ? 0x49
                    : (i % 5 == 1) ? 0x6f
                    : (i % 5 == 2) ? 0x52
                    : (i % 5 == 3) ? 0xa
                    : 0x62;
        }
        return new String(chars).intern();
    }
}
