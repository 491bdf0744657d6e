/*
 * Tracks transactions and their async exit calls for callers that name them by string, turning
 * each name into a TransactionContext3 looked up in the TransactionMonitorService4 registry.
 * startTransaction and resumeTransaction create or resume a context, start its processor, give it
 * a default call stack and an optional snapshot, and register the name with a StaleEntryCleaner.
 * endTransaction, endAsyncTransaction and finishTransaction undo those steps while holding the
 * context's monitor lock. Names that failed to start are kept in a bounded map, so later end or
 * exit-call requests for them are declined at info level instead of with a warning. Per-thread
 * state holds the current snapshot exit call and a flag that blocks detail and property updates
 * after a declined async exit call, and the cleaner calls back into the expire methods to end
 * entries it finds stale.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackRoot;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.AHotspotInterceptor;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.HotspotSnapshotManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPolicy;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ResettableMetrics;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorFactory;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BoundedCache;
import com.fenvetra.protocol.agent.util.ThreadLocalHolder;
import com.fenvetra.protocol.agent.util.TransactionIdentifiers;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestUserExperience;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

import java.util.Iterator;
import java.util.Map;

/**
 * Implements the {@link ResettableMetrics} operations for starting and ending
 * transactions, async exit calls and snapshot properties.
 *
 * @deprecated
 */
@Deprecated
public class LegacyTransactionMonitor implements ResettableMetrics
{

    /**
     * A Logger to record errors and debugging information.
     */
    private   static final Logger _log   = Logger.getLogger(unscramble(toScrambledChars("")));

	/**
	 * One policy object is shared by all startExecution calls in this class: starting, resuming
	 * and async exit calls. It is built once, when the class is initialized.
	 */
	private   static final ExitPolicy _deafultPolicy = TransactionPojoFactory.newTransactionPojo();

	/**
	 * Names of transactions that could not be started; later calls for them are declined quietly.
	 */
	private   final BoundedMap<String, String> pendingNames =
			new BoundedCache(5000, encodedStrings[24], encodedStrings[25]);

    /**
     * Keeps track of the started transactions and exit calls.
     */
    private   final StaleEntryCleaner          _delegate;
    
    /**
     * A {@link ThreadLocalHolder} maintaining a current {@link SnapshotExitCall} object.
     */
    private   static final ThreadLocalHolder<SnapshotExitCall> currentExitCall
    										= new ThreadLocalHolder<>();

    /**
     * Exit call suppression flag
     */
    private   final ThreadLocalHolder<Boolean> suppressed = new BooleanThreadLocal();

    /**
     * @param manager
     * @param scheduler
     * @param dashboardConfig
     */
    public LegacyTransactionMonitor(
    	    final IConfigManager manager,
    	    final Scheduler      scheduler,
    	    final Map<String, String> dashboardConfig)
    {
        // The cleaner gets this instance so that it can later call expireSession,
        // expireInboundEntry or expireOutboundEntry on it.
        _delegate = new StaleEntryCleaner(this, manager, scheduler, dashboardConfig);
    }

    /**
     * @param manager
     * @param scheduler
     * @param delay
     * @param transactionLimit
     */
    public LegacyTransactionMonitor(
    	    final IConfigManager        manager,
    	    final Scheduler             scheduler,
    	    final int                   delay,
    	    final int                   transactionLimit)
    {
        // Same wiring as the other constructor, but with an explicit delay and transaction limit
        // instead of a dashboard configuration map.
        _delegate = new StaleEntryCleaner(this, manager, scheduler, delay, transactionLimit);
    }

    public int getTransactionCount()
    {
        return _delegate.getEntryTimeout();
    }

    public int getMaxTransactions()
    {
        return _delegate.getSessionTimeout();
    }

    /*
     * (non-Javadoc)
     * @see ResettableMetrics#reset()
     */
    public void reset()
    {
        // Clears the cleaner and the pending names first; the thread-local holders are then
        // cleared for all threads through clearAll.
        _delegate.reset();
        pendingNames.clear();

        // A ReflectionException from clearAll is logged unless it reports itself as suppressed,
        // and is never rethrown, so reset still goes on to clear the exit calls and the
        // suppression flags.
        try {
			currentExitCall.clearAll();
		} catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                _log.warn(encodedStrings[9], e);
            }
		}

        // Runs between the two thread-local clears, so both holders are emptied whatever this call
        // does.
        ExitCallSupport.clearExitCalls();

        try {
            suppressed.clearAll();
        } catch (ReflectionException ex) {
            if (!ex.isSuppressed()) {
                _log.warn(encodedStrings[8], ex);
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see ResettableMetrics#close()
     */
    public void close()
    {
        // does nothing
    }

    /**
     * Starts a transaction with the given name, ending a running transaction
     * of the same name first.
     *
     * @param   name
     * @param   secondaryName
     * @param   focused
     * @return  the name of the transaction, or null if it could not be started
     */
    public String startTransaction(
        final String                 name,
        final String                 secondaryName,
        final boolean                focused)
    {
    	// Defaults primary to true, so a context started through this overload is marked as
    	// sampled.
    	return startTransaction(name, secondaryName, focused, true);
    }

    /**
     * Starts a transaction with the given name, ending a running transaction
     * of the same name first.
     *
     * @param   name
     * @param   secondaryName
     * @param   focused
     * @param   primary
     * @return  the name of the transaction, or null if it could not be started
     */
    public String startTransaction(
            final String                 name,
            final String                 secondaryName,
            final boolean                focused,
            final boolean                primary)
    {
        // If a context is already registered under this name, it is ended with the same focused
        // value before a new one is created, so the registry does not end up holding two live
        // contexts for one name.
        final TransactionContext3 p = TransactionMonitorService4.getTransactionRegistry().getContext(name);

        if (p != null) {
        	_log.info(encodedStrings[13]);
        	endTransaction(name, focused);
        }

        // A null result means no context could be created. Names with the prefix in
        // encodedStrings[11] are remembered in pendingNames, so a later endTransaction or
        // startAsyncExitCall for them is declined quietly; other names only produce a warning.
        final TransactionContext3 pojo = ExitCallSupport.startPojoTransaction(name, true);

        if (pojo == null) {

            if (name.startsWith(encodedStrings[11])) {
            	pendingNames.put(name, name);
        		_log.info(encodedStrings[10]);
        		return null;
            }

            _log.warn(encodedStrings[12] + name + "");
            return null;
        }

        // The primary argument becomes the context's sampled flag.
        pojo.setSampled(primary);

        // A focused context gets its own TransactionProcessor and is marked async; it is removed
        // and cleaned up from the monitor only when AgentState.enabledFlag is nonzero, while an
        // unfocused one always is.
        if (focused) {
            pojo.setProcessor(new TransactionProcessor(pojo));
            pojo.setAsync(true);

            if (AgentState.enabledFlag != 0) {
            	TransactionMonitorService4.getTransactionMonitor().removeTransaction(pojo);
            	TransactionMonitorService4.getTransactionMonitor().cleanupTransaction(pojo);
            }
        } else {
        	TransactionMonitorService4.getTransactionMonitor().removeTransaction(pojo);
        	TransactionMonitorService4.getTransactionMonitor().cleanupTransaction(pojo);
        }

        // The order is fixed: execution starts, then the secondary name is assigned as context id,
        // then the default call stack root is attached, so the registry and monitor see a started
        // context.
        pojo.getProcessor().startExecution(_deafultPolicy);
        TransactionMonitorService4.getTransactionRegistry().assignContextId(pojo, secondaryName);
        TransactionMonitorService4.getTransactionMonitor().setCallStack(pojo, CallStackRoot.DEFAULT_ROOT);

        // Only focused transactions open a snapshot; endTransaction ends it only when it is also
        // called with focused set.
        if (focused) {
        	TransactionMonitorService4.getTransactionMonitor().
            		getSnapshotService().
            		beginSnapshot(pojo);
        }

        if (HotspotSnapshotManager.hotspotEnabled) {
            AHotspotInterceptor.startTransaction(pojo);
        }

        // The final true marks this entry as a fresh start; resumeTransaction registers with false
        // and uses the secondary name as the entry's key.
        _delegate.addEntry(name, name, focused, true);
        return name;
    }

    /**
     * Resumes a transaction of the given entry point under the given secondary name.
     *
     * @param   name
     * @param   secondaryName
     * @param   focused
     * @return  the secondary name, or null if the transaction could not be resumed
     */
    public String resumeTransaction(
    	final String                 name,
        final String                 secondaryName,
        final boolean                focused)
    {
    	// The flag is read once, on entry, and this value is what decides the cleanup branch and
    	// the flag written back at the end.
    	boolean primary = AgentState.enabledFlag != 0;
    	// Resumed transactions are keyed by their secondary name, so a running context under that
    	// name is ended through endAsyncTransaction first.
    	TransactionContext3 p = TransactionMonitorService4.getTransactionRegistry().getContext(secondaryName);

        if (p != null) {
        	_log.info(encodedStrings[30]);
        	this.endAsyncTransaction(secondaryName, focused);
        }

        // If no entry point exists, the secondary name is mapped to the entry-point name in
        // pendingNames, so a later endAsyncTransaction for the secondary name is declined quietly.
        final MonitoredTransaction eep = ExitCallSupport.getOrCreateEntryPoint(name);

        if (eep == null) {
	    	pendingNames.put(secondaryName, name);
	        _log.warn(encodedStrings[28] + name
	               	+ encodedStrings[27] + secondaryName
					+ encodedStrings[29]);
	        return null;
        }

        if (_log.isDebugEnabled()) {
            _log.debug(encodedStrings[26] + eep + "");
        }

        // The returned value is not kept; the resumed context is read back just after through
        // getCurrentTransaction.
        TransactionMonitorService4.getTransactionMonitor().getTransactionContext(eep);

        final TransactionContext3 pojo = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
        pojo.getProcessor().startExecution(_deafultPolicy);
        TransactionMonitorService4.getTransactionRegistry().assignContextId(pojo, secondaryName);
        TransactionMonitorService4.getTransactionMonitor().
            setCallStack(pojo, CallStackRoot.DEFAULT_ROOT);

        if (focused) {
            pojo.setAsync(true);
            TransactionMonitorService4.getTransactionMonitor().
                getSnapshotService().
                beginSnapshot(pojo);
            
            // For a focused resume the monitor is reset right after the snapshot begins, and the
            // context is cleaned up only when the flag read on entry was nonzero.
            TransactionMonitorService4.getTransactionMonitor().reset();
            
            if (primary) {
            	TransactionMonitorService4.getTransactionMonitor().cleanupTransaction(pojo);
            }
        } else {
        	TransactionMonitorService4.getTransactionMonitor().cleanupTransaction(pojo);
        }

        if (HotspotSnapshotManager.hotspotEnabled) {
            AHotspotInterceptor.startTransaction(pojo);
        }

        // Registered under the secondary name with false, marking a resume rather than a fresh
        // start.
        _delegate.addEntry(name, secondaryName, focused, false);
        
        if (AgentState.counter != 0) {
        	AgentState.enabledFlag = primary ? 0 : 1;
        }
        
        return secondaryName;
    }

    /**
     * @param   parentName
     * @param   exitCallName
     * @param   properties
     * @return  true if the request was fulfilled, false if it was declined
     */
    public boolean startAsyncExitCall(String parentName, String exitCallName, Map<String, String> properties)
    {
        // The parent must be registered by name; a parent found only in pendingNames sets this
        // thread's suppression flag, which makes setDetailString and both property methods return
        // false until a later successful call clears it.
        TransactionContext3 pojo = TransactionMonitorService4.getTransactionRegistry().getContext(parentName);

        if (pojo == null) {
            if (pendingNames.get(parentName) != null) {
                _log.info(encodedStrings[19]);
                suppressed.set(true);
                return false;
            }
            _log.warn(encodedStrings[22] + parentName + encodedStrings[6] + encodedStrings[21]);
            return false;
        }

        TransactionContext3 current = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();

        // A transaction still current on this thread is finished first through reportException
        // with no error, which also resets the monitor and drops the thread's current exit call.
        if (current != null) {
            _log.warn(encodedStrings[20]);
            reportException((String) null, (Throwable) null);
        }

        // The snapshot is looked up only to log its absence at debug level; its value is not used
        // afterwards.
        SnapshotData sp = getSnapshot(pojo);

        if (sp == null && _log.isDebugEnabled()) {
             _log.debug(encodedStrings[23]);
        }

        // The exit call id is built from the parent and the call name as a CUSTOM_ASYNC exit
        // point. The current exit call is then saved in the thread-local so setDetailString can
        // update it, and finishExitCall closes it on the parent with a value of 0.
        String name = ExitCallSupport.buildExitCallId(pojo, exitCallName, TransactionExitPointType.CUSTOM_ASYNC);
        currentExitCall.set(ExitCallSupport.currentExitCall());
        ExitCallSupport.finishExitCall(pojo, 0, TransactionExitPointType.CUSTOM_ASYNC, false);
        // The async work runs as a new context named by the exit call id and registered under that
        // id, so later lookups by that name reach it.
        pojo = ExitCallSupport.startPojoTransaction(name, false);
        TransactionMonitorService4.getTransactionRegistry().assignContextId(pojo, name);

        if (pojo == null) {
            return false;
        }

        pojo.setDetail(exitCallName);
        // The parent is read again from the registry by name to copy its origin into the child.
        pojo.setParentOrigin(TransactionMonitorService4.getTransactionRegistry().getContext(parentName).getOrigin());
        TransactionMonitorService4.getTransactionMonitor().removeTransaction(pojo);
        pojo.getProcessor().startExecution(_deafultPolicy);
        TransactionMonitorService4.getTransactionMonitor().
            setCallStack(pojo, CallStackRoot.DEFAULT_ROOT);

        // Properties go to the snapshot of whatever getCurrentTransaction returns at this point.
        // Their boolean result is ignored, so a null or empty map does not fail the exit call.
        addSnapshotProperties(properties);

        // Clearing the flag lets detail and property calls on this thread work again after an
        // earlier declined exit call.
        suppressed.set(false);
        // Tracked as a session, so the cleaner can finish it through expireSession if it goes
        // stale.
        _delegate.addSession(pojo);
        return true;
    }

    /**
     * @param   detailString
     * @return  true if the call succeeded, false if it failed
     */
    public boolean setDetailString(String detailString)
    {
        // Returns false, changing nothing, when this thread is suppressed, when the detail is
        // null, or when no transaction is current.
        if (isSuppressed()) {
            return false;
        }

        if (detailString == null) {
            return false;
        }

        TransactionContext3 pojo = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();

        if (pojo == null) {
            return false;
        }

        pojo.setDetail(detailString);
        // The detail is copied to the exit call saved by startAsyncExitCall, if this thread holds
        // one.
        SnapshotExitCall exitCall = currentExitCall.get();
        
        if (exitCall != null) {
        	exitCall.setDetailString(detailString);
        }

        return true;
    }

    /**
     * @return  true if exit calls are suppressed on the current thread
     */
    private boolean isSuppressed()
    {
        // Reads this thread's value from the BooleanThreadLocal holder.
        return suppressed.get();
    }

    /**
     * @param   key
     * @param   value
     * @return  true if the call succeeded, false if it failed
     */
    public boolean addSnapshotProperty(String key, String value)
    {
        // A null key or a suppressed thread declines before the current transaction is looked up.
        if ((key == null || isSuppressed())) {
        	return false;
        }

        TransactionContext3 pojo = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();

        if (pojo == null) {
            return false;
        }

        // Returns true even when the transaction has no snapshot; in that case the property is
        // dropped without notice.
        SnapshotData sp = getCurrentSnapshot();
        if (sp != null) {
            sp.addProperty(key, value);
        }

        return true;
    }

    /**
     * @param   map
     * @return  true if the call succeeded, false if it failed
     */
    public boolean addSnapshotProperties(Map<String,String> map)
    {
        // The flag is read before any checks; while it is nonzero the loop below stops after the
        // first entry.
        boolean primary = AgentState.enabledFlag != 0;
        
        // An empty map counts as a failure, just as a null one does.
        if (map == null || map.isEmpty() || isSuppressed()) {
        	return false;
        }

        TransactionContext3 pojo = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();

        if (pojo == null) {
            return false;
        }

        // As with a single property, a missing snapshot still yields true.
        SnapshotData sp = getCurrentSnapshot();
        if (sp != null) {
            for (Iterator<String> i = map.keySet().iterator(); i.hasNext();) {
                String key = i.next(), value = map.get(key);
                sp.addProperty(key, value);
                if (primary) break;
            }
        }

        return true;
    }

    /**
     * @return  the snapshot data of the current transaction, or null
     */
    private SnapshotData getCurrentSnapshot()
    {
        // Returns null when no transaction is current on this thread, so callers need no null
        // check of their own.
        TransactionContext3 pojo = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();

        if (pojo == null) {
            return null;
        }

        return getSnapshot(pojo);
    }

    /**
     * @param   pojo
     * @return  the snapshot data of the given transaction
     */
    private SnapshotData getSnapshot(TransactionContext3 pojo)
    {
        return pojo.getSnapshot();
    }

    /**
     * @param   message
     * @param   exception
     * @return  true if the call succeeded, false if it failed
     */
    public boolean reportException(String message, Throwable exception)
    {
        // With no current transaction it returns false before the try block, so the monitor reset
        // and the exit call removal do not happen on this path.
        TransactionContext3 pojo = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();

        if (pojo == null) {
        	_log.info(encodedStrings[7]);
            return false;
        }

        // A null exception finishes the transaction without recording an error; startAsyncExitCall
        // depends on this.
        if (exception != null) {
            ErrorInfo error = ErrorFactory.create(exception, message);
            TransactionMonitorService4.getTransactionMonitor().getErrorConfigManager().reportError(error);
            pojo.addError(error);
        }

        // The finally block resets the monitor and removes this thread's exit call even if
        // finishTransaction throws.
        try {
        	finishTransaction(pojo);
        	return true;
        } finally {
    		TransactionMonitorService4.getTransactionMonitor().reset();
            currentExitCall.remove();
        }
    }

    /**
     * Finishes tracking the given transaction. This method reports its errors,
     * cleans up state and removes the transaction from the registry of
     * running transactions.
     *
     * @param   pojo
     */
    public void finishTransaction(TransactionContext3 pojo)
    {
        // Read before locking; nonzero means only the first error is recorded and the finish is
        // logged at info level.
        final boolean primaryFlag = AgentState.enabledFlag != 0;

    	// Locks on the context itself, the same monitor used by endTransaction and
    	// endAsyncTransaction. A context that is no longer running is logged and left alone, so
    	// finishing it a second time changes nothing.
    	synchronized (pojo) {

            if (!pojo.isRunning()) {
            	_log.info(encodedStrings[18] + pojo.getId() + encodedStrings[14]);
            	return;
            }

            // Local error evaluation
            if (pojo.getProcessor().isErrored()) {
                // Errors are reported and recorded into the evaluator of the context registered
                // under this context's name, tagged with an id derived from this context.
                TransactionContext3 p = TransactionMonitorService4.getTransactionRegistry().
                    getContext(pojo.getName());

                if (p != null) {
                    for (ErrorInfo err : pojo.getErrors()) {
                        TransactionMonitorService4.getTransactionMonitor().getErrorConfigManager().reportError(err);
                        String id = TransactionIdentifiers.forContext(pojo);
                        p.getProcessor().getEvaluator().record(err, id);
                        if (primaryFlag) break;
                    }
                }
            }

            TransactionContext2 d = TransactionMonitorService4.getTransactionMonitor().getCurrentRequest();
            // The severity returned by the processor is used only in the debug message. The
            // teardown order is: end processing, finish the snapshot, finish in the monitor,
            // unregister, mark not running, and drop the cleaner session.
            int severity = pojo.getProcessor().endTransaction(pojo, d);
            TransactionMonitorService4.getTransactionMonitor().getSnapshotService().finishSnapshot(pojo);
            TransactionMonitorService4.getTransactionMonitor().finishTransaction(pojo);
            TransactionMonitorService4.getTransactionRegistry().unregisterContext(pojo);
            pojo.setRunning(false);
            _delegate.removeSession(pojo);

            if (_log.isDebugEnabled()) {
                _log.debug(encodedStrings[16]
                    + pojo.getId() + encodedStrings[15]
                    + Thread.currentThread()
                    + encodedStrings[17] + severity);
            }

            if (primaryFlag) {
            	_log.info(encodedStrings[18] + pojo.getId() + encodedStrings[14]);
            }
        }
    }

    /**
     * Ends the transaction with the given name.
     *
     * @param   name
     * @param   focused
     * @return  true if the call succeeded, false if it failed
     */
    public boolean endTransaction(String name, boolean focused)
    {
    	return endTransaction(name, focused, null, null);
    }

    /**
     * Ends the transaction with the given name.
     *
     * @param   name
     * @param   focused
     * @param   message
     * @param   error
     * @return  true if the call succeeded, false if it failed
     */
    public boolean endTransaction(String name, boolean focused, String message, Throwable error)
    {
        // For an unknown name that is pending, the pending entry is removed, so a second end for
        // the same name gets the ordinary info message.
        TransactionContext3 pojo = TransactionMonitorService4.getTransactionRegistry().getContext(name);

        if (pojo == null) {
            if (pendingNames.get(name) != null) {
	    		_log.info(encodedStrings[3]);
	    		pendingNames.remove(name);
	    		return false;
            }
	    	_log.info(encodedStrings[2] + name + encodedStrings[6] + encodedStrings[0]);
	        return false;
        }

        // The error is added before the lock is taken, so it is recorded even if the context has
        // already stopped running.
        if (error != null) {
            ErrorInfo e = ErrorFactory.create(error, message);
            TransactionMonitorService4.getTransactionMonitor().getErrorConfigManager().reportError(e);
            pojo.addError(e);
        }

        synchronized (pojo) {
            try {
	            // A context that has already ended still counts as success, so repeated or racing
	            // end calls return true.
	            if (!pojo.isRunning()) {
	                 _log.info(encodedStrings[5]);
	                 return true;
	            }
	            
	            AgentContext mon = TransactionMonitorService4.getTransactionMonitor();

	            if (focused) {
	            	 TransactionMonitorService4.getTransactionMonitor().
	                 	getSnapshotService().
	                    endSnapshot(pojo);
	            }

	            AbstractTransactionInterceptor.resolveHotspotData(pojo);

	            // A context with an error list but no call stack gets the default root before the
	            // processor ends it.
	            if (pojo.getErrors() != null && !pojo.hasCallStack()) {
	            	TransactionMonitorService4.getTransactionMonitor().
	                    setCallStack(pojo, CallStackRoot.DEFAULT_ROOT);
	            }

	            TransactionContext2 d = TransactionMonitorService4.getTransactionMonitor().getCurrentRequest();

	            int severity = 0;

	            // For a tracked context the processor returns the severity. For an untracked one
	            // the value is the computed elapsed time, which is stored as such with a NORMAL
	            // user experience; only tracked contexts reach the metrics recorders.
	            if (pojo.isTracked()) {
		            severity = pojo.getProcessor().endTransaction(pojo, d);
	            } else {
		            severity = pojo.getProcessor().computeElapsedTime(pojo);
		            pojo.getProcessor().setElapsedTime(severity);
		            pojo.setUserExperience(RequestUserExperience.NORMAL);
	            }

	            TransactionMonitorService4.getTransactionMonitor().getSnapshotService().finishSnapshot(pojo);

	            mon.finishTransaction(pojo);

	            if (pojo.isTracked()) {
		            TransactionMonitorService4.getTransactionMonitor().getMetricsRecorder().recordInvocation(severity, pojo);
		            TransactionMonitorService4.getTransactionMonitor().getDiagnosticMetricsReporter().recordTransaction(severity, pojo);
	            }

	            // The context is unregistered, marked stopped and reset, then its cleaner entry is
	            // removed by name.
	            TransactionMonitorService4.getTransactionRegistry().unregisterContext(pojo);
	            pojo.setRunning(false);
	            pojo.reset();
	            _delegate.removeEntry(name);

	            if (_log.isDebugEnabled()) {
	                _log.debug(encodedStrings[4] + pojo
						+ encodedStrings[1] + severity);
	            }
            } finally {
            	// An unfocused end resets the monitor in finally, so this also happens on the
            	// early return and when a step throws.
            	if (!focused)
            		TransactionMonitorService4.getTransactionMonitor().reset();
            }
        }

        return true;
    }

    /**
     * Ends an asynchronous transaction with the given name, like
     * {@link #endTransaction(String, boolean)}.
     *
     * @param name
     * @param focused
     * @return <code>true</code> if the transaction was found
     */
    public boolean endAsyncTransaction(String name, boolean focused)
    {
        // Follows the same steps as endTransaction but takes no error to attach; resumeTransaction
        // uses it to end a context already registered under a secondary name.
        TransactionContext3 pojo = TransactionMonitorService4.getTransactionRegistry().getContext(name);

        if (pojo == null) {
            if (pendingNames.get(name) != null) {
	    		_log.info(encodedStrings[3]);
	    		pendingNames.remove(name);
	    		return false;
            }
	    	_log.info(encodedStrings[2] + name + encodedStrings[6] + encodedStrings[0]);
	        return false;
        }

        synchronized (pojo) {
            try {
	            if (!pojo.isRunning()) {
	                 _log.info(encodedStrings[5]);
	                 return true;
	            }
	            
	            AgentContext mon = TransactionMonitorService4.getTransactionMonitor();

	            if (focused) {
	            	 TransactionMonitorService4.getTransactionMonitor().
	                 	getSnapshotService().
	                    endSnapshot(pojo);
	            }

	            AbstractTransactionInterceptor.resolveHotspotData(pojo);

	            if (pojo.getErrors() != null && !pojo.hasCallStack()) {
	            	TransactionMonitorService4.getTransactionMonitor().
	                    setCallStack(pojo,
	                        CallStackRoot.DEFAULT_ROOT);
	            }

	            TransactionContext2 d = TransactionMonitorService4.getTransactionMonitor().getCurrentRequest();

	            int severity = 0;

	            if (pojo.isTracked()) {
		            severity = pojo.getProcessor().endTransaction(pojo, d);
	            } else {
		            severity = pojo.getProcessor().computeElapsedTime(pojo);
		            pojo.getProcessor().setElapsedTime(severity);
		            pojo.setUserExperience(RequestUserExperience.NORMAL);
	            }

	            TransactionMonitorService4.getTransactionMonitor().getSnapshotService().finishSnapshot(pojo);

	            mon.finishTransaction(pojo);

	            if (pojo.isTracked()) {
		            TransactionMonitorService4.getTransactionMonitor().getMetricsRecorder().recordInvocation(severity, pojo);
		            TransactionMonitorService4.getTransactionMonitor().getDiagnosticMetricsReporter().recordTransaction(severity, pojo);
	            }

	            TransactionMonitorService4.getTransactionRegistry().unregisterContext(pojo);
	            pojo.setRunning(false);
	            pojo.reset();
	            _delegate.removeEntry(name);

	            if (_log.isDebugEnabled()) {
	                _log.debug(encodedStrings[4] + pojo
						+ encodedStrings[1] + severity);
	            }
            } finally {
            	if (!focused)
            		TransactionMonitorService4.getTransactionMonitor().reset();
            }
        }

        return true;
    }

    /**
     * @param name
     */
    public void endExitCall(String name)
    {
        // Only the cleaner entry is dropped; no context is looked up or finished here.
        _delegate.removeEntry(name);
    }

    /**
     * Ends an async exit call session that the {@link StaleEntryCleaner} found stale.
     */
    void expireSession(TransactionContext3 session)
    {
        // Runs the same path as finishTransaction, including the not-running check under the
        // context lock.
        finishTransaction(session);
    }

    /**
     * Ends a focused transaction that the {@link StaleEntryCleaner} found stale.
     */
    void expireInboundEntry(String name, String entryPointName)
    {
        // Stale inbound entries are ended as focused, so their snapshot is ended as well.
        endTransaction(name, true);
    }

    /**
     * Ends a transaction that the {@link StaleEntryCleaner} found stale.
     */
    void expireOutboundEntry(String name, String entryPointName)
    {
        // Stale outbound entries are ended as unfocused, which also resets the monitor in finally.
        endTransaction(name, false);
    }

    /**
     * Message texts referenced by index in the logging calls and by the pendingNames cache; each
     * is built by unscramble when the class is initialized.
     */
    private static final String[] encodedStrings = {
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars("")),
            unscramble(toScrambledChars(""))
    };

    /**
     * Only arrays shorter than two chars are changed here: their first char is XORed with 0x6d
     * before unscramble runs.
     */
    private static char[] toScrambledChars(String str) {
    	char[] cs = str.toCharArray();
    	if (cs.length < 2) cs[0] ^= 0x6d;
    	return cs;
    }

    /**
     * Each char is XORed with a key chosen by its index modulo 5: 0x14, 0x57, 0x75, 0x21, then
     * 0x6d. For example, index 7 gives 7 % 5 = 2, so it uses 0x75. A one-char input is XORed first
     * with 0x6d and then with 0x14, a net XOR of 0x79. The result is interned.
     */
    private static String unscramble(char[] cs) {
    	int l = cs.length;
    	for (int i = 0; i < l; ++i)
    		cs[i] ^= i % 5 == 0 ? 0x14 : (i % 5 == 1 ? 0x57 : (i % 5 == 2 ? 0x75 : (i % 5 == 3 ? 0x21 : 0x6d)));
    	return new String(cs).intern();
    }

}
