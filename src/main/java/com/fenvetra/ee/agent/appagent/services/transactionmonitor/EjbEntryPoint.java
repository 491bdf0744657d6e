/*
 * Abstract transaction interceptor whose entry point type is always EJB; subclasses supply the
 * rest of the interception. It also exposes a public static name string, built once at class load
 * by the keyed character pass below.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionInterceptor;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

public abstract class EjbEntryPoint extends AbstractTransactionInterceptor
{
    
    public static final String name = xorDecrypt("".toCharArray());
    
    @Override
    public TransactionEntryPointType getEntryPointType() 
    {
        return TransactionEntryPointType.EJB;
    }

    // Decodes an XOR-obfuscated string.
    private static String xorDecrypt(char[] chars) {
        int n = chars.length;
        char[] cArray = chars;
        for (int n2 = 0; n > n2; ++n2) {
            char[] cArray2 = cArray;
            int n3 = n2;
            // Each character is XORed in place with one of five keys chosen by its index mod 5, so
            // index 0 and index 5 both use 116; the result is interned.
            cArray2[n3] = (char)(cArray2[n3] ^ switch (n2 % 5) {
                case 0 -> 116;
                case 1 -> 79;
                case 2 -> 51;
                case 3 -> 13;
                default -> 43;
            });
        }
        return new String(cArray).intern();
    }
}
