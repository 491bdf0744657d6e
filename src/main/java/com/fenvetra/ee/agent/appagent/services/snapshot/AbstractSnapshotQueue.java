/*
 * Base class for snapshot stores that gives default answers for the cache, drain-candidate and
 * capacity queries, plus a shared helper that counts sent and dropped snapshot requests.
 * Subclasses pass in their own logger, which is used here only to report failures while updating
 * those counters.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.HotspotSnapshotManager;
import org.apache.log4j.Logger;

import java.util.ArrayList;

public abstract class AbstractSnapshotQueue implements SnapshotStore
{
    private final Logger logger;

    public AbstractSnapshotQueue(Logger logger)
    {
        this.logger = logger;
    }

    /**
     * Does work only when HotspotSnapshotManager.trackCpu is set; it then adds one to either the
     * sent or the drop counter on the request's origin metrics. Any exception from that chain of
     * getters is logged and swallowed, so a caller such as offer never fails because of this
     * bookkeeping.
     */
    public void recordCall(SnapshotData request, boolean accepted)
    {
        if (HotspotSnapshotManager.trackCpu) {
            try {
                if (accepted)
                    request.getContext().getOrigin().getMetrics().getHotspotSnapSentCountCounter().add(1L);
                else
                    request.getContext().getOrigin().getMetrics().getHotspotSnapDropCountCounter().add(1L);
            }
            catch (Exception exception) {
                logger.error(errorMessage, exception);
            }
        }
    }  

    /**
     * The default always reports not cached.
     */
    public boolean isCached(SnapshotData request) 
    {
        return false;
    }

    /**
     * Returns a new empty list whatever maxCount is, so callers can iterate it without a null
     * check.
     */
    public ArrayList<SnapshotData> drainCandidates(int maxCount) 
    {
        return new ArrayList<SnapshotData>();
    }

    public boolean isFull() 
    {
        return false;
    }
    
    private static final String errorMessage = decode("");

    // strings are stored XOR-scrambled with a five-value rolling key
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 123;
                    break;
                case 1:
                    key = 62;
                    break;
                case 2:
                    key = 104;
                    break;
                case 3:
                    key = 97;
                    break;
                default:
                    key = 74;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
