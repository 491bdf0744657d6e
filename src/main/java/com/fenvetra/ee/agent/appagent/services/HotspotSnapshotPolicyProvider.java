/*
 * Snapshot policy that always reports HOTSPOT. For any transaction context and duration, it
 * returns a new SnapshotConfig2 built from true and one fixed decoded message. Configurations
 * handed to it are discarded, so its behavior never changes at runtime.
 */
package com.fenvetra.ee.agent.appagent.services;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotConfig2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotPolicy;
import com.fenvetra.ee.rest.controller.request.BTConfigurations;

public class HotspotSnapshotPolicyProvider
        implements com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotPolicyProvider
{
    /**
     * Decoded once at class load; every snapshot this class creates shares this interned string.
     */
    private static final String message = decode("");

    public SnapshotPolicy getPolicy2()
    {
        return SnapshotPolicy.HOTSPOT;
    }

    /**
     * Intentionally empty: business transaction configurations have no effect on this policy.
     */
    public void setConfigurations(BTConfigurations configurations)
    {
    }

    /**
     * ctx and timeTaken are not read; each call allocates a fresh SnapshotConfig2 with the same
     * arguments.
     */
    public SnapshotConfig2 createSnapshot(TransactionContext3 ctx, long timeTaken)
    {
        return new SnapshotConfig2(true, message);
    }

    // Strings are stored XOR-encoded and decoded when the class is loaded.
    private static String decode(String encoded)
    {
        // Uses its own five-key cycle, so strings encoded for another class's decode routine do
        // not decode correctly here.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 9;
                    break;
                case 1:
                    key = 28;
                    break;
                case 2:
                    key = 111;
                    break;
                case 3:
                    key = 48;
                    break;
                default:
                    key = 65;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
