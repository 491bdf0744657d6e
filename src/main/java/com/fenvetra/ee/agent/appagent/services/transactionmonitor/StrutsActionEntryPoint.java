/*
 * Transaction discovery for Struts actions, built on AbstractTransactionDiscovery. It reports
 * STRUTS_ACTION as both the business transaction type and the entry point type, and hands
 * match-point evaluation to a StrutsActionMatcher created with the instance. isEntryPointMatched
 * returns false for every flag, and isAsyncEntryPoint returns false as well. The logger name is
 * computed once at class load.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionDiscovery;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointMatcher;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import org.apache.log4j.Logger;

public class StrutsActionEntryPoint extends AbstractTransactionDiscovery {
    /**
     * Created with the instance and returned as-is, so every call to getMatchPointEvaluator on one
     * instance sees the same matcher.
     */
    private MatchPointMatcher delegate = new StrutsActionMatcher();
    private static final Logger LOGGER = Logger.getLogger(unscrambleToString("".toCharArray()));

    public StrutsActionEntryPoint(AgentContext agentContext) {
        super(agentContext);
    }

    @Override
    protected BusinessTransactionType getBusinessTransactionType() {
        return BusinessTransactionType.STRUTS_ACTION;
    }

    @Override
    protected TransactionEntryPointType getEntryPointType() {
        return TransactionEntryPointType.STRUTS_ACTION;
    }

    @Override
    protected MatchPointMatcher getMatchPointEvaluator() {
        return this.delegate;
    }

    @Override
    protected boolean isEntryPointMatched(EnabledFlag ef) {
        return false;
    }

    public boolean isAsyncEntryPoint() {
        return false;
    }

    // Decodes an obfuscated string constant.
    private static String unscrambleToString(char[] chars) {
        int length = chars.length;

        char c;

        // The key is chosen by index mod 5, so index 5 uses the same key as index 0, and running
        // the same pass twice restores the input.
        for (int i = 0; i < length; i++) {
            c = chars[i];
            switch (i % 5) {
                case 0:
                    c = (char) (c ^ 'e');
                    break;
                case 1:
                    c = (char) (c ^ 'b');
                    break;
                case 2:
                    c = (char) (c ^ 0x8);
                    break;
                case 3:
                    c = (char) (c ^ 0x4F);
                    break;
                default:
                    c = (char) (c ^ 0x19);
            }
            chars[i] = c;
        }

        return (new String(chars)).intern();
    }
}
