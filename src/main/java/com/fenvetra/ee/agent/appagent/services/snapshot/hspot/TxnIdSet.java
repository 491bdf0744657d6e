/*
 * Holds tracked transaction ids in a HashSet guarded by a read-write lock: lookups and copies take
 * the read lock, and additions take the write lock.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

import com.fenvetra.protocol.agent.util.AgentState;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

class TxnIdSet {
    private final Set<Long> txnIds = new HashSet();
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    private final Lock readLock = this.rwLock.readLock();
    private final Lock writeLock = this.rwLock.writeLock();
    /**
     * Log message prefix, built once in the static block below by XORing each char with a key
     * chosen by its position modulo 5.
     */
    private static final String strings;

    static {
        char[] encoded = "".toCharArray();
        int i = encoded.length;
        char[] buf = encoded;
        int j = 0;
        while (i > j) {
            char[] target = buf;
            int k = j;
            char ch = buf[j];
            char key = 'o';
            switch (j % 5) {
                case 0:
                    key = 'Z';
                    break;
                case 1:
                    key = '-';
                    break;
                case 2:
                    key = '\006';
                    break;
                case 3:
                    key = 'x';
            }
            ch = (char) (ch ^ key);
            target[k] = ch;
            j++;
        }
        strings = new String(buf).intern();
    }

    private TxnIdSet() {
    }

    public void add(Long txnId) {
        this.writeLock.lock();
        try {
            // contains takes the read lock while this thread holds the write lock;
            // ReentrantReadWriteLock allows a writer to acquire the read lock, so this nesting
            // does not block. Only newly added ids are logged.
            if (!contains(txnId)) {
                this.txnIds.add(txnId);
                HotspotMonitor.getLogger().info(strings + txnId + "");
            }
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * Each id is locked separately, so readers may see part of a batch; add skips duplicates.
     */
    public void addAll(Set<Long> txnIds) {
        int lc = AgentState.lc;
        Iterator localIterator = txnIds.iterator();
        while (true) {
            if (!localIterator.hasNext()) break;
            Long txnId = (Long) localIterator.next();
            add(txnId);
            if (lc != 0)
                break;
        }
    }

    public boolean contains(Long txnId) {
        this.readLock.lock();
        try {
            return this.txnIds.contains(txnId);
        } finally {
            this.readLock.unlock();
        }
    }

    /**
     * Returns a copy, so callers can iterate without holding the lock.
     */
    public Set<Long> copyTxnIds() {
        this.readLock.lock();
        try {
            return new HashSet(this.txnIds);
        } finally {
            this.readLock.unlock();
        }
    }

    /**
     * Package constructor used by HotspotMonitor; it ignores the marker argument, which may be
     * null.
     */
    TxnIdSet(HotspotMarker marker) {
        this();
    }
}
