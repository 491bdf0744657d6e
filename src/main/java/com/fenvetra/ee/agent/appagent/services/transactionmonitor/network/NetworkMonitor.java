package com.fenvetra.ee.agent.appagent.services.transactionmonitor.network;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import org.apache.log4j.Logger;

import java.util.Collection;

/**
 * Defers to a {@link NetworkDelegate} for various network monitoring operations.  By default the
 * {@link NoOpNetworkDelegate} is used.
 */
public class NetworkMonitor {
    
    private static final Logger LOG = Logger.getLogger(decodeString(decodeChars("")));

    /**
     * If network monitoring is enabled.
     */
    private volatile boolean enabled = false;

    /**
     * The strategy used for tracking connections within the scope of a transaction.
     */
    private volatile ConnectionTracker strategy = new NoOpConnectionTracker();

    /**
     * The delegate used for network monitoring.
     */
    private volatile NetworkDelegate delegate = new NoOpNetworkDelegate();
    
    /**
     * Get the strategy used for tracking connections within the scope of a transaction.
     *
     * @return the strategy
     */
    public ConnectionTracker getStrategy() {
        return strategy;
    }
    
    /**
     * Set the strategy used by instances of this class for tracking connections within the scope of a transaction.
     *
     * @param strategy the strategy to use.
     */
    public void setStrategy(ConnectionTracker strategy) {
        this.strategy = strategy;
    }

    /**
     * Get the implementation of {@link NetworkDelegate} installed.
     *
     * @return the delegate currently used by this monitor.
     */
    public NetworkDelegate getDelegate() {
        return delegate;
    }

    /**
     * Set the delegate used by this monitor for network monitoring tasks.
     *
     * @param delegate the new delegate to use.
     */
    public void setDelegate(NetworkDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Determine if network monitoring is enabled.
     *
     * @return true if this monitor is enabled, false otherwise.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Update the current state of network monitoring.
     *
     * @param enabled the new state of network monitoring.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Called on exit call to notify the network delegate of a new exit call.
     *
     * @param txContext the context for an exit call.
     */
    public void onExitCall(TransactionContext3 txContext) {
        final EnabledFlag txEntryPoint = txContext.getEnabledFlag();
        if(txEntryPoint == null) {
            if(LOG.isDebugEnabled()) {
                LOG.debug(MESSAGES[1]);
            }
            return;
        }
        if(!(txEntryPoint instanceof NetworkExitPoint)) {
            if(LOG.isDebugEnabled()) {
                LOG.debug(MESSAGES[2] + txEntryPoint + MESSAGES[0] + txEntryPoint.getClass() + "");
            }
            return;
        }
        
        final NetworkExitPoint networkExitPoint = (NetworkExitPoint) txEntryPoint;
        
        final ConnectionRecord recordedConnection = networkExitPoint.getConnectionRecord(); 
        if(recordedConnection == null) {
            if(LOG.isDebugEnabled()) {
                LOG.debug(MESSAGES[3]);
            }
            return;
        }
        delegate.onExitCall(recordedConnection, txContext);
    }
    
    /**
     * Pass the context to the delegate if the current thread recorded any connections. The recorded connections are
     * cleared either way.
     *
     * @param context the transaction context for the snapshot
     */
    public void forwardSnapshot(TransactionContext3 context) {
        final Collection<ConnectionRecord> pendingConnections = collectPending();
        if(pendingConnections == null || pendingConnections.size() == 0) {
            if(LOG.isDebugEnabled()) {
                LOG.debug(MESSAGES[5] + context + MESSAGES[4]);
            }
            return;
        }
        delegate.forwardSnapshot(context);
    }

    /**
     * Pass the connections recorded for the current thread to the delegate together with an exit call.
     *
     * @param exitTransactionNode the transaction node of the exit call
     * @param snapshotExitCall the exit call of the snapshot
     * @param exitCacheEntry the transaction that made the exit call
     */
    public void forwardCalls(TransactionNode exitTransactionNode, SnapshotExitCall snapshotExitCall, TransactionContext3 exitCacheEntry) {
        final Collection<ConnectionRecord> pendingConnections = collectPending();
        if(pendingConnections == null || pendingConnections.size() == 0) {
            if(LOG.isDebugEnabled()) {
                LOG.debug(MESSAGES[7] + exitTransactionNode + MESSAGES[6] + exitCacheEntry + MESSAGES[4]);
            }
            return;
        }
        delegate.forwardCalls(pendingConnections, exitTransactionNode, snapshotExitCall, exitCacheEntry);
    }

    /**
     * Pass already collected connections to the delegate.
     *
     * @param callData the collected connection records
     * @param exitTransactionNode the transaction node of the exit call
     * @param snapshotExitCall the exit call of the snapshot
     * @param exitCacheEntry the transaction that made the exit call
     */
    public void forwardCollectedCalls(Collection<ConnectionRecord> callData, TransactionNode exitTransactionNode, SnapshotExitCall snapshotExitCall, TransactionContext3 exitCacheEntry) {
        delegate.forwardCollectedCalls(callData, exitTransactionNode, snapshotExitCall, exitCacheEntry);
    }

    /**
     * Reset the network data for the current thread.
     */
    public void flush() {
        strategy.getBuffer().reset();
    }
    
    /**
     * Collect the pending connections recorded for the current thread.  This clears all records for the current thread.
     *
     * @return a list of ConnectionRecords or null.
     */
    private Collection<ConnectionRecord> collectPending() {
        final ConnectionBuffer buffer = strategy.getBuffer();
        if(buffer == null) {
            return null;
        }
        
        // Draining clears out all records of the current thread.
        final Collection<ConnectionRecord> pendingConnections = buffer.drain();
        if(pendingConnections == null) {
            return null;
        }else {
            return pendingConnections;
        }
    }

    private static final String[] MESSAGES = new String[]{
            decodeString(decodeChars(""))
            ,   decodeString(decodeChars(""))
        ,   decodeString(decodeChars(""))
        ,   decodeString(decodeChars(""))
            ,   decodeString(decodeChars(""))
            ,   decodeString(decodeChars(""))
        ,   decodeString(decodeChars(""))
            ,   decodeString(decodeChars(""))
        };
    private static char[] decodeChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
            chars[0] = ((char) (chars[0] ^ 0x6));
        }
        return chars;
    }
    private static String decodeString(char[] chars) {
        for (int i = 0, charsLength = chars.length, iChar; i < charsLength; i++) {
            iChar = chars[i];
            switch (i % 5) {
                case 0:
                    iChar = iChar ^ 'a';
                    break;
                case 1:
                    iChar = iChar ^ 0x18;
                    break;
                case 2:
                    iChar = iChar ^ '}';
                    break;
                case 3:
                    iChar = iChar ^ '1';
                    break;
                default:
                    iChar = iChar ^ 0x6;
                    break;
            }
            chars[i] = ((char) iChar);
        }
        return new String(chars).intern();
    }
}
