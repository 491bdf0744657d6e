/*
 * Collects metric aggregation requests from application threads and applies them later on a
 * periodic background task instead of on the calling thread. The mode is read from a system
 * property at construction and defaults to circular. Blocking mode wraps each request in a
 * Flushable and offers it to one of several bounded queues. Circular mode gathers requests in a
 * per-thread MetricBatch and hands each batch to one of several ring buffers when add reports
 * true. The first accept schedules run every 200 ms; run drains the queues or copies out each ring
 * buffer and calls add on every stored aggregator with its stored time.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.AggregationSink;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.ThreadKeyedCache;
import com.fenvetra.protocol.agent.util.ThreadLocalHolder;
import com.fenvetra.protocol.agent.util.ThreadUtil;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.runtime.util.SystemProperties;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BackgroundTransactionDataReporter implements Task, AggregationSink
{
	
	/**
	 * System property read by resolveQueueType to choose between blocking and circular mode.
	 */
	private final static String getPropertyName;
	/**
	 * System property that turns on per-thread reuse queues in blocking mode; defaults to false.
	 */
	private final static String usethreadLocalQueuesPropertyName;
	/**
	 * System property for the starting size of each ring buffer; defaults to 100.
	 */
	private final static String initialBufferCapacityPropertyName;
	/**
	 * System property for the bound of each blocking queue and the growth limit of each ring
	 * buffer; defaults to 50000.
	 */
	private final static String queueCapacityPropertyName;
	/**
	 * System property for how many queues or ring buffers are built; defaults to 50.
	 */
	private final static String queueCountPropertyName;
    static Logger log;
    
    static {
    	// Each name is built once at class load by passing a stored string through stringToChars
    	// and decodeString.
    	getPropertyName = decodeString(stringToChars(""));
    	queueCountPropertyName = decodeString(stringToChars(""));
    	queueCapacityPropertyName = decodeString(stringToChars(""));
    	initialBufferCapacityPropertyName = decodeString(stringToChars(""));
    	usethreadLocalQueuesPropertyName = decodeString(stringToChars(""));
    	log = Logger.getLogger(decodeString(stringToChars("")));
    }
	
    /**
     * Period of the fixed-rate schedule that calls run; the first run has no initial delay.
     */
    private static final int PERIOD_MILLIS = 200;
    
    /**
     * Batch touched by the last aggregateLocal or reset; currentBatch returns it directly while
     * its threadId matches the calling thread, skipping the cache lookup.
     */
    private MetricBatch lastBatch = null;
    /**
     * Per-thread batch store for threads whose id is at least MAX_CACHED_THREAD_ID; flush clears
     * it for all threads.
     */
    private final ThreadLocalHolder<MetricBatch> threadBatches = new ThreadLocalHolder<MetricBatch>();

    /**
     * Field initializers run before the constructor body, so the switch in the constructor already
     * sees the resolved mode.
     */
    private final BackgroundTransactionDataReporterQueueType queueType = resolveQueueType();
    
    /**
     * flushBuffers compares its post-incremented counter with this value, so every 51st run also
     * resizes ring buffers (about every 10.2 s at 200 ms).
     */
    private final static int FLUSH_INTERVAL = 50;

    /**
     * Rows of {blocked-ratio threshold, growth factor}; adjustCapacity takes the factor of the row
     * before the first threshold above the ratio. For a ratio of 0.3, the first threshold above it
     * is 0.5 in row 4, so the factor is 3.0 and a 100-slot buffer grows to 300.
     */
    private static final float[][] scaleSteps = {
        {0f,    1.25f},
        {0.02f, 1.5f},
        {0.1f,  2.0f},
        {0.25f, 3.0f},
        {0.5f,  5.0f},
        {0.75f, 7.5f},
        {1,     10.0f}
        };
    
    /**
     * the underlying queues which hold {@link Flushable} instances for aggregation
     */
    private ArrayList<BlockingQueue<Flushable>> queues;
    
    /**
     * Ring buffers used in circular mode; left null in blocking mode.
     */
    private MetricRingBuffer[] buffers;

    /**
     * number of underlying queues and ring buffers
     */
    private final int queueCount = StringUtils.parseInt(SystemProperties.getProperty(queueCountPropertyName), 50);

    /**
     * increased on every enqueue; used to pick the next queue or ring buffer by modulo
     */
    private volatile int roundRobin;

    /**
     * true once the periodic task has been scheduled
     */
    private volatile boolean scheduled;

    /**
     * capacity of each queue and upper limit for ring buffer capacity
     */
    private final int capacity = StringUtils.parseInt(SystemProperties.getProperty(queueCapacityPropertyName), 50000);
    
    private ScheduledTask scheduledTask;

    /**
     * Reusable arrays that flushBuffer copies a ring buffer into; they are grown when a buffer
     * holds more entries than they fit.
     */
    private long[] scratchTimes;
    
    /**
     * Runs parallel to scratchTimes: entry i of both arrays is one pending add call.
     */
    private MetricAggregator[] scratchAggregators;
    
    /**
     * Per-thread pool of flushed tasks that enqueue reuses instead of allocating a new PurgeTask.
     */
    private ThreadLocal<ConcurrentLinkedQueue<Flushable>> localQueues;
    
    private boolean threadQueuesEnabled;
    
    /**
     * Maps a thread to its pool so drainQueue can hand a flushed task back to the thread that
     * queued it.
     */
    private ThreadTransactionQueues threadTransactionQueues;
    
    private AgentContext agentContext;

    /**
     * Per-thread batches for threads whose id is below MAX_CACHED_THREAD_ID.
     */
    private ThreadKeyedCache<MetricBatch> batchCache;
    
    /**
     * Thread ids below this go to batchCache; higher ids go to threadBatches.
     */
    private static final int MAX_CACHED_THREAD_ID = 1000;
    
    /**
     * Builds only the structures of the selected mode; the default branch builds nothing.
     */
    public BackgroundTransactionDataReporter() {
        switch (queueType) {
			case blocking:
				// With defaults this creates 50 queues, each bounded at 50000 tasks.
				this.queues = new ArrayList<BlockingQueue<Flushable>>(this.queueCount);
                for (int i = 0; i < this.queueCount; i++) {
                    this.queues.add(i, new ArrayBlockingQueue<Flushable>(this.capacity));
                }
                this.threadQueuesEnabled = StringUtils.parseBoolean(SystemProperties.getProperty(usethreadLocalQueuesPropertyName), false);
                if (this.threadQueuesEnabled) {
                    this.localQueues = new ThreadLocal<ConcurrentLinkedQueue<Flushable>>();
                    this.threadTransactionQueues = new ThreadTransactionQueues();
                }
				break;
			case circular: {
				// initial capacity of ring buffers
				int initialBufferCapacity = StringUtils.parseInt(SystemProperties.getProperty(initialBufferCapacityPropertyName), 100);
				// With defaults there are 50 ring buffers of 100 slots each; adjustCapacity grows
				// them later, up to capacity.
				this.buffers = new MetricRingBuffer[this.queueCount];
				for (int i = 0; i < this.queueCount; i++) {
					this.buffers[i] = new MetricRingBuffer(initialBufferCapacity);
				}
				this.batchCache = new ThreadKeyedCache<MetricBatch>(MetricBatch.class, MAX_CACHED_THREAD_ID);
				this.agentContext = TransactionMonitorService4.getTransactionMonitor();
				break;
			}
			default:
				break;
			}
    }
    
    
    /**
     * An unset property gives circular; a value that names no constant is logged as a warning and
     * also falls back to circular.
     */
    private BackgroundTransactionDataReporterQueueType resolveQueueType() {
        String type = SystemProperties.getProperty(getPropertyName);
        if (type != null) {
            BackgroundTransactionDataReporterQueueType res = (BackgroundTransactionDataReporterQueueType) ExitPointNames.enumValueOf(BackgroundTransactionDataReporterQueueType.class, type);
            if (res == null) {
                log.warn(msg[9] + type + msg[8]);
                res = BackgroundTransactionDataReporterQueueType.circular;
            }
            return res;
        } else {
            return BackgroundTransactionDataReporterQueueType.circular;
        }
    }

	/**
	 * Records one request under the current mode and schedules the periodic task on first use.
	 */
	public void accept(long now, MetricAggregator aggregator) {
		switch(queueType){
			case blocking:
				enqueue(now, aggregator);
				if (AgentState.singlePass) {
					aggregateInBuffers(now, aggregator);
	            }
				break;
			case circular:
				aggregateInBuffers(now, aggregator);
				break;
        	default:
        		break;
        }
		
		if (log.isTraceEnabled()) {
            log.trace(msg[0]);
        }

        // The volatile read avoids taking the lock after the first call; schedule checks again
        // under its lock, so the task is scheduled once.
        if (!this.scheduled) {
            schedule();
        }
	}
	
    /**
     * offer on a full ArrayBlockingQueue returns false without waiting, and that result is
     * ignored, so the request is dropped.
     */
    private void enqueue(long now, MetricAggregator aggregator) {
    	boolean singlePass_isON = AgentState.singlePass;
        Flushable task;
        if (this.threadQueuesEnabled) {
        	ConcurrentLinkedQueue<Flushable> localQueue = (ConcurrentLinkedQueue<Flushable>) this.localQueues.get();
            if (localQueue == null) {
            	localQueue = new ConcurrentLinkedQueue<Flushable>();
                this.localQueues.set(localQueue);
                // Registers the queue under the current thread so drainQueue can find it through
                // the task's thread.
                this.threadTransactionQueues.setQueue(Thread.currentThread(), localQueue);
            }

            // An empty pool means no task is free for reuse, so a new PurgeTask bound to this
            // thread is made.
            if (localQueue.isEmpty()) {
                task = new PurgeTask(now, aggregator, Thread.currentThread());
                if (singlePass_isON) {
                    task = (Flushable) localQueue.remove();
                    task.reset(now, aggregator);
                }
            } else {
                task = (Flushable) localQueue.remove();
                task.reset(now, aggregator);
            }

            // Without single pass the reused or new task is queued here and the code below is
            // skipped.
            if (!singlePass_isON) {
            	(this.queues.get(nextIndex())).offer(task);
            	return;
            }
        }
        // Reached when thread-local queues are off; these tasks carry a null thread.
        task = new PurgeTask(now, aggregator, null);
        BlockingQueue<Flushable> in = queues.get(nextIndex());
        in.offer(task);
	}
	
	/**
	 * Post-increments roundRobin so successive calls spread across queues. After overflow the
	 * remainder can be negative and is negated: roundRobin Integer.MIN_VALUE with 50 queues gives
	 * -48, so index 48.
	 */
	private int nextIndex() {
        int i = (this.roundRobin++) % this.queueCount;
        return i < 0 ? -i : i;
    }
	
	/**
	 * When the transaction monitor has a metrics aggregator, the request is batched; otherwise
	 * add(now) runs at once on the calling thread.
	 */
	private void aggregateInBuffers(long now, MetricAggregator aggregator) {
		if (TransactionMonitorService4.getTransactionMonitor().getMetricsAggregator() != null) {
            aggregateLocal(now, aggregator);

            if (!AgentState.singlePass) {
                return;
            }

        }
        aggregator.add(now);
	}
	
    /**
     * synchronized with a second check so concurrent first callers schedule only one task.
     */
    private synchronized void schedule() {
        if (!this.scheduled) {
            this.scheduledTask = (AgentConfiguration.getInstance().scheduleAtFixedRate(this, 0L, PERIOD_MILLIS, AgentTimeUnit.MILLISECONDS));
            this.scheduled = true;
        }
    }
    
	/**
	 * Blocking mode drains the queues and returns; circular mode falls through to flushBuffers.
	 * Any Throwable is logged rather than thrown to the scheduler.
	 */
	public void run() {
		try {
        switch(queueType){
        case blocking:
        	drainAllQueues();
            if (AgentState.singlePass) {
                break;
            }
            return;
        case circular:
        	break;
    	default:
    		return;
        }
    	
    	flushBuffers();
        } catch (Throwable t) {
        	log.error(msg[5] +
        			t.toString() +
        			msg[4],
        			t);
        }
	}
	
    private void drainAllQueues() {
    	boolean singlePass_isON = AgentState.singlePass;
        for (BlockingQueue<Flushable> q : queues) {
            drainQueue(q);
            if (singlePass_isON) {
            	break;
            }
        }
    }
	
    /**
     * drainTo moves the queued tasks into a local list, so producers can keep offering while these
     * are flushed. After flush, a task whose thread has a registered pool is returned to that pool
     * for reuse by enqueue.
     */
    private void drainQueue(BlockingQueue<Flushable> queue) {
    	boolean singlePass_isON = AgentState.singlePass;
        List<Flushable> drained = (List<Flushable>) new ArrayList<Flushable>(queue.size());
        queue.drainTo(drained);

        for (Flushable task : drained) {
            task.flush();
            if (this.threadQueuesEnabled) {
            	ConcurrentLinkedQueue<Flushable> threadQueue = this.threadTransactionQueues.getQueue(task.getThread());
                if (threadQueue != null) {
                    threadQueue.add(task);
                }
            }

            if (singlePass_isON) {
                return;
            }
        }
    }
	
    /**
     * Counts flushBuffers calls; read and written only from run.
     */
    private int flushCounter;
    
    private void flushBuffers() {
        boolean singlePass_isON = AgentState.singlePass;
        if (log.isTraceEnabled()) {
            log.trace(msg[3]);
        }

        boolean isAllSlots = false;
        // The counter runs 0 to 49 on calls 1 to 50; call 51 sees 50, resets it to 0 and turns on
        // resizing.
        if (flushCounter++ >= FLUSH_INTERVAL) {
            flushCounter = 0;
            isAllSlots = true;
        }

        for (MetricRingBuffer buf : buffers) {
            flushBuffer(buf, isAllSlots);
            if (singlePass_isON) {
                break;
            }
        }
    }
    
    /**
     * Copies the buffer into the scratch arrays and applies each entry. Growth example: a buffer
     * of size 120 with a 100-slot scratch array gives new arrays of (120 + 1) * 2 = 242 slots.
     */
    private void flushBuffer(MetricRingBuffer buf, boolean flushUnassigned) {
    	boolean singlePass_isON = AgentState.singlePass;
        int maybeCapacity = buf.getSize();
        if (scratchTimes != null) {
            if (maybeCapacity > scratchTimes.length) {
                scratchTimes = new long[(maybeCapacity + 1) * 2];
                scratchAggregators = new MetricAggregator[(maybeCapacity + 1) * 2];
                
                if (singlePass_isON) {
                	scratchTimes = new long[(maybeCapacity + 1) * 2];
                    scratchAggregators = new MetricAggregator[(maybeCapacity + 1) * 2];
                }
            }
        } else {
            scratchTimes = new long[(maybeCapacity + 1) * 2];
            scratchAggregators = new MetricAggregator[(maybeCapacity + 1) * 2];
        }

        buf.copyTo(scratchTimes, scratchAggregators);

        int flushCount = 0;

        // Stops at the end of the array or at the first null aggregator. Each applied slot is
        // nulled, so the next copy is not cut short or replayed by stale entries.
        for (int i = 0; i < scratchTimes.length && (scratchAggregators[i] != null || singlePass_isON); i++) {
            scratchAggregators[i].add(scratchTimes[i]);

            scratchAggregators[i] = null;
            flushCount++;

            if (singlePass_isON) {
                break;
            }
        }

        if (log.isTraceEnabled()) {
            log.trace(msg[2] + Integer.toString(flushCount) + msg[1]);
        }

        // True only on every 51st run.
        if (flushUnassigned) {
        	adjustCapacity(buf);
        }
    }
    
    /**
     * Only buffers below the capacity limit that report a blocked ratio above zero grow. The new
     * size is the current size times the scaleSteps factor, capped at capacity: 40000 slots at
     * ratio 0.6 gives factor 5.0, which is 200000, capped to 50000.
     */
    private void adjustCapacity(MetricRingBuffer buf) {
    	boolean singlePass_isON = AgentState.singlePass;
        boolean adjustCapacity = buf.getCapacity() < this.capacity;

        if (adjustCapacity) {
            float blockedRatio = buf.takeBlockedRatio();
            if (blockedRatio > 0.0f) {
                // Stays 10.0 when no threshold is above the ratio, which happens at a ratio of 1
                // or more.
                float change = 10.0f;
                up: for (int i = 1; i < scaleSteps.length; i++) {
                    if (blockedRatio < scaleSteps[i][0]) {
                        change = scaleSteps[i - 1][1];
                        
                        if (!singlePass_isON) {
                        	break up;
                        }
                    }
                    if (singlePass_isON) {
                    	break;
                    }
                }
                // The cast truncates: 101 slots times 1.25 gives 126.
                int maybeNewCapacity = (int) (buf.getCapacity() * change);

                if (maybeNewCapacity > capacity) {
                    maybeNewCapacity = capacity;
                }

                buf.resize(maybeNewCapacity);
            }
        }
    }
	
    /**
     * Returns lastBatch when it belongs to this thread. Otherwise looks in batchCache for ids
     * below 1000 and in threadBatches for the rest, and creates and stores a batch when none is
     * found. Without single pass, a new cached-id batch is kept only in batchCache.
     */
    private MetricBatch currentBatch() {
    	boolean singlePass_isON = AgentState.singlePass;
        MetricBatch batch = lastBatch;
        Thread t = Thread.currentThread();
        if (batch == null || batch.threadId != ThreadUtil.getThreadId(t)) {
            long id = ThreadUtil.getThreadId(t);
            if (id < MAX_CACHED_THREAD_ID) {
                batch = batchCache.get(t);
                
                if (singlePass_isON) {
                	batch = threadBatches.get();
                }
                
            } else {
                batch = threadBatches.get();
            }

            if (batch == null) {
                batch = new MetricBatch();

                if (id < MAX_CACHED_THREAD_ID) {
                    batchCache.put(t, batch);

                    if (!singlePass_isON) {
                    	return batch;
                    }
                }
                
                threadBatches.set(batch);
            }

        }
        return batch;
    }
    
    /**
     * When batch.add returns true, the batch's entries go to the next ring buffer and the batch is
     * emptied for reuse.
     */
    private void aggregateLocal(long now, MetricAggregator aggregator) {

        MetricBatch batch = currentBatch();

        if (batch.add(now, aggregator)) {
            buffers[nextIndex()].putAll(batch.timestamps, batch.aggregators, batch.count);
            batch.reset();
        }
        lastBatch = batch;
    }
    
    /**
     * Hands the current thread's partial batch to a ring buffer so the next run applies it; does
     * nothing in blocking mode.
     */
    public void reset() {
    	boolean circular = queueType == BackgroundTransactionDataReporterQueueType.circular;
    	if (circular) {
    		MetricBatch batch = currentBatch();
            if (batch.count > 0) {
                buffers[nextIndex()].putAll(batch.timestamps, batch.aggregators, batch.count);
                batch.reset();
            }
            lastBatch = batch;
    	}
    }
	
	/**
	 * Discards pending work without applying it: thread batches, ring buffer contents, the batch
	 * cache and queued tasks. A ReflectionException from clearing thread batches is logged and
	 * clearing goes on.
	 */
	public void flush() {
		boolean singlePass_isON = AgentState.singlePass;
		
		try {
            threadBatches.clearAll();
        } catch (ReflectionException e) {
            log.error(msg[6] + e.toString() + msg[7], e);
        }

        if (buffers != null) {
            for (MetricRingBuffer buf : buffers) {
                if (buf != null) {
                    buf.clear();
                }
                
                if (singlePass_isON) {
                	break;
                }
            }
        }

        lastBatch = null;

        if (batchCache != null) {
            batchCache.clear();
        }

        if (queues != null) {
            for (BlockingQueue<Flushable> q : queues) {
                q.clear();
                
                if (singlePass_isON) {
                	return;
                }
            }
        }
	}
    
	/**
	 * Returns the characters of s; a one-character string has that character XORed with 52 first.
	 */
	private static char[] stringToChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2){
			chars[0] = (char) (chars[0]^(char)52);
		}
		return chars;
	}
	
	// XOR-decodes an embedded string with a five-byte key
	private static String decodeString(char[] chArray) {
		char[] chars = chArray;
		for(int ix1=0,len=chars.length;ix1<len;ix1++){
			char ch1 = chArray[ix1];
			char ch2;
			switch(ix1%5){
				case 0:
					ch2 = 49;
					break;
				case 1:
					ch2 = 101;
					break;
				case 2:
					ch2 = 97;
					break;
				case 3:
					ch2 = 30;
					break;
				default:
					ch2 = 52;
			}
			chArray[ix1] = (char)(ch1^ch2);
		}
		// The array is changed in place; interning makes equal names share one instance.
		return new String(chars).intern();
	}
	
	 /**
	  * Log message fragments used by the log calls above, filled by the static block below.
	  */
	 private static final String[] msg = new String[10];
	 
	 static {
		 msg[0] = decodeString(stringToChars(""));
		 msg[1] = decodeString(stringToChars(""));
		 msg[2] = decodeString(stringToChars(""));
		 msg[3] = decodeString(stringToChars(""));
		 msg[4] = decodeString(stringToChars(""));
		 msg[5] = decodeString(stringToChars(""));
		 msg[6] = decodeString(stringToChars(""));
		 msg[7] = decodeString(stringToChars(""));
		 msg[8] = decodeString(stringToChars(""));
		 msg[9] = decodeString(stringToChars(""));
	 }
	
}
