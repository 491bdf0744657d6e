/*
 * Handles outbound calls made through HttpURLConnection. createExitCall obtains the connection's
 * URL and turns it into an ExitCallInfo2 through ExitCallFactory; when that yields null, no
 * exit-call node is created. Otherwise the info is wrapped in an HttpExitCall, whose identity
 * later becomes the snapshot detail string. The interceptor always reports itself enabled and
 * every call as asynchronous. It captures neither call begin nor call end, leaves captureSnapshot
 * empty, and hands call handling to the shared HttpExitCallInterceptor instance.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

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

import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUrlConnectionExitInterceptor extends AbstractExitCallInterceptor {

    /**
     * XOR key used by decodeString, applied by character position modulo five.
     */
    private static int[] xorMap = { 65, 88, 5, 121, 80 };

    private static final String name = decodeString(encodeChars(""));
    private static final String description = decodeString(encodeChars(""));
    private static final String[] strings = new String[] {
            decodeString(encodeChars("")),
            decodeString(encodeChars(""))
    };

    /**
     * Shares the ordinal of the HTTP response-time entry in FastInterceptorClassRegistry as this
     * interceptor's id.
     */
    private static final int httpInterceptorId = FastInterceptorClassRegistry.Id.HTTPResponseTimeInterceptor.ordinal();
    private static final Logger logger = Logger.getLogger(decodeString(encodeChars("")));

    @Override
    protected boolean isEnabled() {
        return true;
    }

    @Override
    protected boolean isEnabledForCall() {
        return true;
    }

    @Override
    protected boolean isAsyncCall(TransactionNode txnNode) {
        return true;
    }

    protected ExitCallInfo2 resolveExitCallInfo(Object target, String className, String methodName, Object[] args) {
        // The target must be an HttpURLConnection; any other object fails here with a
        // ClassCastException.
        URL url = ((HttpURLConnection) target).getURL();
        return ExitCallFactory.create(url);
    }

    @Override
    protected void addSnapshotDetails(TransactionNode node, Object target, String className, String methodName, Object[] args, Throwable ex,
                                      Object retVal,SnapshotExitCall exitCall) {
        // Assumes the node was built by createExitCall, which always produces an HttpExitCall.
        ExitCallInfo2 ei = ((HttpExitCall) node).getRequestInfo();
        if (logger.isDebugEnabled()) {
            logger.debug(strings[0] + this.getClass().getSimpleName() + strings[1] + ei);
        }
        // The snapshot shows the request info's identity rather than the raw URL.
        exitCall.setDetailString(ei.getIdentity());
    }

    @Override
    protected void captureSnapshot(Object target, String className, String methodName, Object[] args, Throwable ex, Object retValue,
                                   TransactionContext3 txnContext, int version) {
    }

    @Override
    protected boolean shouldCaptureCallBegin(int version) {
        return false;
    }

    @Override
    protected boolean shouldCaptureCallEnd(int version) {
        return false;
    }

    @Override
    protected TransactionExitPointType getExitPointType() {
        return TransactionExitPointType.HTTP;
    }

    @Override
    public int getInterceptorId() {
        return httpInterceptorId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    protected TransactionNode createExitCall(TransactionContext ctx, AbstractExitCallInterceptor exitCallInterceptor,
                                             Object target, String className, String methodName, Object[] args, int version) {
        ExitCallInfo2 ei = resolveExitCallInfo(target, className, methodName, args);
        // A null info from the factory means the call is not tracked, and no node is returned.
        if (ei == null) {
            return null;
        }
        return new HttpExitCall(this, ei);
    }

    @Override
    protected ExitCallInterceptor createExitCallHandler(Object target, String methodName,
                                                        String outboundHeader, Object[] args,
                                                        Throwable exception,
                                                        Object opaque,
                                                        CallContext callContext,
                                                        TransactionNode node) {
        // Every call gets the same shared handler instance, whatever the target or arguments.
        return HttpExitCallInterceptor.getInstance();
    }

    private static char[] encodeChars(String source) {
        // Changes only arrays shorter than two characters, XORing the first character with 80.
        char[] values = source.toCharArray();
        if (values.length < 2) {
            values[0] ^= 80;
        }
        return values;
    }

    /**
     * Overwrites the given array in place and interns the decoded string.
     */
    private static String decodeString(char[] source) {
        int size = source.length;
        for (int i = 0; i < size; i++) {
            source[i] = (char)(source[i] ^ xorMap[i % 5]);
        }
        return new String(source).intern();
    }
}
