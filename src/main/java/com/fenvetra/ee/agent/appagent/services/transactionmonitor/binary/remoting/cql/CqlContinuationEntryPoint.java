/*
 * Registers each class it attaches to with the snapshot service as a message-type call, keyed by
 * the class name and labelled with a fixed prefix plus that name, and then hands the context and
 * flag to the binary remoting base attach. Its interceptor id, name and description are fixed at
 * class load, with each text constant passed through stringToChars and then decrypt.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.BinaryRemotingEntryPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.CallType;
import org.apache.log4j.Logger;

public class CqlContinuationEntryPoint extends BinaryRemotingEntryPoint {
    private static final int interceptorId;
    private static final String name;
    private static final String description;
    private static final Logger log;
    /**
     * Field initializers and the static block run in source order, so messagePrefix is set before
     * the block below and before any attach call.
     */
    private static final String messagePrefix = CqlContinuationEntryPoint.decrypt(CqlContinuationEntryPoint.stringToChars(""));

    static {
        description = CqlContinuationEntryPoint.decrypt(CqlContinuationEntryPoint.stringToChars(""));
        name = CqlContinuationEntryPoint.decrypt(CqlContinuationEntryPoint.stringToChars(""));
        // The id is the enum constant's ordinal, so reordering FastInterceptorClassRegistry.Id
        // changes what getInterceptorId returns.
        interceptorId = FastInterceptorClassRegistry.Id.CQLRemotingTransactionContinuationInterceptor.ordinal();
        log = Logger.getLogger(CqlContinuationEntryPoint.decrypt(CqlContinuationEntryPoint.stringToChars("")));
    }

    @Override
    protected boolean isExcluded() {
        // This entry point excludes no class.
        return false;
    }

    @Override
    protected void attachEntryPoint(TransactionContext ctx, String classname, EnabledFlag enabledFlag) {
        // passCount is read before the registration and the base attach; if counter is non-zero
        // afterwards, passCount becomes that earlier value plus one, replacing any change made in
        // between.
        int n = AgentState.passCount;
        TransactionMonitorService4.getTransactionMonitor().getSnapshotService().registerTypedCall(classname, CallType.MESSAGE, messagePrefix + classname);
        super.attachEntryPoint(ctx, classname, enabledFlag);
        if (AgentState.counter != 0) {
            AgentState.passCount = ++n;
        }
    }

    public int getInterceptorId() {
        return interceptorId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    private static char[] stringToChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            // A one-character string is XORed here with 93 and again in decrypt with 34 at index
            // 0, a net XOR of 127.
            chars[0] = (char) (chars[0] ^ 93);
        }
        return chars;
    }

    // Reverses the XOR encoding of the string constants.
    private static String decrypt(char[] chars) {
        int length = chars.length;
        // The key cycles every five characters by index: for index 7, 7 % 5 is 2, so the key is
        // 71.
        for (int index = 0; length > index; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 34;
                    break;
                case 1:
                    key = 103;
                    break;
                case 2:
                    key = 71;
                    break;
                case 3:
                    key = 75;
                    break;
                default:
                    key = 93;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
