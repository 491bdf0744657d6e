/*
 * Grants a hotspot-learning snapshot to a transaction that hotspot monitoring does not yet track.
 * createSnapshot checks three conditions in order: the global flag on HotspotSnapshotManager, the
 * shared snapshot throttle in AgentServices at the current clock time, and whether the
 * HotspotMonitor reached through the transaction monitor already tracks the id. When all three
 * pass it returns one pre-built learn decision, and otherwise a shared default decision. Both
 * decisions are created once and reused, so callers receive the same objects on every call.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.HotspotMonitor;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.HotspotSnapshotManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AgentServices;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotPolicy;
import com.fenvetra.ee.rest.controller.request.BTConfigurations;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.runtime.util.Clock;
import org.apache.log4j.Logger;

public class HotspotLearnSnapshotStrategy implements SnapshotPolicyProvider {
    private static final String debugPrefix = decode(prepare(""));
    private static final Logger logger = Logger.getLogger(decode(prepare("")));
    /**
     * The AgentServices singleton, used here only for the throttle check.
     */
    private final AgentServices txCommon;
    /**
     * Built once with the HOTSPOT_LEARN policy and a no-op listener; every call that qualifies
     * returns this same object.
     */
    private final SnapshotConfig2 learnDecision;
    /**
     * Default-constructed and shared by all instances; it is returned whenever any condition
     * fails.
     */
    private static final SnapshotConfig2 defaultDecision = new SnapshotConfig2();

    public HotspotLearnSnapshotStrategy(IConfigurationChannel hotspotConfigReceiver, Scheduler tc2WorkqueueScheduler) {
        this.txCommon = AgentServices.getInstance();
        this.learnDecision = new SnapshotConfig2(true, DecisionReasons.hotspotLearn(), SnapshotPolicy.HOTSPOT_LEARN, NullSnapshotListener.INSTANCE, null);
    }

    public SnapshotPolicy getPolicy2() {
        return SnapshotPolicy.HOTSPOT_LEARN;
    }

    @Override
    public void setConfigurations(BTConfigurations configs) {
    }

    /**
     * The second argument is used as the transaction id for the tracked check and the debug
     * message. The monitor is looked up on every call, even when hotspots are disabled.
     */
    public SnapshotConfig2 createSnapshot(TransactionContext3 ctx, long btId) {
        HotspotMonitor hs = TransactionMonitorService4.getTransactionMonitor().getSnapshotService().getHotspotMonitor();
        // The && short-circuits, so when hotspots are off neither the throttle nor the monitor is
        // asked. Example: enabled, not throttled and id 42 untracked returns learnDecision; if 42
        // is already tracked, defaultDecision is returned.
        if (HotspotSnapshotManager.hotspotEnabled && !txCommon.isSnapshotThrottled(Clock.currentTimeMillis()) && !hs.isTxnTracked(btId)) {
            // The guard avoids building the message string when debug logging is off.
            if (logger.isDebugEnabled()) {
                logger.debug(debugPrefix + btId + "");
            }
            return learnDecision;
        }
        return defaultDecision;
    }

    private static char[] prepare(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x45;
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
                    key = 87;
                    break;
                case 1:
                    key = 104;
                    break;
                case 2:
                    key = 66;
                    break;
                case 3:
                    key = 18;
                    break;
                default:
                    key = 69;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
