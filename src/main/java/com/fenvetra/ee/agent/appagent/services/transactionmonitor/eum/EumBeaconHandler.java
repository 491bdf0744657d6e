package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import org.apache.log4j.Logger;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Told of each business transaction that ran with end user monitoring active while the controller
 * has not enabled it for EUM (EumBeaconTracker): its pages get no EUM script. Each such transaction
 * is logged once.
 */
public class EumBeaconHandler {
    private static final Logger log = Logger.getLogger(EumBeaconHandler.class);

    /** Business transaction ids kept; past this, new ones are no longer logged. */
    private static final int MAX_IDS = 1000;

    private final Set<Long> reportedIds = Collections.newSetFromMap(new ConcurrentHashMap<Long, Boolean>());

    public void handleUntracked(long btId) {
        if (reportedIds.size() < MAX_IDS && reportedIds.add(Long.valueOf(btId)) && log.isInfoEnabled()) {
            log.info("Business transaction " + btId + " is not enabled for end user monitoring; its pages get no EUM script");
        }
    }
}
