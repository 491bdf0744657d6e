/*
 * Plugs POJO transaction discovery into AbstractTransactionDiscovery. It reports POJO as both the
 * business transaction type and the entry point type and always answers false to the direct
 * entry-point check. Rule matching is handed to a PojoRuleMatcher owned by each monitor instance.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionDiscovery;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointMatcher;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import org.apache.log4j.Logger;

public class PojoTransactionMonitor
        extends AbstractTransactionDiscovery {

    /**
     * The logger name is decoded once when the class initialises.
     */
    private static final Logger
            logger = Logger.getLogger(
            decode(""
            ));
    /**
     * Created with the monitor and returned unchanged by every getMatchPointEvaluator call, so all
     * lookups through one monitor share this matcher.
     */
    private MatchPointMatcher
            nameResolver = new PojoRuleMatcher();


    public PojoTransactionMonitor(AgentContext ctx) {
        super(ctx);
    }

    @Override
    protected BusinessTransactionType
    getBusinessTransactionType() {
        return BusinessTransactionType.POJO;
    }

    @Override
    protected TransactionEntryPointType
    getEntryPointType() {
        return TransactionEntryPointType.POJO;
    }

    @Override
    protected boolean
    isEntryPointMatched(EnabledFlag enabledFlag) {
        // Returns false for every flag without inspecting it.
        return false;
    }

    @Override
    protected MatchPointMatcher
    getMatchPointEvaluator() {
        return nameResolver;
    }

    // Strings are stored XOR-masked with a rolling five-value key.
    private static String decode(String encoded) {
        // The key depends on index mod 5, so index 9 uses 108 and index 5 uses 7; the XOR runs on
        // a copy of the input's characters and the result is interned.
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 7;
                    break;
                case 1:
                    key = 88;
                    break;
                case 2:
                    key = 34;
                    break;
                case 3:
                    key = 102;
                    break;
                default:
                    key = 108;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
