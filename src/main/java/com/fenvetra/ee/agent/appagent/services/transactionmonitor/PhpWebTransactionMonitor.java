/*
 * Entry-point interceptor for the PHP_WEB transaction and entry types, with an element name fixed
 * at class load. It returns a new MatchRuleBuilder as its engine handler on each request.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.protocol.EngineHandler;
import com.fenvetra.protocol.MatchRuleBuilder;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

public final class PhpWebTransactionMonitor extends BaseEntryPointInterceptor {

    private static final String phpWebName;

    static {
        // The element name is built by XORing each char with xorKey of its position mod 5.
        char[] encoded = "".toCharArray();

        int length = encoded.length;
        char[] cp = encoded;

        short n = 0;
        while (length > n) {
            char e = cp[n];
            cp[n] = (char) (e ^ PhpWebTransactionMonitor.xorKey(n % 5));
            length = cp.length;
            ++n;
        }

        String decoded = new String(cp);
        phpWebName = decoded.intern();
    }

    public PhpWebTransactionMonitor() {
        super(BusinessTransactionType.PHP_WEB, TransactionEntryPointType.PHP_WEB);
    }

    @Override
    protected String getElementName() {
        return PhpWebTransactionMonitor.phpWebName;
    }

    @Override
    protected EngineHandler getEngineHandler() {
        // A new builder on each call, so no handler state is shared between callers.
        return new MatchRuleBuilder();
    }
    /**
     * Callers pass n % 5, so k is 0 to 4; position 4 uses the default value.
     */
    private static int xorKey(int k) {
        switch (k) {
            case 0:
                return 100;
            case 1:
                return 81;
            case 2:
                return 51;
            case 3:
                return 92;
        }
        return 87;
    }
}
