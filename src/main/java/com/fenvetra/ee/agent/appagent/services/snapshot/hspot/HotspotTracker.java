/*
 * Collects hotspot methods to instrument and periodically pushes them to the bytecode engine and
 * to a SnapshotWriter. registerMethod(s) fill the non-exit HotspotMethodStore,
 * registerGenericMethods fills the exit one, and each new method raises pendingCount; recordMethod
 * marks methods as already registered and pulls them back out of the non-exit store. shouldFlush
 * fires once pendingCount is positive and either the refresh interval since windowStart has passed
 * or the count reaches HotspotSnapshotManager.hashBits. doFlush then re-registers both stores,
 * writes the snapshot and schedules a PendingFlushTask for the collected ids. start schedules run
 * at a fixed rate, which flushes and then reinstruments the classes queued since the last run.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

import com.fenvetra.ee.agent.appagent.boot.hotspot.HotspotDirectory;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.snapshot.LeafSamplingInterceptor;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HotspotTracker implements Task {
    private static final Logger log;
    /**
     * Message fragments, each used by its position in the log calls below and decoded once at
     * class load.
     */
    private static final String[] strings = {decode(keyChars("")),
            decode(keyChars("")),
            decode(keyChars("")), decode(keyChars("")),
            decode(keyChars("")),
            decode(keyChars("")), decode(keyChars("")),
            decode(keyChars("")), decode(keyChars("")), decode(keyChars("")),
            decode(keyChars("")), decode(keyChars("")), decode(keyChars("")),
            decode(keyChars("")),
            decode(keyChars("")),
            decode(keyChars("")),
            decode(keyChars("")), decode(keyChars("")),
            decode(keyChars("")),
            decode(keyChars("")),
            decode(keyChars("")),
            decode(keyChars("")),
            decode(keyChars("")),
            decode(keyChars(""))};
    private final InstrumentationEngine registrar;
    private final InstrumentationContext sink;
    /**
     * Ids from addPendingId; registerDeferred saves them with the snapshot, and doFlush then moves
     * them into a PendingFlushTask and clears them.
     */
    private final Set<Long> pendingIds = CollectionUtils.toSet(new Long[0]);
    /**
     * Class name to methods reported through recordMethod; a method listed here is skipped by
     * registerMethod and registerGenericMethods.
     */
    private final BoundedMap<String, Set<String>> registeredMethods = new BoundedMap();
    /**
     * Receives each snapshot write; initialize must succeed before entries are added and save is
     * called.
     */
    private final SnapshotWriter deferred;

    private final HotspotMonitor owner;
    /**
     * Non-null while the periodic run is scheduled; read and written only under lock.
     */
    private ScheduledTask flushFuture = null;
    private final Object lock = new Object();
    /**
     * Start of the current flush window in milliseconds; reset by each flush, by start and by
     * reset.
     */
    private long windowStart;
    /**
     * Methods added or removed since the last flush; shouldFlush compares it with hashBits.
     */
    private int pendingCount;
    private boolean active;
    private volatile boolean ready;
    private volatile boolean shutdown;
    private final Scheduler scheduler;
    /**
     * Class names to reinstrument on the next run; every access synchronizes on the set itself.
     */
    private final Set<String> queuedClasses;
    /**
     * Bindings already added to the registry, checked with contains before each add in
     * registerListener.
     */
    private final Set<InterceptorBinding> registeredListeners;
    private final HotspotMethodStore methodStore;
    private final HotspotMethodStore genericMethodStore;

    public HotspotTracker(InstrumentationContext sink, HotspotMonitor owner, Scheduler sched) {
        int n = AgentState.controlFlag;
        this.windowStart = Clock.currentTimeMillis();
        this.pendingCount = 0;
        this.active = false;
        this.ready = false;
        this.queuedClasses = new HashSet();
        this.registeredListeners = new HashSet();
        this.sink = sink;
        // This tracker's own engine, used only by doFlush; registerListener goes through the
        // sink's registry instead.
        this.registrar = new InstrumentationEngine(log, sink, false);
        this.deferred = new SnapshotWriter(owner);
        this.owner = owner;
        this.scheduler = sched;
        this.genericMethodStore = new HotspotMethodStore(true, owner, (PendingFlushTask)null);
        this.methodStore = new HotspotMethodStore(false, owner, (PendingFlushTask)null);
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new HotspotInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new LeafSamplingInterceptor());
        if(n != 0) {
            int count = AgentState.counter;
            count += 1;
            AgentState.counter = count;
        }

    }

    /**
     * Adds one method to the non-exit store unless recordMethod already reported it, and returns
     * true only when the method was newly added. HotspotDirectory is told about the method even
     * when the store already holds it, and each new add raises pendingCount by one without
     * flushing.
     */
    public boolean registerMethod(String cls, String method, boolean generic, String sig) {
        if(!this.isRegistered(cls, method)) {
            HotspotDirectory.registerHotspotMethod(cls, method, generic, sig);
            if(!this.methodStore.containsMethod(cls, method) && this.methodStore.addMethod(cls, method)) {
                log.info(strings[11] + cls + strings[13] + method + strings[12] + (generic?strings[8]:strings[9]) + strings[10]);
                ++this.pendingCount;
                return true;
            }
        }

        return false;
    }

    public void registerMethods(String cls, List<String> methods, boolean generic, List<String> sigs, List<String> defs) {
        int n = AgentState.controlFlag;
        // sigs and defs are used only when they have exactly as many entries as methods; with
        // three methods and two sigs, all three register with a null signature.
        Iterator sigIt = sigs != null && sigs.size() == methods.size()?sigs.iterator():null;
        Iterator defIt = defs != null && defs.size() == methods.size()?defs.iterator():null;
        Iterator it = methods.iterator();

        while(it.hasNext()) {
            String method = (String)it.next();
            String sig = sigIt != null?(String)sigIt.next():null;
            String def = defIt != null?(String)defIt.next():null;
            boolean added = this.registerMethod(cls, method, generic, sig);
            // Definitions are applied whether or not the method was newly added.
            if(def != null) {
                this.defineSignatures(cls, method, def);
            }

            if(added && log.isDebugEnabled()) {
                log.debug(strings[1] + cls + "" + method + (generic?strings[3]:strings[2]));
            }

            if(n != 0) {
                break;
            }
        }

    }

    /**
     * Strips one enclosing pair of characters, splits the rest into items and each item into two
     * numbers for HotspotDirectory.defineMethodSignature; items that do not split into exactly two
     * parts are skipped.
     */
    private void defineSignatures(String cls, String method, String sig) {
        int n = AgentState.controlFlag;

        try {
            if(sig.startsWith("") && sig.endsWith("")) {
                sig = sig.substring(1, sig.length() - 1);
            }

            String[] items = sig.split("");
            int index = 0;

            while(true) {
                if(index >= items.length) {
                    return;
                }

                String[] parts = items[index].split("");
                if(parts.length == 2) {
                    HotspotDirectory.defineMethodSignature(cls, method, Long.parseLong(parts[0]), Long.parseLong(parts[1]));
                }

                ++index;
                if(n != 0) {
                    break;
                }
            }
        } catch (Throwable e) {
            log.error(strings[20], e);
        }

    }

    /**
     * Works like registerMethods, but puts methods into the exit store through
     * HotspotDirectory.registerGenericClassHotspotMethod; sigs is not read, and a method already
     * in the exit store is not passed to HotspotDirectory again.
     */
    public void registerGenericMethods(String cls, List<String> methods, boolean generic, List<String> sigs) {
        int n = AgentState.controlFlag;
        Iterator it = methods.iterator();

        while(it.hasNext()) {
            String method = (String)it.next();
            if(!this.isRegistered(cls, method) && !this.genericMethodStore.containsMethod(cls, method)) {
                HotspotDirectory.registerGenericClassHotspotMethod(cls, method, generic);
                if(!this.genericMethodStore.containsMethod(cls, method) && this.genericMethodStore.addMethod(cls, method)) {
                    log.info(strings[11] + cls + strings[13] + method + strings[12] + (generic?strings[8]:strings[9]) + strings[22]);
                    ++this.pendingCount;
                }
            }

            if(n != 0) {
                break;
            }
        }

    }

    /**
     * Marks each name in the split string as registered for cls, so later register calls skip it,
     * and removes it from the non-exit store; each removal counts as a pending change and may
     * flush at once. The exit store is left unchanged.
     */
    public void recordMethod(String cls, String methods) {
        int n = AgentState.controlFlag;
        Set existing = (Set)this.registeredMethods.get(cls);
        if(existing == null) {
            Set newMethods = CollectionUtils.toSet(new String[0]);
            existing = (Set)this.registeredMethods.putIfAbsent(cls, newMethods);
            if(existing == null) {
                existing = newMethods;
            }
        }

        String[] names = StringUtils.split(methods);
        int count = names.length;
        int index = 0;

        while(index < count) {
            String mname = names[index];
            ((Set)existing).add(mname);
            if(this.methodStore.removeMethod(cls, mname)) {
                log.warn(strings[21] + cls + "" + mname);
                ++this.pendingCount;
                if(this.shouldFlush()) {
                    // flush does not force, so this acts only if shouldFlush still holds once the
                    // tracker's monitor is held.
                    this.flush(true);
                }
            }

            ++index;
            if(n != 0) {
                break;
            }
        }

    }

    /**
     * Forgets recordMethod's entries, so those methods can be registered again; the stores keep
     * their contents.
     */
    public void clearRegistrations() {
        this.registeredMethods.clear();
    }

    /**
     * Gates the class queue and the scheduling of the pending-id task.
     */
    public boolean isAvailable() {
        return this.sink.needsRetransform();
    }

    /**
     * flush(true) still applies shouldFlush, so a tick with no pending changes writes nothing,
     * while sendQueued drains the queue on every tick.
     */
    public void run() {
        if(this.shutdown) {
            return;
        }
        this.flush(true);
        this.sendQueued();
    }

    public void start() {
        synchronized(this.lock) {
            // The lock and the null check keep a second call from scheduling a second periodic
            // run; windowStart restarts so the first interval is measured from now.
            if(this.flushFuture == null) {
                this.windowStart = Clock.currentTimeMillis();
                this.flushFuture = scheduler.scheduleAtFixedRate(this, HotspotSnapshotManager.refreshIntervalMs, HotspotSnapshotManager.refreshIntervalMs, AgentTimeUnit.MILLISECONDS);
                if(log.isDebugEnabled()) {
                    log.debug(strings[14]);
                }
            }

        }
    }

    public void stop() {
        synchronized(this.lock) {
            if(this.flushFuture != null) {
                // cancel(false) lets a run already in progress finish; clearing the field allows
                // start to schedule again.
                this.flushFuture.cancel(false);
                this.flushFuture = null;
                if(log.isDebugEnabled()) {
                    log.debug(strings[19]);
                }
            }

        }
    }

    synchronized void flush(boolean deferred) {
        this.doFlush(deferred, false);
    }

    /**
     * force skips the shouldFlush test; InitTask forces a flush after loading snapshots.
     */
    synchronized void doFlush(boolean deferred, boolean force) {
        if(force || this.shouldFlush()) {
            // The count and window are reset before the work, so a BciEngineException below does
            // not make the next tick retry the same changes.
            this.pendingCount = 0;
            this.windowStart = Clock.currentTimeMillis();
            if(log.isDebugEnabled()) {
                log.info(strings[15] + this.pendingCount + "");
                this.methodStore.logMethods(strings[18]);
                this.genericMethodStore.logMethods(strings[17]);
            }

            try {
                // Bytecode registration needs the agent to be registered or the context to need
                // retransformation, while the snapshot step below runs in either case unless
                // registration throws.
                boolean e = AppAgentContext.getInstance().isRegistered() || this.isAvailable();
                if(e) {
                    // Both stores are registered inside one begin and commit pair, the non-exit
                    // store first.
                    this.registrar.beginRegistration();
                    this.methodStore.registerWith(this.registrar);
                    this.genericMethodStore.registerWith(this.registrar);
                    this.registrar.commitRegistration();
                }

                this.registerDeferred(deferred);
                // The ids were already saved by registerDeferred; copying and clearing them here
                // sends later ids to the next flush, and the task runs 120 seconds from now.
                if(this.pendingIds.size() > 0 && this.isAvailable()) {
                    Set ids = new HashSet(this.pendingIds);
                    this.pendingIds.clear();
                    AgentConfiguration.getScheduler().schedule(new PendingFlushTask(this, ids), 120L, AgentTimeUnit.SECONDS);
                }
            } catch (BciEngineException ex) {
                ex.log(log, this.getClass().getSimpleName() + strings[16]);
            }

        }
    }

    /**
     * Does nothing when send is false. Otherwise, if SnapshotWriter.initialize succeeds, it writes
     * the non-exit store, then the exit store, then recordMethod's map as plain entries, and saves
     * with the current pending ids; if initialize fails, an error is logged.
     */
    void registerDeferred(boolean send) {
        int n = AgentState.controlFlag;
        if(send) {
            if(this.deferred.initialize()) {
                this.methodStore.dispatchTo(this.deferred);
                this.genericMethodStore.dispatchTo(this.deferred);
                Iterator txnIds = this.registeredMethods.keySet().iterator();

                while(txnIds.hasNext()) {
                    String txnId = (String)txnIds.next();
                    Set arr = (Set)this.registeredMethods.get(txnId);
                    // Classes whose recorded set is empty get no entry.
                    if(arr.size() > 0) {
                        this.deferred.addEntryPlain(txnId, (String[])arr.toArray(new String[arr.size()]));
                    }

                    if(n != 0) {
                        break;
                    }
                }

                this.deferred.save(this.pendingIds);
                if(n == 0) {
                    return;
                }
            }

            log.error(strings[0]);
        }

    }

    private boolean isRegistered(String cls, String method) {
        boolean n = this.isRegisteredIn(this.registeredMethods, cls, method);
        return n;
    }

    private boolean isRegisteredIn(Map<String, Set<String>> cache, String cls, String method) {
        Set methods = (Set)cache.get(cls);
        boolean n = methods != null && methods.contains(method);
        return n;
    }

    /**
     * Seconds left in the current window, truncated by integer division, then how many more
     * changes fit before hashBits forces a flush: windowStart 10000, interval 60000 and now 25000
     * give 45, and hashBits 100 with 30 pending gives 70. Both numbers go negative once the window
     * or the limit has been passed.
     */
    String getStatus() {
        return (this.windowStart + HotspotSnapshotManager.refreshIntervalMs - Clock.currentTimeMillis()) / 1000L + strings[6] + (HotspotSnapshotManager.hashBits - this.pendingCount) + strings[7];
    }

    /**
     * Never flushes with nothing pending; 5 pending flush once the interval has ended, and
     * hashBits pending flush at any time.
     */
    boolean shouldFlush() {
        if(this.pendingCount > 0) {
            return Clock.currentTimeMillis() > this.windowStart + HotspotSnapshotManager.refreshIntervalMs || this.pendingCount >= HotspotSnapshotManager.hashBits;
        }
        return false;
    }

    /** Once shut down, the scheduled runs no longer flush or send. */
    public void setShutdown(boolean shutdown) {
        this.shutdown = shutdown;
    }

    /** Drops the methods, classes and transactions waiting to be flushed. */
    public synchronized void reset() {
        // The stores keep their contents; with the count at zero, the next flush waits for new
        // changes.
        this.pendingIds.clear();
        this.pendingCount = 0;
        this.windowStart = Clock.currentTimeMillis();
        synchronized(this.queuedClasses) {
            this.queuedClasses.clear();
        }
    }

    /**
     * Ids added here are saved with the next snapshot and later passed to HotspotMonitor.setTxnIds
     * by PendingFlushTask.
     */
    public void addPendingId(Long id) {
        this.pendingIds.add(id);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return this.ready;
    }

    /**
     * Adds a LeafSamplingInterceptor binding for one method of pkg straight to the context's
     * registry, without waiting for a flush; a binding already in registeredListeners is not added
     * again.
     */
    public void registerListener(String pkg, String method) {
        MethodMatcher matcher = new MethodMatcher(pkg, new String[]{method});
        InterceptorBinding listener = new InterceptorBinding(matcher, LeafSamplingInterceptor.class);
        if(!this.registeredListeners.contains(listener)) {
            this.registeredListeners.add(listener);
            this.sink.getInstrumentationRegistry().addInterceptorBinding(listener);
            if(log.isDebugEnabled()) {
                log.debug(strings[4] + pkg + strings[5] + method + "");
            }
        }

    }

    public void queueClass(String cls) {
        // When the context does not need retransformation, the name is dropped rather than kept
        // for later.
        if(this.isAvailable()) {
            synchronized(this.queuedClasses) {
                this.queuedClasses.add(cls);
            }
        }

    }

    public void queueClasses(Collection<String> classes) {
        if(this.isAvailable()) {
            synchronized(this.queuedClasses) {
                this.queuedClasses.addAll(classes);
            }
        }

    }

    /**
     * Copies and clears the queue under its lock, then reinstruments outside it, so queueing is
     * not blocked by the engine call; on failure the error is logged and the drained names are not
     * queued again.
     */
    private void sendQueued() {
        String[] methodNames;
        synchronized(this.queuedClasses) {
            ArrayList arr = new ArrayList(this.queuedClasses.size());
            arr.addAll(this.queuedClasses);
            this.queuedClasses.clear();
            methodNames = (String[])arr.toArray(new String[arr.size()]);
        }

        if(methodNames.length > 0) {
            try {
                this.sink.reinstrumentClasses(methodNames);
            } catch (BciEngineException ex) {
                ex.log(log, this.getClass().getSimpleName() + strings[23]);
            }

        }
    }

    static Logger getLog() {
        return log;
    }

    /**
     * Gives other classes in the package, such as PendingFlushTask, the private owner field.
     */
    static HotspotMonitor getOwner(HotspotTracker hotspotManager) {
        return hotspotManager.owner;
    }

    private static char[] keyChars(String s) {
        char[] ch = s.toCharArray();
        if(ch.length < 2) {
            ch[0] = (char)(ch[0] ^ 4);
        }

        return ch;
    }

    // XOR-decodes an obfuscated string.
    private static String decode(char[] ch) {
        int n = ch.length;
        for(int i = 0; n > i; ++i) {
            char c = ch[i];
            // No case covers position 4 modulo 5, so chars at positions 4, 9, 14 and so on keep
            // this initial key of 4.
            char k = 4;
            switch(i % 5) {
            case 0:
                k = 78;
                break;
            case 1:
                k = 118;
                break;
            case 2:
                k = 32;
                break;
            case 3:
                k = 103;
            }

            ch[i] = (char)(c ^ k);
        }

        String s = (new String(ch)).intern();
        return s;
    }

    static {
        log = Logger.getLogger(decode(keyChars("")));
    }
}
