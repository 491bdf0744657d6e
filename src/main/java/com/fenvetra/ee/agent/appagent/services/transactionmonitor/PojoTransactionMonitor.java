/*
 * Handles POJO business transactions, reporting POJO as both its transaction type and its entry
 * point type. It takes no part in evaluator-based matching: the evaluator getter returns null and
 * isEntryPointMatched always answers false. findCustomMatchPoint builds the match points instead,
 * pairing the gatherer made from the POJO entry point with all default gatherers. Whether
 * discovery runs follows the POJO discovery setting in TransactionMonitorSettings.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EntryPointInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointEvaluator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointSearchResult;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.PojoEntryPointInfo;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.protocol.agent.util.AgentFlags;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import org.apache.log4j.Logger;

import java.util.Collections;

public class PojoTransactionMonitor extends AbstractTransactionMonitor
{
    /**
     * Set once in the static block below and passed to PojoDataGatherers.fromEntryPoint for every
     * match point search.
     */
    private static final Logger LOG;
    static {
        // the logger name is stored XOR-encoded
        char[] chars = "".toCharArray();
        // Each character is XORed with a mask chosen by n % 5 (107, 17, 8, 115, 109), so index 6
        // uses 6 % 5 = 1, which gives 17. These masks differ from those in ExitCallConfigs.
        for (int n = 0; n < chars.length; n++) {
            int mask;
            switch (n % 5) {
                case 0:
                    mask = 107;
                    break;
                case 1:
                    mask = 17;
                    break;
                case 2:
                    mask = 8;
                    break;
                case 3:
                    mask = 115;
                    break;
                default:
                    mask = 109;
                    break;
            }
            chars[n] ^= mask;
        }
        LOG = Logger.getLogger(new String(chars).intern());
    }

    public PojoTransactionMonitor(final AgentContext context) {
        super(context);
    }

    @Override
    protected BusinessTransactionType getBusinessTransactionType() {
        return BusinessTransactionType.POJO;
    }

    @Override
    protected TransactionEntryPointType getEntryPointType() {
        return TransactionEntryPointType.POJO;
    }

    @Override
    protected MatchPointEvaluator getMatchPointEvaluator() {
        // Returning null here, together with isEntryPointMatched answering false, leaves matching
        // to findCustomMatchPoint.
        return null;
    }

    @Override
    protected boolean isEntryPointMatched(EntryPointInfo entryPoint) {
        return false;
    }

    @Override
    protected MatchPointSearchResult findCustomMatchPoint(final EntryPointInfo entryPoint, final int limit, final AgentContext context, final MatchPointProvider matchPointProvider) {
        // The flag is read once, so the counter check below uses a single snapshot even if
        // AgentFlags.flowFlag changes during the call.
        int flowFlag = AgentFlags.flowFlag;
        MatchPointSearchResult searchResult = new MatchPointSearchResult(CollectionUtils.newList());

        // The cast means any EntryPointInfo that is not a PojoEntryPointInfo throws
        // ClassCastException. The entry point's own gatherer is added first, and then all default
        // gatherers.
        searchResult.add(Collections.singleton(PojoDataGatherers.fromEntryPoint((PojoEntryPointInfo) entryPoint, LOG)));
        searchResult.add(DefaultDataGatherers.getAll());

        // flowCounter goes up by one per search, but only while the flag snapshot is nonzero; at
        // zero, nothing is counted.
        if (flowFlag != 0) {
            AgentFlags.flowCounter++;
        }

        return searchResult;
    }

    @Override
    protected boolean isDiscoveryEnabled(MatchPointProvider matchPointProvider) {
        // Reads the shared settings instance on every call, so a change to the POJO discovery
        // setting applies to the next check.
        return TransactionMonitorSettings.getInstance().isPojoDiscoveryEnabled();
    }

}
