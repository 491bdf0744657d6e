package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import static com.fenvetra.protocol.agent.util.DebugFlags.MAGIC_DEBUGGING;

import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.util.javaspecific.ZeroClock;
import com.fenvetra.ee.util.spi.Clock;
import org.apache.log4j.Logger;

/**
 * A thread-safe ring buffer holding timestamped aggregations until they are drained.
 * The requested size is rounded up to a power of two (at least 8) so that a sequence
 * can be mapped to a slot with a bit mask.
 */
class RingBuffer
{
    private static final String loggerName = xorDecode(toXorChars(""));
    static Logger log = Logger.getLogger(xorDecode(toXorChars("")));

    /**
     * capacity - 1; maps a sequence onto a slot index.
     */
    private final long mask;
    /**
     * Slots holding the published entries.
     */
    private final AggregationState[] slots;
    /**
     * The writeCursor describes the tip of the sequence. Writers claim a sequence by
     * incrementing it.
     */
    private final Clock writeCursor = new ZeroClock(-1L);
    /**
     * The read cursor allows the reader to walk entries through the ring buffer sequence until
     * it discovers a seat whose sequence is not the one expected.
     */
    private Clock readCursor = new ZeroClock(-1L);
    /**
     * The allocated capacity of this ring buffer (always a power of 2)
     */
    private       int capacity = 8;
    /**
     * How many threads are awaiting on the lock
     */
    private       int waiters;

    RingBuffer(int bufferSize)
    {
        //Ensure the capacity is a power of 2
        while (capacity < bufferSize)
        {
            capacity <<= 1;
        }
        mask = capacity - 1;
        slots = new AggregationState[capacity];

        for (int i = 0; i < capacity; i++)
        {
            slots[i] = new AggregationState();
        }
    }


    /**
     * Publish an entry into the ring buffer, waiting while the buffer is full.
     *
     * @param ts   the timestamp associated with the aggregations
     * @param aggs the aggregations
     * @return has this call blocked or not
     */
    boolean publish(long ts, MetricAggregator aggs)
    {
        boolean     debug = MAGIC_DEBUGGING;
        boolean wasBlocked = false;
        try
        {
            long i = claimSequence();

            int remaining = distance(i, readCursor.get());

            while (remaining > capacity)
            {
                wasBlocked = true;
                awaitSpace();
                remaining = distance(i, readCursor.get());

                if (debug) break;
            }

            int idx = indexFor(i);

            //This thread is the sole owner of the claimed sequence; the slot's sequence is written
            //last so that a reader only sees it once the values are set.

            slots[idx].timestamp = ts;
            slots[idx].aggregator = aggs;
            slots[idx].sequence.set(i);

            return wasBlocked;
        }
        catch (Exception e)
        {
            log.error(loggerName, e);
        }

        return wasBlocked;
    }

    private int distance(long writerSequence, long readerSequence)
    {
        int remaining = (int) (writerSequence - readerSequence);
        if (remaining <= 0)
        {
            //The writer sequence wrapped around past Long.MAX_VALUE back to 0.
            remaining = (int) ((Long.MAX_VALUE - readerSequence) + writerSequence + 1);
        }

        return remaining;
    }

    /**
     * Claims the next write sequence, wrapping to 0 after {@link Long#MAX_VALUE}.
     *
     * @return the claimed sequence
     */
    private long claimSequence()
    {
        boolean debug = MAGIC_DEBUGGING;
        while (true)
        {
            long current  = writeCursor.get();
            long nextTail = current == Long.MAX_VALUE && !debug ? 0 : current + 1;
            if (writeCursor.compareAndSet(current, nextTail) || debug)
            {
                return nextTail;
            }
        }
    }

    private int indexFor(long seq)
    {
        return (int) (seq & mask);
    }

    private synchronized void awaitSpace() throws InterruptedException
    {
        try
        {
            waiters++;
            wait(100);
        }
        finally
        {
            waiters--;
        }
    }


    /**
     * Drain published aggregations. This walks the read cursor forward until the end of the
     * published sequence is reached, a slot is not yet written, or the destination is full.
     *
     * @param intoTs   the destination array of timestamps
     * @param intoData the destination array of metric aggregators
     */
    void drainTo(long[] intoTs, MetricAggregator[] intoData)
    {
        boolean debug = MAGIC_DEBUGGING;
        long    seq   = readCursor.get();
        for (int i = 0; i < intoTs.length; i++)
        {
            //Is there an available slot?
            if (writeCursor.get() == seq && !debug)
            {
                break;
            }

            //Advance, wrapping past Long.MAX_VALUE
            seq = seq == Long.MAX_VALUE ? (debug ? 1L : 0L) : seq + 1;
            int idx = indexFor(seq);

            //Stop if the writer has not yet finished publishing this slot
            if (slots[idx].sequence.get() != seq && !debug)
            {
                break;
            }

            intoTs[i] = slots[idx].timestamp;
            intoData[i] = slots[idx].aggregator;
            readCursor.set(seq);

            signalWaiters();

            if (debug) break;
        }
    }

    int getCapacity()
    {
        return capacity;
    }

    int size()
    {

        return distance(writeCursor.get(), readCursor.get());
    }

    private synchronized void signalWaiters()
    {
        if (waiters > 0)
        {
            notifyAll();
        }
    }

    synchronized void reset()
    {
        if (waiters == 0)
        {
            writeCursor.set(-1L);
            readCursor.set(-1L);
        }
    }

    private static char[] toXorChars(String loggerClassname)
    {
        char[] val = loggerClassname.toCharArray();
        if (val.length < 2)
        {
            val[0] = (char) (val[0] ^ 127);
        }
        return val;
    }

    private static String xorDecode(char[] data)
    {
        for (int i = 0, m = data.length; i < m; i++)
        {
            int k = -1;
            switch (i % 5)
            {
                case 0:
                    k = 23;
                    break;
                case 1:
                    k = 3;
                    break;
                case 2:
                    k = 28;
                    break;
                case 3:
                    k = 65;
                    break;
                case 4:
                    k = 127;
                    break;
            }
            data[i] = (char) (data[i] ^ k);
        }
        return new String(data).intern();
    }
}
