/*
 * Routes each public transaction-monitor operation either to a pluggable MonitorDelegate or to the
 * inherited implementation. setDelegate captures the delegate's per-operation flag array and owner
 * thread. Each override passes its fixed point id to isPointEnabled before calling the delegate
 * under a thread-local flag, so calls the delegate makes back into this monitor reach the base
 * class. After a delegate call, void and most primitive-returning operations stop when
 * AgentState.depth is zero and otherwise run the base implementation too, while object-returning
 * ones use one side only. The two create methods also adjust AgentState.depth and
 * AgentState.counter.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.boot.transactionmonitor.IBootTransactionContext;
import com.fenvetra.ee.agent.appagent.kernel.MetricsService;
import com.fenvetra.ee.agent.appagent.kernel.KernelContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackRoot;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorStats;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ThresholdManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MonitorDelegate;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorConfigListener;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitPointConfig;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.DiagnosticMetricsReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricsRecorder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricsRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.TransactionMetricsCache;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorConfigManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EUMContextListener;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.rest.controller.request.ExcludedBT;
import com.fenvetra.ee.util.spi.Scheduler;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GuardedTransactionMonitor
        extends TransactionMonitor
{
    /**
     * Target of routed calls. When it is null, isPointFlagged rejects every id, so each operation
     * uses the base implementation.
     */
    private MonitorDelegate delegate;
    /**
     * Indexed by point id: enabledPoints[id] set to true routes that operation to the delegate. A
     * null array, or an id at or beyond its length, counts as disabled; for example, a length-10
     * array can enable only ids 0 to 9, so createTransaction's id 25 would go to the base class.
     */
    private boolean[] enabledPoints;

    // Marks that the current thread is already inside a delegate call, so nested calls use the base implementation
    private final ThreadLocal<Boolean> reentryGuard = new ThreadLocal();
    /**
     * When non-null, only this thread is routed to the delegate and every other thread gets the
     * base implementation. When null, calls from any thread can be routed.
     */
    private Thread ownerThread;

    /**
     * Stores the flag for the current thread only. Callers set it to true before a delegate call
     * and to false in a finally block, so an exception thrown by the delegate still clears it.
     */
    private void setInDelegate(boolean in) {
        this.reentryGuard.set(Boolean.valueOf(in));
    }

    /**
     * A thread that has never called setInDelegate reads null from the ThreadLocal, and that
     * counts as not being inside the delegate.
     */
    private boolean isInDelegate() {
        Boolean res = (Boolean)this.reentryGuard.get();
        return res != null ? res.booleanValue() : false;
    }

    /**
     * Installs the delegate, reads its flag array, lets it attach to this monitor, then reads its
     * owner thread. The flags and owner are kept only if AgentState.depth is zero at that moment.
     * With a nonzero depth they are both cleared while the delegate field keeps its value, so
     * isPointFlagged answers false for every id. Passing null also clears both.
     */
    public void setDelegate(MonitorDelegate d)
    {
        this.delegate = d;
        if (this.delegate != null) {
            this.enabledPoints = this.delegate.getEnabledPoints();
            // attach runs after enabledPoints is replaced but before ownerThread is, so a call the
            // delegate makes back into this monitor during attach is checked against the new flags
            // and the previous owner thread.
            this.delegate.attach(this);
            this.ownerThread = this.delegate.getOwnerThread();
            if (AgentState.depth == 0) {
                return;
            }
        }
        this.enabledPoints = null;
        this.ownerThread = null;
    }

    // Delegation happens only on the owner thread (if any), outside a delegate call, for enabled points
    private boolean isPointEnabled(int id)
    {
        // Example: with ownerThread set to thread T and enabledPoints[6] true, a call to
        // onTransactionStart from T, made while no delegate call is in progress, goes to the
        // delegate. The same call from another thread, or from inside a delegate call on T, goes
        // to the base class.
        return ((this.ownerThread == null) || (this.ownerThread == Thread.currentThread())) && (!isInDelegate()) && 
                isPointFlagged(id);
    }

    private boolean isPointFlagged(int id)
    {
        // The null and length checks come before indexing, so a missing array or an id past its
        // end yields false instead of throwing.
        return ((this.delegate != null) && (this.enabledPoints != null) && (this.enabledPoints.length > id) && (this.enabledPoints[id]));
    }

    /**
     * Point 1. After the delegate's initialize returns, the base initialize also runs whenever
     * AgentState.depth is nonzero, and it receives the same service references.
     */
    @Override
    public void initialize(KernelContext ctx, MetricsService ms, CommonServices cs, SnapshotService ss, IConfigManager cm, InstrumentationContext ic, Scheduler s)
    {
        if (isPointEnabled(1)) {
            setInDelegate(true);
            try {
                this.delegate.initialize(ctx, ms, cs, ss, cm, ic, s);
            } finally {
                setInDelegate(false);
            }
            // This is read after the delegate returns, so a delegate that changes AgentState.depth
            // decides whether the base implementation runs as well.
            if (AgentState.depth == 0) {
                return;
            }
        }
        super.initialize(ctx, ms, cs, ss, cm, ic, s);
    }

    /**
     * Point 2. Object-returning operations take the delegate's result exactly as returned,
     * including null, and do not consult the base implementation in that case, whatever
     * AgentState.depth holds.
     */
    @Override
    public ThresholdManager getThresholdManager()
    {
        ThresholdManager res = null;
        if (isPointEnabled(2)) {
            setInDelegate(true);
            try {
                res = this.delegate.getThresholdManager();
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.getThresholdManager();
        }
        return res;
    }

    /**
     * Point 3. When depth is nonzero, the delegate and the base both receive the same context and
     * call-stack root, delegate first.
     */
    @Override
    public void setCallStack(TransactionContext3 ctx, CallStackRoot cs)
    {
        if (isPointEnabled(3)) {
            setInDelegate(true);
            try {
                this.delegate.setCallStack(ctx, cs);
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return;
            }
        }
        super.setCallStack(ctx, cs);
    }

    /**
     * Point 4. With a nonzero depth, the base endTransaction runs after the delegate's with the
     * same four arguments, so the work of ending the transaction is done by both sides in that
     * order.
     */
    @Override
    public void endTransaction(TransactionContext3 a, TransactionContext2 b, CallStackRoot c, boolean d)
    {
        if (isPointEnabled(4)) {
            setInDelegate(true);
            try {
                this.delegate.endTransaction(a, b, c, d);
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return;
            }
        }
        super.endTransaction(a, b, c, d);
    }

    /**
     * Point 5. The nanos value is forwarded unchanged to the delegate and, if depth is nonzero, to
     * the base as well.
     */
    @Override
    public void setStartTime(TransactionContext3 ctx, long nanos)
    {
        if (isPointEnabled(5)) {
            setInDelegate(true);
            try {
                this.delegate.setStartTime(ctx, nanos);
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return;
            }
        }
        super.setStartTime(ctx, nanos);
    }

    /**
     * Point 6. The guard is already cleared when the base onTransactionStart runs, so anything
     * that base code calls on this monitor can again be routed to the delegate.
     */
    @Override
    public void onTransactionStart(TransactionContext3 ctx)
    {
        if (isPointEnabled(6)) {
            setInDelegate(true);
            try {
                this.delegate.onTransactionStart(ctx);
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return;
            }
        }
        super.onTransactionStart(ctx);
    }

    /**
     * Point 7. When routing is off for the calling thread, the snapshot service comes only from
     * the base class.
     */
    @Override
    public SnapshotService getSnapshotService()
    {
        SnapshotService res = null;
        if (isPointEnabled(7)) {
            setInDelegate(true);
            try {
                res = this.delegate.getSnapshotService();
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.getSnapshotService();
        }
        return res;
    }

    /**
     * Point 8. The manager is taken from exactly one side, chosen per call by the owner-thread,
     * guard and flag checks.
     */
    @Override
    public ErrorConfigManager getErrorConfigManager()
    {
        ErrorConfigManager res = null;
        if (isPointEnabled(8)) {
            setInDelegate(true);
            try {
                res = this.delegate.getErrorConfigManager();
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.getErrorConfigManager();
        }
        return res;
    }

    /**
     * Point 9. The same thread may get the delegate's stats object inside one call and the base's
     * inside a nested call from the delegate.
     */
    @Override
    public TransactionMonitorStats getTransactionMonitorStats()
    {
        TransactionMonitorStats res = null;
        if (isPointEnabled(9)) {
            setInDelegate(true);
            try {
                res = this.delegate.getTransactionMonitorStats();
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.getTransactionMonitorStats();
        }
        return res;
    }

    /**
     * Point 10. The same excluded set reference reaches the base when depth is nonzero, so any
     * change the delegate makes to it is visible there.
     */
    @Override
    public void setExcludedTransactions(Set<ExcludedBT> excluded)
    {
        if (isPointEnabled(10)) {
            setInDelegate(true);
            try {
                this.delegate.setExcludedTransactions(excluded);
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return;
            }
        }
        super.setExcludedTransactions(excluded);
    }

    /**
     * Point 11. With a nonzero depth the delegate's answer is overwritten by the base result; for
     * example, a delegate answer of true with depth 1 and a base answer of false returns false.
     * With depth 0 the delegate's answer is returned.
     */
    @Override
    public boolean isTransactionEnabled(String a, TransactionEntryPointType b)
    {
        boolean res = false;
        if (isPointEnabled(11)) {
            setInDelegate(true);
            try {
                res = this.delegate.isTransactionEnabled(a, b);
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return res;
            }
        }
        res = super.isTransactionEnabled(a, b);
        return res;
    }

    /**
     * Point 12. The null initial value is always replaced by one branch or the other before it is
     * returned.
     */
    @Override
    public ExitPointConfig getExitPointConfig()
    {
        ExitPointConfig res = null;
        if (isPointEnabled(12)) {
            setInDelegate(true);
            try {
                res = this.delegate.getExitPointConfig();
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.getExitPointConfig();
        }
        return res;
    }

    /**
     * Point 13. This returns the delegate's metrics service or the inherited one, never a
     * combination of the two.
     */
    @Override
    public MetricsService getMetricsService()
    {
        MetricsService res = null;
        if (isPointEnabled(13)) {
            setInDelegate(true);
            try {
                res = this.delegate.getMetricsService();
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.getMetricsService();
        }
        return res;
    }

    /**
     * Point 14. The recorder is chosen by the same routing rule as the other metrics getters, but
     * under its own flag.
     */
    @Override
    public MetricsRecorder getMetricsRecorder()
    {
        MetricsRecorder res = null;
        if (isPointEnabled(14)) {
            setInDelegate(true);
            try {
                res = this.delegate.getMetricsRecorder();
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.getMetricsRecorder();
        }
        return res;
    }

    /**
     * Point 15. The delegate can supply a different diagnostic reporter while the base keeps its
     * own.
     */
    @Override
    public DiagnosticMetricsReporter getDiagnosticMetricsReporter()
    {
        DiagnosticMetricsReporter res = null;
        if (isPointEnabled(15)) {
            setInDelegate(true);
            try {
                res = this.delegate.getDiagnosticMetricsReporter();
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.getDiagnosticMetricsReporter();
        }
        return res;
    }

    /**
     * Point 16. The registry lookup has its own flag, so it can be routed separately from the
     * recorder and reporter.
     */
    @Override
    public MetricsRegistry getMetricsRegistry()
    {
        MetricsRegistry res = null;
        if (isPointEnabled(16)) {
            setInDelegate(true);
            try {
                res = this.delegate.getMetricsRegistry();
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.getMetricsRegistry();
        }
        return res;
    }

    /**
     * Point 17. The configuration channel follows the either-or rule used for object results.
     */
    @Override
    public IConfigurationChannel getConfigurationChannel()
    {
        IConfigurationChannel res = null;
        if (isPointEnabled(17)) {
            setInDelegate(true);
            try {
                res = this.delegate.getConfigurationChannel();
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.getConfigurationChannel();
        }
        return res;
    }

    /**
     * Point 18. Unlike isTracked, name resolution never falls back to the base after a delegate
     * call, even when depth is nonzero.
     */
    @Override
    public String resolveName(String bt)
    {
        String res = null;
        if (isPointEnabled(18)) {
            setInDelegate(true);
            try {
                res = this.delegate.resolveName(bt);
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.resolveName(bt);
        }
        return res;
    }

    /**
     * Point 19. A nonzero depth discards the delegate's answer for bt and returns the base answer
     * instead.
     */
    @Override
    public boolean isTracked(String bt)
    {
        boolean res = false;
        if (isPointEnabled(19)) {
            setInDelegate(true);
            try {
                res = this.delegate.isTracked(bt);
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return res;
            }
        }
        res = super.isTracked(bt);
        return res;
    }

    /**
     * Point 20. The delegate sees the config first, and the base sees the same ConfigData
     * reference afterwards only if depth is nonzero.
     */
    @Override
    public void applyConfig(ConfigData config)
    {
        if (isPointEnabled(20)) {
            setInDelegate(true);
            try {
                this.delegate.applyConfig(config);
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return;
            }
        }
        super.applyConfig(config);
    }

    /**
     * Point 21. The delegate's array is returned as is, including null or an empty array.
     */
    @Override
    public String[] getAliases(String bt)
    {
        String[] res = null;
        if (isPointEnabled(21)) {
            setInDelegate(true);
            try {
                res = this.delegate.getAliases(bt);
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.getAliases(bt);
        }
        return res;
    }

    /**
     * Point 22. The default of false is never returned as it stands, because one of the calls
     * always assigns res.
     */
    @Override
    public boolean isReportingEnabled()
    {
        boolean res = false;
        if (isPointEnabled(22)) {
            setInDelegate(true);
            try {
                res = this.delegate.isReportingEnabled();
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return res;
            }
        }
        res = super.isReportingEnabled();
        return res;
    }

    /**
     * Point 23. The instrumentation context comes from exactly one side per call.
     */
    @Override
    public InstrumentationContext getInstrumentationContext()
    {
        InstrumentationContext res = null;
        if (isPointEnabled(23)) {
            setInDelegate(true);
            try {
                res = this.delegate.getInstrumentationContext();
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.getInstrumentationContext();
        }
        return res;
    }

    /**
     * Shares point id 24 with getTransactionContextForThread, so one flag routes both lookups
     * together.
     */
    @Override
    public TransactionContext3 getTransactionContext(MonitoredTransaction mt)
    {
        TransactionContext3 res = null;
        if (isPointEnabled(24)) {
            setInDelegate(true);
            try {
                res = this.delegate.getTransactionContext(mt);
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.getTransactionContext(mt);
        }
        return res;
    }

    /**
     * Uses point 24 as well, so routing this lookup cannot be turned on or off apart from
     * getTransactionContext.
     */
    @Override
    public TransactionContext3 getTransactionContextForThread(MonitoredTransaction mt, Thread t)
    {
        TransactionContext3 res = null;
        if (isPointEnabled(24)) {
            setInDelegate(true);
            try {
                res = this.delegate.getTransactionContextForThread(mt, t);
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.getTransactionContextForThread(mt, t);
        }
        return res;
    }

    /**
     * Point 25. preDepth is captured before either implementation runs. Afterwards, if
     * AgentState.counter is nonzero, depth is set to preDepth + 1 whatever the call did to it:
     * preDepth 2 with counter 1 leaves depth 3, while counter 0 leaves whatever depth the call
     * produced. Creation never runs both sides.
     */
    @Override
    public TransactionContext3 createTransaction(List<String> a, List<String> b, List<String> c, List<String> d, List<String> e, List<String> f, BusinessTransactionType t, TransactionEntryPointType p, List<ExitPoint> ep)
    {
        int preDepth = AgentState.depth;
        TransactionContext3 ctx = null;
        if (isPointEnabled(25)) {
            setInDelegate(true);
            try {
                ctx = this.delegate.createTransaction(a, b, c, d, e, f, t, p, ep);
            } finally {
                setInDelegate(false);
            }
        } else {
            ctx = super.createTransaction(a, b, c, d, e, f, t, p, ep);
        }
        TransactionContext3 res = ctx;
        if (AgentState.counter != 0) {
            AgentState.depth = (preDepth + 1);
        }
        return res;
    }

    /**
     * Point 26. If depth was nonzero before the call, counter rises by one afterwards. For
     * example, preDepth 1 and counter 0 gives counter 1, which makes later createTransaction calls
     * pin depth to their own preDepth + 1. A preDepth of 0 leaves counter unchanged.
     */
    @Override
    public TransactionContext3 createTrackedTransaction(List<String> a, List<String> b, List<String> c, List<String> d, List<String> e, List<String> f, BusinessTransactionType t, TransactionEntryPointType p, List<ExitPoint> ep)
    {
        int preDepth = AgentState.depth;
        TransactionContext3 ctx = null;
        if (isPointEnabled(26)) {
            setInDelegate(true);
            try {
                ctx = this.delegate.createTrackedTransaction(a, b, c, d, e, f, t, p, ep);
            } finally {
                setInDelegate(false);
            }
        } else {
            ctx = super.createTrackedTransaction(a, b, c, d, e, f, t, p, ep);
        }
        TransactionContext3 res = ctx;
        // This uses the depth saved before the call, so a change the delegate or base makes to
        // depth does not affect whether counter is incremented.
        if (preDepth != 0) {
            AgentState.counter += 1;
        }
        return res;
    }

    /**
     * Point 27. When depth is nonzero, finishing runs in the delegate and then in the base with
     * the same context.
     */
    @Override
    public void finishTransaction(TransactionContext3 ctx)
    {
        if (isPointEnabled(27)) {
            setInDelegate(true);
            try {
                this.delegate.finishTransaction(ctx);
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return;
            }
        }
        super.finishTransaction(ctx);
    }

    /**
     * Point 28. Cleanup follows the same rule as finishTransaction, but under a separate flag, so
     * the two can be routed differently.
     */
    @Override
    public void cleanupTransaction(TransactionContext3 ctx)
    {
        if (isPointEnabled(28)) {
            setInDelegate(true);
            try {
                this.delegate.cleanupTransaction(ctx);
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return;
            }
        }
        super.cleanupTransaction(ctx);
    }

    /**
     * Point 29. The id collection comes from one side only, so ids known only to the other side
     * are not included.
     */
    @Override
    public Collection<Long> getTransactionIds()
    {
        Collection<Long> res = null;
        if (isPointEnabled(29)) {
            setInDelegate(true);
            try {
                res = this.delegate.getTransactionIds();
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.getTransactionIds();
        }
        return res;
    }

    /**
     * Point 30. The id lookup is answered by whichever side handles the call, with no retry on the
     * other side when the result is null.
     */
    @Override
    public MonitoredTransaction getTransaction(Long id)
    {
        MonitoredTransaction res = null;
        if (isPointEnabled(30)) {
            setInDelegate(true);
            try {
                res = this.delegate.getTransaction(id);
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.getTransaction(id);
        }
        return res;
    }

    /**
     * Point 31. Routing depends on the calling thread, so the owner thread and other threads may
     * see different current transactions.
     */
    @Override
    public TransactionContext3 getCurrentTransaction()
    {
        TransactionContext3 res = null;
        if (isPointEnabled(31)) {
            setInDelegate(true);
            try {
                res = this.delegate.getCurrentTransaction();
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.getCurrentTransaction();
        }
        return res;
    }

    /**
     * Point 32. With a nonzero depth the match rule is registered with the delegate and then with
     * the base, using the same arguments.
     */
    @Override
    public void registerMatchRule(TransactionEntryPointType type, BusinessTransactionType bt, IMatchPointRule mpr, String start)
    {
        if (isPointEnabled(32)) {
            setInDelegate(true);
            try {
                this.delegate.registerMatchRule(type, bt, mpr, start);
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return;
            }
        }
        super.registerMatchRule(type, bt, mpr, start);
    }

    /**
     * Point 33. The delegate's answer is returned from inside the try, and the finally block
     * clears the guard afterwards. No depth check applies, so the base never runs once the
     * delegate has been used.
     */
    @Override
    public boolean disableTransaction(String bt)
    {
        if (isPointEnabled(33)) {
            setInDelegate(true);
            try {
                return this.delegate.disableTransaction(bt);
            } finally {
                setInDelegate(false);
            }
        }

        return super.disableTransaction(bt);
    }

    /**
     * Point 35. The same parameters map reaches the base when depth is nonzero, and the base's
     * boolean then replaces the delegate's.
     */
    @Override
    public boolean applyParameters(Map<String, String[]> parameters)
    {
        boolean res = false;
        if (isPointEnabled(35)) {
            setInDelegate(true);
            try {
                res = this.delegate.applyParameters(parameters);
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return res;
            }
        }
        res = super.applyParameters(parameters);
        return res;
    }

    /**
     * Point 36. The request context is built by exactly one side, and the two Object arguments are
     * passed through untouched.
     */
    @Override
    public TransactionContext2 createRequestContext(Object o, Object o1, TransactionEntryPointType tept, BusinessTransactionType bTT)
    {
        TransactionContext2 res = null;
        if (isPointEnabled(36)) {
            setInDelegate(true);
            try {
                res = this.delegate.createRequestContext(o, o1, tept, bTT);
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.createRequestContext(o, o1, tept, bTT);
        }
        return res;
    }

    /**
     * Point 37. Like the other boolean queries, this returns the base answer whenever depth is
     * nonzero after a delegate call.
     */
    @Override
    public boolean isBackendEnabled()
    {
        boolean res = false;
        if (isPointEnabled(37)) {
            setInDelegate(true);
            try {
                res = this.delegate.isBackendEnabled();
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return res;
            }
        }
        res = super.isBackendEnabled();
        return res;
    }

    /**
     * Point 38. Common services are taken from one side only.
     */
    @Override
    public CommonServices getCommonServices()
    {
        CommonServices res = null;
        if (isPointEnabled(38)) {
            setInDelegate(true);
            try {
                res = this.delegate.getCommonServices();
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.getCommonServices();
        }
        return res;
    }

    /**
     * Point 39. With a nonzero depth, the entry-point registration is made with the delegate first
     * and then with the base.
     */
    @Override
    public void registerEntryPoint(TransactionEntryPointType type, BusinessTransactionType bttype)
    {
        if (isPointEnabled(39)) {
            setInDelegate(true);
            try {
                this.delegate.registerEntryPoint(type, bttype);
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return;
            }
        }
        super.registerEntryPoint(type, bttype);
    }

    /**
     * Point 40. The current request is looked up on one side only, chosen per call.
     */
    @Override
    public TransactionContext2 getCurrentRequest()
    {
        TransactionContext2 res = null;
        if (isPointEnabled(40)) {
            setInDelegate(true);
            try {
                res = this.delegate.getCurrentRequest();
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.getCurrentRequest();
        }
        return res;
    }

    /**
     * Point 41. With a nonzero depth, flushing runs in the delegate and then in the base.
     */
    @Override
    public void flush()
    {
        if (isPointEnabled(41)) {
            setInDelegate(true);
            try {
                this.delegate.flush();
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return;
            }
        }
        super.flush();
    }

    /**
     * Point 42. A reset handled by the delegate with depth 0 leaves the base state untouched.
     */
    @Override
    public void reset()
    {
        if (isPointEnabled(42)) {
            setInDelegate(true);
            try {
                this.delegate.reset();
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return;
            }
        }
        super.reset();
    }

    /**
     * Point 43. The registry returned may belong to the delegate, so callers on the owner thread
     * and on other threads can receive different registries.
     */
    @Override
    public TransactionRegistry getTransactionRegistry()
    {
        TransactionRegistry res = null;
        if (isPointEnabled(43)) {
            setInDelegate(true);
            try {
                res = this.delegate.getTransactionRegistry();
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.getTransactionRegistry();
        }
        return res;
    }

    /**
     * Point 44. The three values are forwarded unchanged, and with a nonzero depth the base
     * receives them too.
     */
    @Override
    public void updateConfig(String a, String b, Set<String> c)
    {
        if (isPointEnabled(44)) {
            setInDelegate(true);
            try {
                this.delegate.updateConfig(a, b, c);
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return;
            }
        }
        super.updateConfig(a, b, c);
    }

    /**
     * Point 45. The result is held in a raw Set and returned unchecked as a Set of String,
     * whichever side produced it.
     */
    @Override
    public Set<String> getConfiguredValues(String a, String b)
    {
        Set res = null;
        if (isPointEnabled(45)) {
            setInDelegate(true);
            try {
                res = this.delegate.getConfiguredValues(a, b);
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.getConfiguredValues(a, b);
        }
        return res;
    }

    /**
     * Point 46. Suspending through the delegate with depth 0 does not call the base
     * suspendMonitoring.
     */
    @Override
    public void suspendMonitoring()
    {
        if (isPointEnabled(46)) {
            setInDelegate(true);
            try {
                this.delegate.suspendMonitoring();
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return;
            }
        }
        super.suspendMonitoring();
    }

    /**
     * Point 47. With a nonzero depth the base's paused state is reported, even if the delegate
     * answered otherwise.
     */
    @Override
    public boolean isTimerPaused()
    {
        boolean res = false;
        if (isPointEnabled(47)) {
            setInDelegate(true);
            try {
                res = this.delegate.isTimerPaused();
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return res;
            }
        }
        res = super.isTimerPaused();
        return res;
    }

    /**
     * Point 48. The answer comes from the base unless the delegate handled the call and depth is
     * zero.
     */
    @Override
    public boolean isTransactionTrackingEnabled()
    {
        boolean res = false;
        if (isPointEnabled(48)) {
            setInDelegate(true);
            try {
                res = this.delegate.isTransactionTrackingEnabled();
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return res;
            }
        }
        res = super.isTransactionTrackingEnabled();
        return res;
    }

    /**
     * Point 49. Error tracking uses the same override rule as the other boolean flags, under its
     * own point id.
     */
    @Override
    public boolean isErrorTrackingEnabled()
    {
        boolean res = false;
        if (isPointEnabled(49)) {
            setInDelegate(true);
            try {
                res = this.delegate.isErrorTrackingEnabled();
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return res;
            }
        }
        res = super.isErrorTrackingEnabled();
        return res;
    }

    /**
     * Point 50. A nonzero depth makes the base answer decide whether snapshots are reported as
     * enabled.
     */
    @Override
    public boolean isSnapshotEnabled()
    {
        boolean res = false;
        if (isPointEnabled(50)) {
            setInDelegate(true);
            try {
                res = this.delegate.isSnapshotEnabled();
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return res;
            }
        }
        res = super.isSnapshotEnabled();
        return res;
    }

    /**
     * Point 51. The initial 0 is always replaced; with a nonzero depth the delegate's size is
     * discarded and the base size is returned.
     */
    @Override
    public int getMaxSize()
    {
        int res = 0;
        if (isPointEnabled(51)) {
            setInDelegate(true);
            try {
                res = this.delegate.getMaxSize();
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return res;
            }
        }
        res = super.getMaxSize();
        return res;
    }

    /**
     * Point 52. The sampling answer is taken from the delegate only when depth is zero after its
     * call.
     */
    @Override
    public boolean isSamplingEnabled()
    {
        boolean res = false;
        if (isPointEnabled(52)) {
            setInDelegate(true);
            try {
                res = this.delegate.isSamplingEnabled();
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return res;
            }
        }
        res = super.isSamplingEnabled();
        return res;
    }

    /**
     * Point 53. For example, a delegate threshold of 500 with depth 0 returns 500, but with depth
     * 2 the base threshold is returned instead.
     */
    @Override
    public int getThreshold()
    {
        int res = 0;
        if (isPointEnabled(53)) {
            setInDelegate(true);
            try {
                res = this.delegate.getThreshold();
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return res;
            }
        }
        res = super.getThreshold();
        return res;
    }

    /**
     * Point 54. The property change is delivered to the delegate and, if depth is nonzero, also to
     * the base with the same three strings.
     */
    @Override
    public void servicePropertyChanged(String a, String b, String c)
    {
        if (isPointEnabled(54)) {
            setInDelegate(true);
            try {
                this.delegate.servicePropertyChanged(a, b, c);
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return;
            }
        }
        super.servicePropertyChanged(a, b, c);
    }

    /**
     * Point 55. The config listener is taken from one side only.
     */
    @Override
    public TransactionMonitorConfigListener getTransactionMonitorConfigListener()
    {
        TransactionMonitorConfigListener res = null;
        if (isPointEnabled(55)) {
            setInDelegate(true);
            try {
                res = this.delegate.getTransactionMonitorConfigListener();
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.getTransactionMonitorConfigListener();
        }
        return res;
    }

    /**
     * Point 56. With a nonzero depth the transaction is removed through the delegate and then
     * through the base.
     */
    @Override
    public void removeTransaction(TransactionContext3 ctx)
    {
        if (isPointEnabled(56)) {
            setInDelegate(true);
            try {
                this.delegate.removeTransaction(ctx);
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return;
            }
        }
        super.removeTransaction(ctx);
    }

    /**
     * Point 57. The id is passed as given, and with a nonzero depth the base's boolean replaces
     * the delegate's.
     */
    @Override
    public boolean removeTransactionById(long classLoaderHash)
    {
        boolean res = false;
        if (isPointEnabled(57)) {
            setInDelegate(true);
            try {
                res = this.delegate.removeTransactionById(classLoaderHash);
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return res;
            }
        }
        res = super.removeTransactionById(classLoaderHash);
        return res;
    }

    /**
     * Point 58. The collecting state follows the boolean override rule under its own flag.
     */
    @Override
    public boolean isCollecting()
    {
        boolean res = false;
        if (isPointEnabled(58)) {
            setInDelegate(true);
            try {
                res = this.delegate.isCollecting();
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return res;
            }
        }
        res = super.isCollecting();
        return res;
    }

    /**
     * Point 59. With a nonzero depth, pending work is cleared by the delegate and then by the
     * base.
     */
    @Override
    public void clearPending()
    {
        if (isPointEnabled(59)) {
            setInDelegate(true);
            try {
                this.delegate.clearPending();
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return;
            }
        }
        super.clearPending();
    }

    /**
     * Point 60. With a nonzero depth, a reload runs in both, delegate first; with depth 0 only the
     * delegate reloads.
     */
    @Override
    public void reloadConfig()
    {
        if (isPointEnabled(60)) {
            setInDelegate(true);
            try {
                this.delegate.reloadConfig();
            } finally {
                setInDelegate(false);
            }
            if (AgentState.depth == 0) {
                return;
            }
        }
        super.reloadConfig();
    }

    /**
     * Point 61. The metrics cache comes from exactly one side per call.
     */
    @Override
    public TransactionMetricsCache getTransactionMetricsCache()
    {
        TransactionMetricsCache res = null;
        if (isPointEnabled(61)) {
            setInDelegate(true);
            try {
                res = this.delegate.getTransactionMetricsCache();
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.getTransactionMetricsCache();
        }
        return res;
    }

    /**
     * Point 62. The EUM listener is chosen by the same either-or rule as the other object getters.
     */
    @Override
    public EUMContextListener getEumContextListener()
    {
        EUMContextListener res = null;
        if (isPointEnabled(62)) {
            setInDelegate(true);
            try {
                res = this.delegate.getEumContextListener();
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.getEumContextListener();
        }
        return res;
    }

    /**
     * Point 64. The boot-level current transaction is taken from one side only, chosen by this
     * id's flag.
     */
    @Override
    public IBootTransactionContext getBootCurrentTransaction()
    {
        IBootTransactionContext res = null;
        if (isPointEnabled(64)) {
            setInDelegate(true);
            try {
                res = this.delegate.getBootCurrentTransaction();
            } finally {
                setInDelegate(false);
            }
        } else {
            res = super.getBootCurrentTransaction();
        }
        return res;
    }
}
