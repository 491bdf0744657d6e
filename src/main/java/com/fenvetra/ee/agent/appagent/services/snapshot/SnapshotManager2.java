/*
 * Bounded snapshot store that groups requests by business transaction id, one bucket (a
 * BoundedSlotHeap) per id. offer gives each new id the next free bucket until layout.endX buckets
 * are in use, then rejects unseen ids. drain polls top items from the buckets, can feed the count
 * of distinct ids into layout adaptation, and then resets the id mapping while re-offering some
 * remaining requests. The layout is a SnapshotCell: originX buckets of originY slots followed by
 * spanX buckets of spanY slots. adjustLayout can replace it, and rebuildBuckets then allocates
 * new, empty heaps. offer, drain and clear all synchronize on this instance.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.protocol.agent.util.BoundedLruMap;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class SnapshotManager2 extends AbstractSnapshotQueue
{
    private static final Logger logger = Logger.getLogger(decode(prepare("")));
    public static final int DEFAULT_CAPACITY = 30;
    public static final int DEFAULT_TOTAL = 170;
    public static final int DEFAULT_WIDTH = 3; 
    public static final int DEFAULT_DEPTH = 1; 
    public static final boolean DEFAULT_ADAPTIVE = true; 
    /**
     * Maps each business transaction id to its bucket index. clear and processBuckets empty it and
     * reset nextBucket, so indices are handed out from zero again.
     */
    Map<Long,Integer> bucketIndex = new BoundedLruMap(500, debugMessages[6], debugMessages[7]);
    BoundedSlotHeap[] buckets;

    /**
     * Next bucket index to hand out; offer compares it against layout.endX.
     */
    private int nextBucket = 0;
    private int misses = 0;
    private int hits = 0;
    private boolean adaptive = false;
    /**
     * The constructor's layout, kept as the fallback that adjustLayout copies and the source of
     * crossSum for new widths.
     */
    private final SnapshotCell initialLayout;
    SnapshotCell layout;

    public SnapshotManager2()
    {
        // Note the argument order: DEFAULT_TOTAL is passed as depth and DEFAULT_DEPTH as spread,
        // giving capacity 30, width 3, depth 170 and spread 1.
        this(DEFAULT_CAPACITY, DEFAULT_WIDTH , DEFAULT_TOTAL, DEFAULT_DEPTH, DEFAULT_ADAPTIVE);
    }

    public SnapshotManager2(int capacity, int width, int depth, int spread, boolean adaptive)
    {
        super(logger);

        // Two separate cells are built from the same arguments so that layout can be replaced
        // without touching initialLayout.
        initialLayout = new SnapshotCell(this,capacity, width, depth, spread);
        layout = new SnapshotCell(this,capacity, width, depth, spread);
        this.adaptive = adaptive;

        rebuildBuckets();
    }  

    /**
     * Allocates originX heaps of originY slots and then spanX heaps of spanY slots; originX 30
     * with spanX 2 gives an array of 32. Every call replaces all the heaps, so requests held in
     * the old ones are discarded.
     */
    private void rebuildBuckets()
    {
        logger.info(debugMessages[1] + layout);

        buckets = new BoundedSlotHeap[layout.originX + layout.spanX];

        for (int i=0; i<layout.originX; i++) {
            buckets[i] = new BoundedSlotHeap(this, layout.originY);
        }
        for (int i=layout.originX; i<layout.originX+layout.spanX; i++) {
            buckets[i] = new BoundedSlotHeap(this, layout.spanY);
        }
    }

    BoundedSlotHeap[] getBuckets()
    {
        return buckets;
    }


    /**
     * A known id reuses its bucket and an unseen one takes nextBucket; once nextBucket reaches
     * layout.endX, unseen ids miss. A known id can also miss if its bucket's offer returns false.
     * Each miss is counted and reported through recordCall as dropped.
     */
    @Override
    public boolean offer(SnapshotData request)
    {
        boolean found=true;
        synchronized (this) {
            long key = request.getBusinessTransactionId();

            Integer bucket = bucketIndex.get(key);
            if (bucket == null) {
                if (nextBucket < layout.endX) {
                    // Post-increment: the first new id gets bucket 0 and the next one bucket 1.
                    bucket = nextBucket++;
                    bucketIndex.put(key, bucket);
                } else {
                    found = false;
                }
            }

            if (found) { 
                // bucket is non-null here because found stays true only when the id was already
                // mapped or has just been assigned.
                found = buckets[bucket].offer(request);
            }

            if (found) {
                // hit
                hits++;
            } else {
                // miss
                misses++;

                recordCall(request,false);
            }

            if (logger.isDebugEnabled()) {
                logger.debug(debugMessages[9] + found + debugMessages[8] + key + debugMessages[10] + request.getBusinessTransactionName() + "");
            }
        }
        return found;
    }

    /**
     * The outer loop runs up to originY rounds while the list is short of count, and each round
     * polls the top of the first min(count, buckets.length) buckets, so one bucket can give
     * several items and the list can end up longer than count. drained counts the requests
     * re-offered by processBuckets and is used only for logging.
     */
    @Override
    public ArrayList<SnapshotData> drain(int count)
    {
        int drained = 0;
        SnapshotData request;
        ArrayList<SnapshotData> requestList = new ArrayList<SnapshotData>(count);

        synchronized (this) {

            // first get top item from all buckets

            int i;

            for (i=0; requestList.size() < count && i < (layout.originY); i++) {

                for (int j=0; j<(count > buckets.length ? buckets.length : count); j++ ) {
                    request = buckets[j].pollMax();
                    if (request != null) {
                        requestList.add(request);
                    }
                }
            }

            // use this thread for 'adaptive' processing, i.e. calculating new layouts
            int currentUniqueTraces = bucketIndex.size();
            // Captured before adjustLayout can replace layout and buckets, so processBuckets works
            // on the structure the items were drained from rather than the rebuilt, empty one.
            SnapshotCell currentLayout = layout;
            BoundedSlotHeap[] currentBuckets = buckets;

            // Adaptation waits for twelve nonzero samples of the distinct-id count, and the
            // largest of them becomes the new capacity target.
            if (adaptive) {
                if (recordSize(currentUniqueTraces)) {
                    logger.info(debugMessages[5] + StringUtils.arrayToString(recentSizes));
                    adjustLayout(maxRecent());
                }
            }

            drained = processBuckets(count, currentLayout, currentBuckets);

        }

        if (drained > 0) {
            if (logger.isDebugEnabled()) {
                logger.debug(debugMessages[2] + requestList.size() + debugMessages[4] + drained + debugMessages[3]);
            }
        }
        return requestList;
    }

    @Override
    public synchronized boolean clear()
    {
        bucketIndex.clear();
        nextBucket = 0;
        hits = 0;
        misses = 0;
        for (BoundedSlotHeap bucket : buckets) {
            bucket.clear();
        }
        return true;
    }

    /**
     * Resets the id map and counters and clears the first min(count, length) buckets. Then, for
     * each index from count up to layout.endX, it takes that bucket's top request, clears the
     * bucket and offers the request again, stopping at the first empty bucket. Because bucketIndex
     * was cleared, each re-offer assigns a bucket from zero again, so survivors move toward the
     * front. offer writes through the current buckets field, which may differ from the buckets
     * parameter after a layout change. Returns how many requests were re-offered.
     */
    int processBuckets(int count, SnapshotCell layout, BoundedSlotHeap[] buckets)
    {
        int drained = 0;

        bucketIndex.clear();
        nextBucket = 0; 
        hits = 0;
        misses = 0;

        for (int j=0; j<(count > buckets.length ? buckets.length : count); j++ ) {
            buckets[j].clear(); 
        }
        
        int i;
        for (i=count; i<layout.endX; i++) {
            SnapshotData request = buckets[i].pollMax();

            if (request == null) {
                break;
            }

            buckets[i].clear();
            offer(request);
            drained++;
        }

        // Clears the buckets after the stopping index up to originX; the bucket at the stopping
        // index was already polled and cleared, or found empty.
        for (int j=i+1; j<layout.originX; j++) {
            buckets[j].clear(); 
        }

        return drained;
    }

    /**
     * Clears the sample history first, so the next change waits for twelve fresh samples. Capacity
     * is at least 10, and width is (crossSum - 10) / capacity. Example: with crossSum 200 and a
     * maximum of 45 ids, capacity is 45, width is 4 and depth is 20; if 4 is below
     * initialLayout.originY or 45 exceeds initialLayout.originX, a copy of the initial layout is
     * used instead. The buckets are rebuilt only when the chosen layout differs from the current
     * one by equals.
     */
    void adjustLayout(int maxUniqueTraces)
    {
        // clean out recent values
        Arrays.fill(recentSizes, -1);
        recentHead = 0;
        recentCount = 0;

        // A zero maximum leaves the layout unchanged.
        if (maxUniqueTraces == 0) {
            return;
        } 

        int newCapacity = maxUniqueTraces;

        // leave 10 in tail
        newCapacity = (newCapacity < 10 ? 10 : newCapacity);

        int newWidth = (initialLayout.crossSum - 10) / newCapacity;

        int maxDepth = 1;

        SnapshotCell newLayout=null;
        if (newWidth < initialLayout.originY) {
            newLayout = initialLayout.copy();
        } else {
            newLayout = new SnapshotCell(this,newCapacity, newWidth, initialLayout.crossSum - newCapacity * newWidth, maxDepth);
            if (newCapacity > initialLayout.originX) {
                newLayout = initialLayout.copy();
            }
        }

        if (newLayout != null && !newLayout.equals(layout) ) {
            logger.info(debugMessages[12] + layout + debugMessages[11] + newLayout);
            layout=newLayout;
            rebuildBuckets();
        } 
    }

    /**
     * Ring buffer of the last twelve nonzero distinct-id counts; adjustLayout fills it with -1 to
     * mark it empty.
     */
    private final int[] recentSizes = new int[12];
    private int recentHead = 0;
    private int recentCount = 0;

    /**
     * Zero samples are ignored. Each sample is written at recentHead, which wraps to 0 after index
     * 11, and recentCount stops at 12, so once the buffer is full every nonzero sample returns
     * true until adjustLayout resets it.
     */
    private boolean recordSize(int value)
    {
        if (value== 0) return false;

        recentSizes[recentHead++] = value;
        if (recentHead >= recentSizes.length) recentHead = 0;
        if (recentCount < recentSizes.length) recentCount++;

        logger.debug(debugMessages[0] + recentCount);
        return recentCount >= recentSizes.length;
    }

    /**
     * Scans all twelve slots, including -1 placeholders, which can never beat a real positive
     * sample.
     */
    private int maxRecent()
    {
        int max = recentSizes[0];
        
        for (int i=1; i<recentSizes.length;i++) {
            if (max < recentSizes[i]) {
                max = recentSizes[i];
            }
        }

        return max;
    }
    private static final String[] debugMessages = new String[] {
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")) };

    // single-character strings get an extra XOR before decoding
    private static char[] prepare(String encoded)
    {
        char[] chars = encoded.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x79;
        }
        return chars;
    }

    // strings are stored XOR-scrambled with a five-value rolling key
    private static String decode(char[] chars)
    {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 76;
                    break;
                case 1:
                    key = 60;
                    break;
                case 2:
                    key = 98;
                    break;
                case 3:
                    key = 7;
                    break;
                default:
                    key = 121;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
