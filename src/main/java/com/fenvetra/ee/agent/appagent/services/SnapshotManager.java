/*
 * Keeps per-SLA snapshot state for the SLA_FAILURE policy in three BoundedMaps keyed by SLA id:
 * sampling settings, active limiters and finished windows. setConfigurations fills the sampling
 * map from business transaction configurations whose policies enable collection on SLA violation.
 * createSnapshot looks up the SLA's active limiter. While it is within its limits, its counters
 * are reset and a collecting SnapshotConfig2 with a reason text is returned. Once it is exhausted,
 * it is moved into the finished map as a SnapshotWindow, and NONE is returned. A daemon Timer runs
 * SnapshotTimerTask every minute, and package-private static accessors expose the live maps and
 * settings.
 */
package com.fenvetra.ee.agent.appagent.services;

import com.fenvetra.ee.agent.appagent.services.snapshot.DecisionReasons;
import com.fenvetra.ee.agent.appagent.services.snapshot.DualWindowLimiter;
import com.fenvetra.ee.agent.appagent.services.snapshot.SamplingConfig;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotConfig2;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotPolicyProvider;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotWindow;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallGraphSettings;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotPolicy;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.SnapshotCollectionPolicy;
import com.fenvetra.ee.rest.controller.request.BTConfiguration;
import com.fenvetra.ee.rest.controller.request.BTConfigurations;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import org.apache.log4j.Logger;

import java.util.Timer;

/**
 * Snapshot policy for SLA failures, built from the snapshot collection
 * policies of the business transaction configurations.
 */
public class SnapshotManager implements SnapshotPolicyProvider {
    private static final Logger logger = Logger.getLogger(charsToString(stringToChars("")));
    public static final int DEFAULT_LIMIT = 2;
    /**
     * Filled only by setConfigurations; entries are added or replaced, never removed here.
     */
    private BoundedMap<Long, SamplingConfig> slaPolicies;
    /**
     * Read by createSnapshot; an exhausted limiter is taken out of this map and placed in
     * completedSnapshots.
     */
    private BoundedMap<Long, DualWindowLimiter> activeSnapshots;
    private BoundedMap<Long, SnapshotWindow> completedSnapshots;
    private CallGraphSettings callStack;
    private Timer timer;
    private static final String[] decodedStrings = new String[]{charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars("")), charsToString(stringToChars(""))};

    public SnapshotManager(CallGraphSettings settings) {
        // AgentState.counter is incremented at the end only if AgentState.guardCount was nonzero
        // when construction began.
        int guard = AgentState.guardCount;
        // The daemon flag keeps this timer thread from holding the JVM open.
        this.timer = new Timer(decodedStrings[0], true);
        this.slaPolicies = new BoundedMap();
        this.activeSnapshots = new BoundedMap();
        this.completedSnapshots = new BoundedMap();
        this.callStack = settings;
        // The first run is after 60000 ms, then one runs every 60000 ms; the task receives this
        // manager.
        this.timer.schedule(new SnapshotTimerTask(this, null), 60000L, 60000L);
        if (guard != 0) {
            AgentState.counter++;
        }
    }

    public SnapshotPolicy getPolicy2() {
        return SnapshotPolicy.SLA_FAILURE;
    }

    public void setConfigurations(BTConfigurations configs) {
        BTConfiguration btConfig;
        boolean enabled;
        SamplingConfig samplingConfig;
        int guard = AgentState.guardCount;
        for (Long id : configs.getConfigurations().keySet()) {
            btConfig = (BTConfiguration)configs.getConfigurations().get(id);
            SnapshotCollectionPolicy policy = btConfig.getPolicy();
            // Ids whose policy disables SLA-violation collection get no new entry, and any entry
            // they already had is left as it was.
            if (policy.isCollectSnapshotOnSLAViolationEnabled()) {
                // Sampling is enabled only when the policy does not trigger on warning-threshold
                // violations; a policy that does trigger on them is stored with enabled set to
                // false.
                enabled = !policy.isOnWarningThresholdViolation();
                samplingConfig = new SamplingConfig(policy.getNumberOfSnapshotsToCollectOnSLAViolation(), policy.getOnSLAViolationSnapshotCollectionDurationInMinutes(), policy.getAutomaticSlowVolumePercentageThreshold(), policy.getAutomaticErrorVolumePercentageThreshold());
                samplingConfig.setEnabled(enabled);
                this.slaPolicies.put(id, samplingConfig);
            }
            // If AgentState.guardCount was nonzero at entry, only the first configuration is
            // processed.
            if (guard != 0) break;
        }
    }

    public SnapshotConfig2 createSnapshot(TransactionContext3 ctx, long slaId) {
        boolean debugEnabled;
        int guard = AgentState.guardCount;
        debugEnabled = logger.isDebugEnabled();
        if (debugEnabled) {
            logger.debug(decodedStrings[5] + slaId + "");
        }
        // The long id is boxed for the lookup; if no limiter exists, the method falls through to
        // return NONE.
        DualWindowLimiter activeSnapshot = (DualWindowLimiter)this.activeSnapshots.get(slaId);
        if (activeSnapshot != null) {
            String msg;
            // While within limits, the counters are reset before the reason text is built, so the
            // text reflects the state after the reset.
            if (activeSnapshot.withinLimits()) {
                if (debugEnabled) {
                    logger.debug(decodedStrings[2] + slaId + decodedStrings[1] + activeSnapshot);
                }
                activeSnapshot.resetCounters();
                msg = DecisionReasons.describe(activeSnapshot.getEnabled(), activeSnapshot.getLimit(), activeSnapshot.getHits(), activeSnapshot.getLastTime(), activeSnapshot.getErrors());
                return new SnapshotConfig2(true, msg, activeSnapshot);
            }
            if (debugEnabled) {
                logger.debug(decodedStrings[3] + slaId + decodedStrings[1] + activeSnapshot);
                logger.debug(decodedStrings[4]);
            }
            // The quiet time is taken from the call graph settings at the moment the limiter is
            // exhausted.
            this.completedSnapshots.put(slaId, new SnapshotWindow(activeSnapshot, this.callStack.getQuietTimeMinutes()));
            this.activeSnapshots.remove(Long.valueOf(slaId));
        }
        SnapshotConfig2 snapshotConfig = SnapshotConfig2.NONE;
        // If AgentState.counter is nonzero, the guard value read at entry plus one is written
        // back; for example, 0 at entry stores 1.
        if (AgentState.counter != 0) {
            guard++;
            AgentState.guardCount = guard;
        }
        return snapshotConfig;
    }

    static Logger getLogger() {
        return logger;
    }

    /**
     * These accessors return the manager's own map and settings objects, so changes made through
     * them are seen by setConfigurations and createSnapshot.
     */
    static BoundedMap getSlaPolicies(SnapshotManager manager) {
        return manager.slaPolicies;
    }

    static BoundedMap getCompletedSnapshots(SnapshotManager manager) {
        return manager.completedSnapshots;
    }

    static BoundedMap getActiveSnapshots(SnapshotManager manager) {
        return manager.activeSnapshots;
    }

    static CallGraphSettings getCallStack(SnapshotManager manager) {
        return manager.callStack;
    }

    // First step of decoding an obfuscated string constant.
    private static char[] stringToChars(String str) {
        char[] chars = str.toCharArray();
        // Only a single-character input has its character XORed with 8 here; longer inputs pass
        // through unchanged.
        if (chars.length < 2) {
            chars[0] = (char)(chars[0] ^ 8);
        }
        return chars;
    }

    // Second step of decoding: XOR with a repeating five-value key.
    private static String charsToString(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            char key;
            // The key follows position modulo 5; for example, index 4 falls to the default key, 8,
            // and the array is changed in place before interning.
            switch (i % 5) {
                case 0: {
                    key = 28;
                    break;
                }
                case 1: {
                    key = 75;
                    break;
                }
                case 2: {
                    key = 110;
                    break;
                }
                case 3: {
                    key = 15;
                    break;
                }
                default: {
                    key = 8;
                    break;
                }
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
