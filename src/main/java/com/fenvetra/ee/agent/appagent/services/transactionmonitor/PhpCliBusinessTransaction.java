/*
 * Entry point interceptor for PHP command-line runs. It registers with the base class as the
 * PHP_CLI business transaction and entry point types, returns a fixed element name decoded once at
 * class load, and takes its engine handler from EngineHandlerFactory.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.protocol.EngineHandler;
import com.fenvetra.protocol.EngineHandlerFactory;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

public class PhpCliBusinessTransaction extends BaseEntryPointInterceptor
{
    private static final String cliName = xorDecrypt("".toCharArray());

    public PhpCliBusinessTransaction()
    {
        super(BusinessTransactionType.PHP_CLI, TransactionEntryPointType.PHP_CLI);
    }

    @Override
    protected String getElementName()
    {
        return cliName;
    }

    @Override
    protected EngineHandler getEngineHandler()
    {
        // Calls the factory again on every invocation; how often this is asked for is decided by
        // the base class.
        return EngineHandlerFactory.create();
    }

    // Decodes an XOR-obfuscated string.
    private static String xorDecrypt(char[] chars) {
        int n = chars.length;
        char[] cArray = chars;
        for (int n2 = 0; n > n2; ++n2) {
            char[] cArray2 = cArray;
            int n3 = n2;
            // Each character is XORed in place with one of five keys chosen by its index mod 5,
            // and the result is interned.
            cArray2[n3] = (char)(cArray2[n3] ^ switch (n2 % 5) {
                case 0 -> 96;
                case 1 -> 83;
                case 2 -> 103;
                case 3 -> 15;
                default -> 117;
            });
        }
        return new String(cArray).intern();
    }
}
