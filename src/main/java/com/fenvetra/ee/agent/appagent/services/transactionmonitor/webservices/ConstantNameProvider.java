/*
 * Web-service exit call whose service name is one fixed string. The string is built once, when the
 * class loads, by XORing a character array against a five-entry key and interning the result.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;

public class ConstantNameProvider extends WebServiceExitCall
{
    /**
     * Must stay declared above strings, because static initializers run in textual order and
     * decrypt reads this key.
     */
    private static final char[] password = { 59, 57, 67, 99,  51};

    // intern strings
    private static final String strings = decrypt(
            ("".toCharArray()));

    public ConstantNameProvider(MethodExecutionEnvironment env, WebServiceInfo parentInfo)
    {
        super( env, parentInfo );
    }


    @Override
    protected String getServiceName()
    {
        return strings;
    }

    /**
     * Works in place by XORing each character with password[i % 5], so the key repeats every five
     * characters; for example, index 7 uses password[2].
     */
    private static final String decrypt(char[] chars) {
        int j = chars.length;
        for (int i = 0; i < j; i++) {
            chars[ i ] ^= password[ i % 5 ];
        }

        return new String(chars).intern();
    }
}
