/*
 * Entry point interceptor for PHP web service transactions, giving the base class its transaction
 * and entry point types, an element name decoded once at class load, and a new engine handler per
 * call.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.protocol.PhpWebServiceEngineHandler;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.protocol.EngineHandler;

public class PhpWebServiceEntryPoint extends BaseEntryPointInterceptor
{
    private static final String interceptorName;

    public PhpWebServiceEntryPoint() {
        super(BusinessTransactionType.PHP_WEB_SERVICE,
                TransactionEntryPointType.PHP_WEB_SERVICE);
    }

    @Override
    protected String getElementName() {
        return interceptorName;
    }

    @Override
    protected EngineHandler getEngineHandler() {
        return new PhpWebServiceEngineHandler();
    }

    static {
        // The name is decoded by XORing each character with a value picked by its index modulo 5.
        char[] ca = "".toCharArray();
        for (int n = 0, caLength = ca.length; n < caLength; n++) {
            ca[n] ^= (char) (n % 5 == 0 ? 110 : n % 5 == 1 ? 22 : n % 5 == 2 ? 118 : n % 5 == 3 ? 113 : 115);
        }
        interceptorName = new String(ca).intern();
    }
}
