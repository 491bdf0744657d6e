/*
 * Exit-call source that is always enabled and builds a CUSTOM_ASYNC exit key whose property map
 * holds one entry, keyName mapped to the async name given at construction. When a shared agent
 * flag is nonzero, each key built also bumps a shared counter.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallKey;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallSource;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

import java.util.HashMap;
import java.util.Map;

public class CustomAsyncExitCall implements ExitCallSource {

    /**
     * Set once by the constructor; a null name goes into the map as is, since HashMap allows null
     * values.
     */
    private String asyncName;
    /**
     * Single property key, built by XORing each char with xorKey of its position mod 5.
     */
    private static final String keyName;

    static {
        char[] encoded = "".toCharArray();

        int length = encoded.length;
        char[] cp = encoded;

        short n = 0;
        while (length > n) {
            char e = cp[n];
            cp[n] = (char) (e ^ CustomAsyncExitCall.xorKey(n % 5));
            length = cp.length;
            ++n;
        }

        String decoded = new String(cp);
        keyName = decoded.intern();
    }

    public CustomAsyncExitCall(String asyncName) {
        this.asyncName = asyncName;
    }

    public boolean isEnabled() {
        return true;
    }

    public ExitCallKey createExitInfo() {
        final boolean exitCallFlag = AgentState.exitCallFlag != 0;
        // A fresh map per call, so keys never share a property map.
        Map<String, String> props = new HashMap<String, String>();
        props.put(keyName, asyncName);
        ExitCallKey exitCallKey = new ExitCallKey(new ExitCallInfo(
                TransactionExitPointType.CUSTOM_ASYNC, props));
        // Flag was read before the key was built; counter changes only when it was nonzero.
        if (exitCallFlag) {
            ++AgentState.counter;
        }
        return exitCallKey;
    }
    private static int xorKey(int k) {
        switch (k) {
            case 0:
                return 37;
            case 1:
                return 44;
            case 2:
                return 92;
            case 3:
                return 41;
        }
        return 116;
    }
}
