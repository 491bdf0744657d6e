/*
 * Decides whether a transaction gets a cross-application snapshot. createSnapshot checks the
 * transaction monitor's cross-app setting first, then asks the shared CommonConfig from
 * AgentServices. A reached limit yields no snapshot; otherwise a snapshot is granted only when
 * CommonConfig allows one at the given time. setConfigurations ignores business-transaction
 * configuration, so the strategy keeps no state beyond its logger and config reference.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CommonConfig;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AgentServices;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotPolicy;
import com.fenvetra.ee.rest.controller.request.BTConfigurations;
import org.apache.log4j.Logger;

public class CrossAppSnapshotStrategy implements SnapshotPolicyProvider {
    /**
     * The static initializer runs when the class is initialized, before any instance exists, so
     * the string table is already filled when this field is set.
     */
    private final Logger logger = Logger.getLogger(strings[1]);
    /**
     * Fetched once per instance; both the limit check and the time-based check in createSnapshot
     * go through it.
     */
    private final CommonConfig commonConfig = AgentServices.getCommonConfig();
    /**
     * Two interned strings: index 0 is the trace message for a reached limit and index 1 is the
     * logger name.
     */
    private static final String[] strings;

    static {
        String[] decoded = new String[2];
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 122;
                    break;
                case 1:
                    key = 59;
                    break;
                case 2:
                    key = 110;
                    break;
                case 3:
                    key = 84;
                    break;
                default:
                    key = 100;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        decoded[0] = new String(chars).intern();
        char[] chars1 = "".toCharArray();
        for (int i = 0; i < chars1.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 122;
                    break;
                case 1:
                    key = 59;
                    break;
                case 2:
                    key = 110;
                    break;
                case 3:
                    key = 84;
                    break;
                default:
                    key = 100;
                    break;
            }
            chars1[i] = (char) (chars1[i] ^ key);
        }
        decoded[1] = new String(chars1).intern();
        // The array is assigned only after both entries are filled, so it is complete once class
        // initialization finishes.
        strings = decoded;
    }

    public SnapshotPolicy getPolicy2() {
        return SnapshotPolicy.CROSS_APP_POLICY;
    }

    @Override
    public void setConfigurations(BTConfigurations configs) {
    }

    @Override
    public SnapshotConfig2 createSnapshot(TransactionContext3 ctx, long now) {
        // The enabled flag gates everything, and the limit is checked before isAllowed, so a
        // reached limit returns NONE without asking for a time-based allowance. Example: enabled,
        // limit not reached, isAllowed(now) false falls through to NONE.
        if (TransactionMonitorService4.getTransactionMonitor().getCrossAppSnapshotSettings().isCrossAppSnapshotEnabled()) {
            if (commonConfig.isLimitReached()) {
                logger.trace(strings[0]);
                return SnapshotConfig2.NONE;
            }

            if (commonConfig.isAllowed(now)) {
                // A granted snapshot carries the cross-app reason so later handling can tell why
                // it was taken.
                return new SnapshotConfig2(true, DecisionReasons.crossApp());
            }
        }
        return SnapshotConfig2.NONE;
    }

}
