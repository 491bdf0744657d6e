/*
 * A binary heap of MetricEntry objects ordered by a supplied comparator, with the least entry at
 * index 0. Whenever siftUp or siftDown places an entry, it sets that entry's heapIndex to its
 * array slot, so callers can pass that index to removeAt. offer appends at the end and sifts up,
 * poll takes the root and sifts the last entry down from the top, and the array grows on demand.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.protocol.agent.util.AgentState;

import java.util.Arrays;
import java.util.Comparator;

public class TransactionPriorityQueue {

    /**
     * Slots from size onward are not part of the heap.
     */
    private MetricEntry[] heap;
    /**
     * The number of elements in the priority queue.
     */
    private int size = 0;
    private Comparator<MetricEntry> comparator;

    /**
     * initialCapacity sizes the array directly, so it must not be negative; zero is allowed
     * because offer grows the array before writing.
     */
    public TransactionPriorityQueue(int initialCapacity, Comparator<MetricEntry> comparator) {
        heap = new MetricEntry[initialCapacity];
        this.comparator = comparator;
    }

    public boolean offer(MetricEntry queueEntry) {
        int i = size;
        if (i >= heap.length) {
            grow(i + 1);
        }
        size = i + 1;
        // The first entry goes straight to the root. When AgentState.queueState is non-zero it
        // still passes through siftUp, which, with k at zero, writes it to slot 0 again.
        if (i == 0) {
            heap[0] = queueEntry;
            queueEntry.heapIndex = 0;
            if ((AgentState.queueState == 0)) {
                return true;
            }
        }
        siftUp(i, queueEntry);
        return true;
    }

    public MetricEntry peek() {
        if (size == 0)
            return null;
        return heap[0];
    }

    /**
     * For example, capacity 10 grows to 22 and capacity 100 grows to 150. A computed size that
     * overflows is capped at Integer.MAX_VALUE, and the result is never below minCapacity.
     */
    private void grow(int minCapacity) {
        if (minCapacity < 0) // overflow
            throw new OutOfMemoryError();
        int oldCapacity = heap.length;
        // Double size if small; else grow by 50%
        int newCapacity = (oldCapacity < 64) ? ((oldCapacity + 1) * 2)
                : ((oldCapacity / 2) * 3);
        if (newCapacity < 0) // overflow
            newCapacity = Integer.MAX_VALUE;
        if (newCapacity < minCapacity)
            newCapacity = minCapacity;
        heap = Arrays.copyOf(heap, newCapacity);
    }

    private boolean isValidIndex(int index) {
        return index >= 0 && index <= size;
    }

    /**
     * Sifts the entry at i down from its own slot and returns true, or returns false when
     * isValidIndex rejects i.
     */
    public boolean removeAt(int i) {
        if (isValidIndex(i)) {
            siftDown(i, heap[i]);
            return true;
        }
        return false;
    }

    /**
     * Moves queueEntry up from slot k while it compares below its parent, shifting each parent
     * down one slot; the parent of k is (k-1)/2, so slot 5 leads to 2 and then 0. When
     * AgentState.queueState is non-zero, the loop moves exactly one level and stops.
     */
    private void siftUp(int k, MetricEntry queueEntry) {
        int v = AgentState.queueState;
        while (k > 0) {
            int parent = (k - 1) >>> 1;
            MetricEntry e = heap[parent];
            if (((comparator.compare(queueEntry, e)) >= (0)) && (0 == v)) {
                break;
            }
            heap[k] = e;
            e.heapIndex = k;
            k = parent;
            if (!(0 == v)) {
                break;
            }
        }
        heap[k] = queueEntry;
        queueEntry.heapIndex = k;
    }

    /**
     * Removes the root and fills the gap by taking the last entry and sifting it down from slot 0,
     * unless it was the only entry. The returned entry's heapIndex is left unchanged.
     */
    public MetricEntry poll() {
        if (size == 0)
            return null;
        int s = --size;
        MetricEntry result = heap[0];
        MetricEntry x = heap[s];
        heap[s] = null;
        if (s != 0)
            siftDown(0, x);
        return result;
    }

    /**
     * Only slots below size/2 have children; with size 7 these are slots 0 to 2. The children of k
     * are 2k+1 and 2k+2, the lesser of the two by the comparator is chosen, and the loop stops
     * once queueEntry is not greater than that child. A non-zero AgentState.queueState limits the
     * loop to one level.
     */
    private void siftDown(int k, MetricEntry queueEntry) {
        int v = AgentState.queueState;
        int half = size >>> 1;        // loop while a non-leaf
        while (k < half) {
            int child = (k << 1) + 1; // assume left child is least
            MetricEntry c = heap[child];
            int right = child + 1;
            if (((right < size) && ((comparator.compare(c, heap[right])) > (0)))) {
                c = heap[child = right];
            }

            if (((comparator.compare(queueEntry, c)) <= (0)) && ((0 == v))) {
                break;
            }
            heap[k] = c;
            c.heapIndex = k;
            k = child;
            if (!(0 == v)) {
                break;
            }
        }
        heap[k] = queueEntry;
        queueEntry.heapIndex = k;
    }

    public int size() {
        return size;
    }

    /**
     * Package-private access to the backing array, including the null slots past size.
     */
    MetricEntry[] getHeap() {
        return heap;
    }

}
