/*
 * Exit-call interceptor that records each call as a ReflectiveNameOnlyContext node served by the
 * SNSExitCallHandler singleton, under the CUSTOM exit point type. It requests neither begin nor
 * end capture, and its captureSnapshot does nothing. addSnapshotDetails copies the node's raw name
 * into the snapshot call. It extends AbstractExitCallInterceptor directly rather than
 * AbstractExitInterceptor, and reports every call as asynchronous without consulting isEnabled.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

public class CustomExitInterceptor extends AbstractExitCallInterceptor {

    /**
     * The logger and the three name strings are resolved once at class load through decode.
     */
    private static final Logger logger = Logger.getLogger(decode(toChars("")));
    private static final String name = decode(toChars(""));
    private static final String description = decode(toChars(""));
    private static final String exitPointName = decode(toChars(""));
    /**
     * Taken from the SNSExitInterceptor entry's ordinal, so reordering that enum changes the id
     * this interceptor reports.
     */
    private static final int interceptorId = FastInterceptorClassRegistry.Id.SNSExitInterceptor.ordinal();

    @Override
    protected TransactionNode createExitCall(TransactionContext ctx, 
                                              AbstractExitCallInterceptor interceptor, 
                                              Object invocationTarget, 
                                              String className, 
                                              String methodName, 
                                              Object[] params,
                                              int callDepth) {
        // addSnapshotDetails fills the detail string only for this node type.
        return new ReflectiveNameOnlyContext(params, this);
    }

    @Override
    protected ExitCallInterceptor createExitCallHandler(Object object, 
                                                        String className, 
                                                        String methodName,
                                                        Object[] params, 
                                                        Throwable newThrowable, 
                                                        Object returnObject, 
                                                        CallContext callContext, 
                                                        TransactionNode node) {
        // The same SNSExitCallHandler singleton that AmazonTransactionMonitor.configure updates
        // with discovery items.
        return SNSExitCallHandler.getInstance();
    }

    @Override
    protected boolean shouldCaptureCallBegin(int cleanIntfcTyp) {
        // With this and shouldCaptureCallEnd both false, capture is requested at neither the start
        // nor the end of a call, whatever the interface type.
        return false;
    }

    @Override
    protected boolean shouldCaptureCallEnd(int cleanIntfcTyp) {
        return false;
    }

    /**
     * Empty body: unlike AbstractExitInterceptor, no exit point name is resolved and nothing is
     * dispatched here.
     */
    @Override
    protected void captureSnapshot(Object target, 
                                   String className, 
                                   String methodName,
                                   Object[] args,
                                   Throwable newThrowable,
                                   Object returnVal,
                                   TransactionContext3 tc,
                                   int  callDepth) {

    }

    @Override
    protected boolean isEnabled() {
        return true;
    }

    @Override
    protected boolean isAsyncCall(TransactionNode node) {
        // Always true, independent of the node and of isEnabled.
        return true;
    }
    
    @Override
    protected void addSnapshotDetails(TransactionNode node,
                                      Object target, String className, String methodName,
                                      Object[] args, Throwable newThrowable,
                                      Object returnVal, SnapshotExitCall call) {
        // Other node types leave the snapshot call unchanged.
        if (node instanceof ReflectiveNameOnlyContext) {
            call.setDetailString(node.getRawName());
        } 
    }
    
    @Override
    protected TransactionExitPointType getExitPointType() {
        return TransactionExitPointType.CUSTOM;
    }

    @Override
    protected String getExitPointName() {
        return exitPointName;
    }

    /**
     * Returns the class-level logger built at class load.
     */
    protected Logger getLogger() {
        return logger;
    }

    // boiler plate code ----------------------------------------------------------------------------------------------

    @Override
    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * For input of fewer than two chars, index 0 gets an extra XOR with 0x2d before decode applies
     * its own key.
     */
    private static char[] toChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x2d;
        }
        return chars;
    }

    /**
     * XORs each char in place with a key picked by index modulo 5 (index 6 uses the case 1 key),
     * then interns the result.
     */
    private static String decode(char[] chars) {
        for (int i = 0, charsLength = chars.length; i < charsLength; i++) {
            switch ((i) % 5) {
                case 0: {
                    chars[i] = (char) (chars[i] ^ 70);
                    break;
                }
                case 1: {
                    chars[i] = (char) (chars[i] ^ 45);
                    break;
                }
                case 2: {
                    chars[i] = (char) (chars[i] ^ 63);
                    break;
                }
                case 3: {
                    chars[i] = (char) (chars[i] ^ 15);
                    break;
                }
                default: {
                    chars[i] = (char) (chars[i] ^ 45);
                    break;
                }
            }
        }
        return new String(chars).intern();
    }
}
