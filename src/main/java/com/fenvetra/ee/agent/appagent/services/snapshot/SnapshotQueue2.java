/*
 * Buffers requests whose error segments are still being resolved and turns ready ones into
 * snapshot segment data. enqueue adds an entry to a BoundedQueue. Each drainReadySegments call
 * walks the queue and counts a visit on each entry. For an entry that is ready, it uses the
 * RequestSegmentPopulator to fill in either full errors or an error summary, then merges log
 * messages through SnapshotReporter and returns the data. Settled entries are collected during the
 * walk and removed only after it ends.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.DelegatingErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.AbstractErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.StackTraceErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorType;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger.ErrorAttachment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BoundedQueue;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;
import com.fenvetra.ee.util.collections.CollectionUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SnapshotQueue2 {

    /**
     * Seven interned fragments: 0 to 4 feed the debug messages in drainReadySegments, and 5 and 6
     * are passed to the BoundedQueue constructor.
     */
    private static final String[] strings = {decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare(""))};
    private static final Logger logger = Logger.getLogger(decode(prepare("")));
    private final ConcurrentLinkedQueue<QueuedRequest> pending = new BoundedQueue(500, strings[6], strings[5]);
    private final RequestSegmentPopulator store;

    public SnapshotQueue2(RequestSegmentPopulator store) {
        this.store = store;
    }

    /**
     * Each call counts as one visit for every pending entry. The notes below trace the case where
     * AgentState.controlFlag is zero; other values leave the loops early at the breaks that test
     * it.
     */
    public List<RequestSegmentData> drainReadySegments() {
        int controlFlag = AgentState.controlFlag;
        // Returns early when nothing is pending, before any lists are allocated.
        if (this.pending.isEmpty()) {
            return CollectionUtils.emptyList();
        }

        boolean debug = logger.isDebugEnabled();
        List<RequestSegmentData> restructs = new ArrayList<RequestSegmentData>();
        List<QueuedRequest> forRemoval = new ArrayList<QueuedRequest>();
        for (QueuedRequest pending : this.pending) {
            // The visit is counted before any decision, so an entry is settled on its sixth pass
            // at the latest.
            pending.recordVisit();
            visited:
            {
                // Past five visits the entry is always removed. Full errors are populated only if
                // it has deep-dive data or at least one snapshot-worthy segment; otherwise it is
                // dropped with no output.
                if (pending.visits > 5) {
                    // deep-dive data or any snapshot-worthy segment makes the request full-snapshot-worthy
                    boolean fsw = false;
                    scanned:
                    {
                        // Deep-dive data alone is enough, so the segments are not scanned.
                        if (pending.requestData.isHasDeepDiveData()) {
                            fsw = true;
                            if (!debug) break scanned;
                            logger.debug(strings[2] + pending.requestData.getRequestGUID() + strings[0] + strings[3]);
                            if (controlFlag == 0) break scanned;
                        }
                        for (ErrorInfo ei : pending.segments) {
                            if (isSnapshotWorthy(ei)) {
                                fsw = true;
                                if (controlFlag == 0) break; // can bail out at the first snapshot-worthy segment
                            }
                            if (controlFlag != 0) break;
                        }
                    }
                    if (fsw) {
                        store.populateErrors(pending.requestData, pending.segments);
                        SnapshotReporter.mergeLogMessages(pending.requestData, pending.tag);
                        restructs.add(pending.requestData);
                    }
                    forRemoval.add(pending);
                    // Skips the per-pass readiness scan below for an entry that has just been
                    // settled.
                    if (controlFlag == 0) break visited;
                }
                // errored starts true, so an entry with no segments counts as fully errored and is
                // populated on its first pass.
                boolean errored = true;
                boolean completed = false;
                Iterator<ErrorInfo> iterator = pending.segments.iterator();
                while (true) {
                    segmentScan:
                    {
                        if (iterator.hasNext()) {
                            ErrorInfo ei = iterator.next();
                            // An id of -3 marks a completed transaction. It wins over errored, and
                            // segments after it are not examined. Example: segments [unworthy, -3]
                            // produce an error summary, not full errors.
                            if (ei.getErrorId() == -3L) {
                                completed = true;
                                if (controlFlag == 0) break segmentScan;
                            }
                            if (!isSnapshotWorthy(ei)) {
                                errored = false;
                            }
                            // Goes back to fetch the next segment; the block is left only at a -3
                            // marker or when the segments run out.
                            if (controlFlag == 0) continue;
                        }
                    }

                    if (completed) {
                        // a completed transaction gets an error summary
                        store.populateErrorSummary(pending.requestData, pending.segments);
                        SnapshotReporter.mergeLogMessages(pending.requestData, pending.tag);
                        restructs.add(pending.requestData);
                        forRemoval.add(pending);
                        if (controlFlag == 0) break;
                    }

                    // Example: two snapshot-worthy segments give full errors and removal. One
                    // unworthy segment and no marker leaves the entry queued for the next pass.
                    if (errored) {
                        // every scanned segment is snapshot-worthy: populate the full errors
                        store.populateErrors(pending.requestData, pending.segments);
                        SnapshotReporter.mergeLogMessages(pending.requestData, pending.tag);
                        restructs.add(pending.requestData);
                        forRemoval.add(pending);
                        if (debug) logger.debug(strings[4] + pending.requestData.getRequestGUID() + strings[0] + strings[1]);
                    }
                    break;
                }
            }
            if (controlFlag != 0) break;
        }
        // Removal waits until after the walk. Because equality is by GUID, remove drops an entry
        // with the same GUID.
        for (QueuedRequest qr : forRemoval) {
            this.pending.remove(qr);
            if (controlFlag != 0) break;
        }
        return restructs;
    }

    /**
     * The collection is stored as given and read again on later drain passes, so later changes by
     * the caller affect those decisions.
     */
    public void enqueue(RequestSegmentData rsd, Collection<ErrorInfo> errors, String tag) {
        this.pending.offer(new QueuedRequest(rsd, errors, tag));
    }

    /**
     * A throwable error that is not an AbstractErrorInfo is cast to DelegatingErrorInfo wrapping
     * an ErrorAttachment. It is ready only when the populator gives an id other than -1 for both
     * the attachment and its stack trace. Any other error is ready only when its own id is
     * positive, so 0, -1 and -3 are not.
     */
    private boolean isSnapshotWorthy(ErrorInfo ei) {
        if (ei.getErrorType() == ErrorType.THROWABLE && !(ei instanceof AbstractErrorInfo)) {
            DelegatingErrorInfo ei2 = (DelegatingErrorInfo) ei;
            ErrorAttachment e = (ErrorAttachment) ei2.getWrapped();
            // both the error and its stack trace need a known id
            if (this.store.getErrorId(e) != -1L) {
                StackTraceErrorInfo stackTrace = e.getStackInfo();
                if (stackTrace != null && this.store.getErrorId(stackTrace) != -1L) {
                    return true;
                }
            }
            return false;
        }
        return ei.getErrorId() > 0L;
    }

    private static char[] prepare(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x78;
        }
        return chars;
    }

    /**
     * XORs each character in place with a key that repeats every five positions, then interns the
     * resulting string.
     */
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 83;
                    break;
                case 1:
                    key = 24;
                    break;
                case 2:
                    key = 36;
                    break;
                case 3:
                    key = 12;
                    break;
                default:
                    key = 120;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
