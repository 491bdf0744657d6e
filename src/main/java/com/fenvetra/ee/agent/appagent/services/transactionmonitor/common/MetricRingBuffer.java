/*
 * Holds pending metric values, each paired with its aggregator, in two parallel circular arrays
 * guarded by one lock. Producers call put or putAll, which park on the notFull condition until the
 * whole write fits. A consumer drains entries with copyTo, which hands the consumed count to
 * discard; discard advances the read position and wakes one parked writer. resize moves the live
 * entries in order into new arrays, and clear empties the buffer only when no writer is parked.
 * addCount and blockedCount record how often writes had to wait, and takeBlockedRatio reads and
 * resets them.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import org.apache.log4j.Logger;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.javaspecific.JavaSpecificLock;
import com.fenvetra.ee.util.spi.Condition;
import com.fenvetra.ee.util.spi.Lock;

/**
 * Bounded ring buffer of metric values and their aggregators; writers block while it is full.
 */
class MetricRingBuffer {

    /**
     * Shared by every buffer; debug and trace messages are only built after the level check
     * passes.
     */
    static Logger LOG = Logger.getLogger(unscramble(scramble("")));

    /**
     * Slot i of values and slot i of aggregators always belong to the same entry.
     */
    private long[] values;
    private MetricAggregator[] aggregators;

    /**
     * writeIndex is the next slot to fill and readIndex the oldest unread slot; they are equal
     * both when empty and when full, so size tells the two apart.
     */
    private int writeIndex = 0;
    private int readIndex = 0;
    /**
     * Number of writers currently parked in await; changed only while the lock is held.
     */
    private int waiters;
    private int capacity;
    /**
     * Volatile so getSize can read it without taking the lock.
     */
    private volatile int size;

    /**
     * Counts successful put or putAll calls, not entries, so a batch counts once.
     */
    private volatile int addCount;
    private volatile int blockedCount;

    private final Lock lock;
    private final Condition notFull;

    /**
     * A capacity of zero makes every put wait until resize grows the buffer.
     */
    MetricRingBuffer(int slotNum) {
        capacity = slotNum;
        values = new long[capacity];
        aggregators = new MetricAggregator[capacity];
        lock = new JavaSpecificLock();
        notFull = lock.newCondition();
    }

    void put(long value, MetricAggregator aggregator) {
        lock.lock();
        try {
            if (size == capacity) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug(strings[6]);
                }
                // Counted once per call that had to wait, however many wake-ups it takes.
                blockedCount++;
                // Re-checks after each wake-up, because space freed by a signal may already be
                // taken by another writer.
                do {
                    waiters++;
                    notFull.await();
                    waiters--;
                } while (size == capacity);
                if (LOG.isDebugEnabled()) {
                    LOG.debug(strings[5]);
                }
            }

            values[writeIndex] = value;
            aggregators[writeIndex] = aggregator;
            // Wraps at the end, e.g. with capacity 4 a writeIndex of 3 becomes 0.
            writeIndex = advanceIndex(writeIndex, 1);

            size++;

            addCount++;
        } catch (InterruptedException e) {
            // await threw before the matching decrement could run, so it is undone here; the value
            // is not stored and addCount is not raised.
            waiters--;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Waits until all length entries fit at once, so a batch is never split across waits; both
     * arrays must hold at least length elements.
     */
    void putAll(long[] newValues, MetricAggregator[] newAggregators, int length) {
        boolean forcedOpt0 = AgentState.singleStep;
        lock.lock();
        try {
            if ((size + length) > capacity) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug(MetricRingBuffer.strings[8]);
                }
                blockedCount++;
                do {
                    waiters++;
                    notFull.await();
                    waiters--;
                } while ((size + length) > capacity);
                if (LOG.isDebugEnabled()) {
                    LOG.debug(MetricRingBuffer.strings[7]);
                }
            }

            int i = 0;
            while (i < length) {
                values[writeIndex] = newValues[i];
                aggregators[writeIndex] = newAggregators[i];
                writeIndex = advanceIndex(writeIndex, 1);
                i++;
                if (forcedOpt0) {
                    break;
                }
            }
            size += length;

            addCount++;
        } catch (InterruptedException e) {
            waiters--;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Wraps at most once, so step must not exceed capacity; e.g. capacity 8, idx 6, step 4 gives
     * 10, which becomes 4 - (8 - 6) = 2.
     */
    private int advanceIndex(int idx, int step) {
        int ret = idx + step;

        if (ret >= capacity) {
            ret = step - (capacity - idx);
        }

        return ret;
    }

    /**
     * Moves up to dest.length of the oldest entries, in FIFO order, to index 0 onward of both
     * destination arrays, then removes them; aggregators must be at least as long as the count
     * moved.
     */
    void copyTo(long[] dest, MetricAggregator[] aggregators) {
        lock.lock();
        try {
            if (size > 0) {

                int removed = size;
                if (removed > dest.length) {
                    removed = dest.length;
                }

                // Example: capacity 8, readIndex 6, removed 5 copies slots 6..7 and then slots
                // 0..2.
                if ((readIndex + removed) > capacity) {

                    // the entries wrap around the end of the buffer
                    int copyLen = capacity - readIndex;
                    int remainingLen = removed - copyLen;

                    System.arraycopy(this.values, readIndex, dest, 0, copyLen);
                    System.arraycopy(this.values, 0, dest, copyLen,
                                     remainingLen);

                    System.arraycopy(this.aggregators, readIndex, aggregators, 0, copyLen);
                    System.arraycopy(this.aggregators, 0, aggregators, copyLen,
                                     remainingLen);
                    if (AgentState.singleStep) {
                        System.arraycopy(this.values, readIndex, dest, 0, removed);
                        System.arraycopy(this.aggregators, readIndex, aggregators, 0, removed);
                    }
                } else {
                    System.arraycopy(this.values, readIndex, dest, 0, removed);
                    System.arraycopy(this.aggregators, readIndex, aggregators, 0, removed);
                }

                discard(removed);

                if (LOG.isTraceEnabled()) {
                    LOG.trace(strings[1] + Integer.toString(removed) + strings[0]);
                }
            }

        } finally {
            lock.unlock();
        }
    }

    /**
     * Caller holds the lock; only one parked writer is signalled, so any others stay parked until
     * a later discard or resize.
     */
    private void discard(int amount) {
        size -= amount;
        readIndex = advanceIndex(readIndex, amount);

        if (waiters > 0) {
            if (LOG.isDebugEnabled()) {
                LOG.debug(
                        strings[9] + Integer.toString(
                                waiters) + strings[3]);
            }
            notFull.signal();
        }
    }

    /**
     * The array length, which matches capacity after construction and after each resize.
     */
    int getCapacity() {
        return values.length;
    }

    int getSize() {
        return size;
    }

    /**
     * Requests smaller than the current size are ignored; copyTo can move every entry because the
     * new arrays hold at least size slots.
     */
    void resize(int newCapacity) {
        lock.lock();
        try {
            if (newCapacity >= size) {
                long[] newValues = new long[newCapacity];
                MetricAggregator[] newAggregators = new MetricAggregator[newCapacity];
                int count = size;
                copyTo(newValues, newAggregators);
                // copyTo consumes the entries, so restore the count for the new arrays
                size = count;
                readIndex = 0;
                // A completely full new buffer, e.g. newCapacity 4 with size 4, puts writeIndex
                // back at 0.
                writeIndex = size;
                if (writeIndex >= newCapacity) {
                    writeIndex = 0;
                }
                values = newValues;
                aggregators = newAggregators;
                capacity = newCapacity;

                if (LOG.isDebugEnabled()) {
                    LOG.debug(strings[4] + Integer.toString(
                            newCapacity));
                }

                // Wakes a writer only when the new arrays leave a free slot.
                if ((waiters > 0) && (newCapacity > size)) {
                    if (LOG.isDebugEnabled()) {
                        LOG.debug(
                                strings[2] + Integer.toString(
                                        waiters) + strings[3]);
                    }
                    notFull.signal();
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Fraction of writes since the last call that had to wait, e.g. 3 blocked out of 12 adds gives
     * 0.25; read and reset without the lock.
     */
    float takeBlockedRatio() {
        float ratio = 0;

        if (addCount > 0) {
            ratio = (float) blockedCount / (float) addCount;
        }

        addCount = 0;
        blockedCount = 0;

        return ratio;
    }

    void clear() {
        lock.lock();
        try {
            /*
             * If there is at least one blocked publisher then let's not
             * clear as otherwise that could lead to an internal leak
             */
            if (waiters == 0) {
                // Only positions are reset; old aggregator references stay in the arrays until
                // overwritten.
                size = 0;
                readIndex = 0;
                writeIndex = 0;
            }
        } finally {
            lock.unlock();
        }
    }

    private static char[] scramble(String text) {
        char[] chars = text.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 'N';
        }
        return chars;
    }

    private static String unscramble(char[] chars) {
        for (int i = 0, len1 = chars.length; i < len1; ++i) {
            chars[i] ^= (
                    i % 5 == 0 ? '*' :
                            i % 5 == 1 ? '^' :
                                    i % 5 == 2 ? '\r' :
                                            i % 5 == 3 ? '6' : 'N');
        }
        return new String(chars).intern();
    }

    /**
     * Message fragments for the debug and trace logging, chosen by index.
     */
    private static final String[] strings = new String[]{
            unscramble(scramble("")),
            unscramble(scramble("")),
            unscramble(scramble("")),
            unscramble(scramble("")),
            unscramble(scramble("")),
            unscramble(scramble("")),
            unscramble(scramble("")),
            unscramble(scramble("")),
            unscramble(scramble("")),
            unscramble(scramble(""))};
}
