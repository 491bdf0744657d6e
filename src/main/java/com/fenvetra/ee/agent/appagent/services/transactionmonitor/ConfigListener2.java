/*
 * Decides whether an EJB entry point starts a business transaction by reading the current RMI
 * transaction name from the CurrentTransactionName singleton and passing it to
 * handleTransactionProperties. The base AbstractTransactionDiscovery reaches the EJB-specific
 * behaviour through the overridden hooks, which report the EJB transaction and entry point types
 * and return one shared static EjbRuleMatcher. Log text comes from a static array built at class
 * load.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionDiscovery;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi.CurrentTransactionName;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import org.apache.log4j.Logger;

/**
 * Discovers EJB entry points from the current RMI transaction name.
 */
public class ConfigListener2 extends AbstractTransactionDiscovery {
    static Logger logger = Logger.getLogger(decodeString(encodeChars("")));
    /**
     * Log message prefixes, used by index: 0 when no transaction name is set, 1 for the trace on
     * entry, and 2 for the debug line that is followed by the name.
     */
    private final static String[] strings = {
        decodeString(encodeChars("")),
        decodeString(encodeChars("")),
        decodeString(encodeChars("")),
    };

    /**
     * Every ConfigListener2 returns this one static instance from getMatchPointEvaluator, so all
     * of them share one matcher.
     */
    private static MatchPointMatcher matcher = new EjbRuleMatcher();

    public ConfigListener2(AgentContext context) {
        super(context);
    }

    @Override
    protected BusinessTransactionType getBusinessTransactionType() {
        return (BusinessTransactionType.EJB);
    }

    @Override
    protected TransactionEntryPointType getEntryPointType() {
        return (TransactionEntryPointType.EJB);
    }

    @Override
    protected MatchPointMatcher getMatchPointEvaluator() {
        return (matcher);
    }

    /**
     * Returns false without further work when no transaction name is set; otherwise the match
     * result is whatever handleTransactionProperties decides for that name.
     */
    @Override
    protected boolean isEntryPointMatched(EnabledFlag metaInfo) {
        if (logger.isTraceEnabled()) {
            logger.trace(strings[1]);
        }
        CurrentTransactionName currentTransactionName = CurrentTransactionName.getInstance();
        String value = currentTransactionName.getValue();
        if (value != null) {
            if (logger.isDebugEnabled()) {
                logger.debug(strings[2]
                             + value + "");
            }
            return handleTransactionProperties(value);
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug(strings[0]);
            }
            return false;
        }
    }

    /**
     * Turns the string into a char array; for a one-char string the single char is first XORed
     * with 40 before decodeString applies its own keys.
     */
    private static char[] encodeChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 40;
        }
        return chars;
    }

    /**
     * XORs each char in place with a key picked by its index mod 5 (index 0 uses 2, index 6 uses
     * 83), then interns the result so equal constants share one instance.
     */
    private static String decodeString(char[] chars) {
        for (int i = 0, n = chars.length; i < n; i++) {
            chars[i] ^= i % 5 == 0 ? 2
                : i % 5 == 1 ? 83
                : i % 5 == 2 ? 19
                : i % 5 == 3 ? 102
                : 40;
        }
        return new String(chars).intern();
    }
}
