/*
 * A WebServiceExitCall that hands its environment and info to the superclass and reports a fixed
 * service name, built once in the static block.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;

public class WsCallTracker extends WebServiceExitCall {

    private static final String strings;

    static {
        char[] arr_c = "".toCharArray();
        int n2 = arr_c.length;
        // Each character is XORed with a key chosen by index modulo 5; for example, index 5 gives
        // 5 % 5 = 0, so the key is 125.
        for (int i = 0; i < n2; ++i) {
            char c = arr_c[i];
            int n4;
            switch (i % 5) {
                case 0:
                    n4 = 125;
                    break;
                case 1:
                    n4 = 61;
                    break;
                case 2:
                    n4 = 14;
                    break;
                case 3:
                    n4 = 119;
                    break;
                default:
                    n4 = 125;
                    break;
            }
            arr_c[i] = (char) (c ^ n4);
        }
        strings = new String(arr_c).intern();
    }

    public WsCallTracker(MethodExecutionEnvironment env, WebServiceInfo info) {
        super(env, info);
    }

    @Override
    protected String getServiceName() {
        // Returns the same interned instance on every call.
        return WsCallTracker.strings;
    }
}
