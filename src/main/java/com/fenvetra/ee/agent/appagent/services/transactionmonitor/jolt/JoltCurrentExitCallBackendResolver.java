/*
 * Returns the host, port or service of a Jolt exit call when the generic backend code asks for a
 * definition's runtime value. getRuntimeValue casts the transaction node to JoltCurrentExitCall,
 * compares the definition key with three constants, and returns the value from the matching
 * getter, which may be null. Any other key raises an IllegalStateException whose message puts the
 * key between two more constants. The static block fills STRINGS with five constants, and each is
 * produced by the same XOR key cycle applied to its characters.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jolt;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic.AGenericExitPointDelegate;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic.AGenericExitTypeBackendResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallDefinition;

public class JoltCurrentExitCallBackendResolver extends AGenericExitTypeBackendResolver
{
    /**
     * Index 3 matches the host key, index 2 the port key and index 1 the service key. Indexes 4
     * and 0 are the prefix and suffix of the error message.
     */
    private static final String[] STRINGS;
    
    // Decodes the obfuscated string constants.
    static {
        // Each of the five loops uses the same key cycle by index modulo 5: 33, 92, 91, 98, 27.
        // For example, index 6 gives 6 % 5 = 1 and key 92. The loops must stay identical, because
        // changing the cycle in one loop alone would change only that entry's result.
        final String[] strings = new String[5];
        final char[] chars0 = "".toCharArray();
        for (int i = 0; i < chars0.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 33;
                    break;
                case 1:
                    key = 92;
                    break;
                case 2:
                    key = 91;
                    break;
                case 3:
                    key = 98;
                    break;
                default:
                    key = 27;
                    break;
            }
            chars0[i] = (char) (chars0[i] ^ key);
        }
        // Interning makes equal constants share one instance. The key checks below still use
        // equals, so matching does not depend on that sharing.
        strings[0] = new String(chars0).intern();
        final char[] chars1 = "".toCharArray();
        for (int i = 0; i < chars1.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 33;
                    break;
                case 1:
                    key = 92;
                    break;
                case 2:
                    key = 91;
                    break;
                case 3:
                    key = 98;
                    break;
                default:
                    key = 27;
                    break;
            }
            chars1[i] = (char) (chars1[i] ^ key);
        }
        strings[1] = new String(chars1).intern();
        final char[] chars2 = "".toCharArray();
        for (int i = 0; i < chars2.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 33;
                    break;
                case 1:
                    key = 92;
                    break;
                case 2:
                    key = 91;
                    break;
                case 3:
                    key = 98;
                    break;
                default:
                    key = 27;
                    break;
            }
            chars2[i] = (char) (chars2[i] ^ key);
        }
        strings[2] = new String(chars2).intern();
        final char[] chars3 = "".toCharArray();
        for (int i = 0; i < chars3.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 33;
                    break;
                case 1:
                    key = 92;
                    break;
                case 2:
                    key = 91;
                    break;
                case 3:
                    key = 98;
                    break;
                default:
                    key = 27;
                    break;
            }
            chars3[i] = (char) (chars3[i] ^ key);
        }
        strings[3] = new String(chars3).intern();
        final char[] chars4 = "".toCharArray();
        for (int i = 0; i < chars4.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 33;
                    break;
                case 1:
                    key = 92;
                    break;
                case 2:
                    key = 91;
                    break;
                case 3:
                    key = 98;
                    break;
                default:
                    key = 27;
                    break;
            }
            chars4[i] = (char) (chars4[i] ^ key);
        }
        strings[4] = new String(chars4).intern();
        // STRINGS is published only after all five entries are filled.
        STRINGS = strings;
    }
    
    /**
     * Passes the delegate unchanged to the generic resolver base.
     */
    public JoltCurrentExitCallBackendResolver(final AGenericExitPointDelegate aGenericExitPointDelegate) {
        super(aGenericExitPointDelegate);
    }
    
    @Override
    public String getRuntimeValue(final ExitCallDefinition exitCallDefinition, final TransactionNode transactionNode, final Object o) {
        // The caller must pass only JoltCurrentExitCall nodes here; any other node makes this cast
        // throw ClassCastException.
        final JoltCurrentExitCall joltCurrentExitCall = (JoltCurrentExitCall)transactionNode;
        // Keys are checked in order host, port, then service, and the first match wins. A null key
        // throws NullPointerException at this first equals call.
        if (exitCallDefinition.getKey().equals(JoltCurrentExitCallBackendResolver.STRINGS[3])) {
            return joltCurrentExitCall.getHost();
        }
        if (exitCallDefinition.getKey().equals(JoltCurrentExitCallBackendResolver.STRINGS[2])) {
            return joltCurrentExitCall.getPort();
        }
        if (exitCallDefinition.getKey().equals(JoltCurrentExitCallBackendResolver.STRINGS[1])) {
            return joltCurrentExitCall.getService();
        }
        // The message has the shape STRINGS[4] + key + STRINGS[0].
        throw new IllegalStateException(JoltCurrentExitCallBackendResolver.STRINGS[4] + exitCallDefinition.getKey() + JoltCurrentExitCallBackendResolver.STRINGS[0]);
    }
}
