/*
 * Entry-point interceptor for the PHP MVC transaction type. The constructor passes PHP_MVC as both
 * the business-transaction type and the entry-point type to the base class. It supplies the
 * PhpMvcMatchRuleParser singleton as the engine handler and returns an element name computed once
 * at class load.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.protocol.EngineHandler;
import com.fenvetra.protocol.PhpMvcMatchRuleParser;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

public final class PhpMvcEntryPoint
        extends BaseEntryPointInterceptor {
    /**
     * Assigned only in the static block below.
     */
    private static final String NAME;

    public PhpMvcEntryPoint() {
        super(BusinessTransactionType.PHP_MVC, TransactionEntryPointType.PHP_MVC);
    }

    @Override
    protected EngineHandler getEngineHandler() {
        return PhpMvcMatchRuleParser.getInstance();
    }

    @Override
    protected String getElementName() {
        return NAME;
    }

    static {
        // Each char is XORed with one of five fixed keys chosen by its position mod 5, and the
        // result is interned into NAME.
        char[] inputArray = "".toCharArray();
        int i = 0;
        for (int j = inputArray.length; i < j; i++) {
            int gameLevel = inputArray[i];
            switch (i % 5) {
                case 0:
                    gameLevel ^= 23;
                    break;
                case 1:
                    gameLevel ^= 69;
                    break;
                case 2:
                    gameLevel ^= 84;
                    break;
                case 3:
                    gameLevel ^= 66;
                    break;
                default:
                    gameLevel ^= 106;
            }

            inputArray[i] = ((char) gameLevel);
        }

        NAME = new String(inputArray).intern();
    }
}
