package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallNameResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.AbstractHttpInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ExitCallInfo2;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import org.apache.log4j.Logger;

public class SprayExitPointInterceptor extends AbstractHttpInterceptor {
    private static final Logger log = Logger.getLogger(decodeString(encodeChars("")));
    private static final int interceptorId = FastInterceptorClassRegistry.Id.SprayExitPointInterceptor.ordinal();
    private static final String interceptorName = decodeString(encodeChars(""));
    private static final String description = decodeString(encodeChars(""));

    /** Returned by an exit interceptor's onMethodBegin when there is no transaction, so that its onMethodEnd does nothing. */
    static final Object NOT_TRACKED = new Object();

    private static final String nullResultMessage = decodeString(encodeChars(""));
    private final ExitCallNameResolver exitCallFormatter = new ExitCallNameResolver();

    @Override
    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    public String getName() {
        return interceptorName;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    protected boolean isAsyncCall(TransactionNode exitCall) {
        return true;
    }

    @Override
    protected boolean shouldCaptureCallBegin(int invocationCount) {
        return true;
    }

    @Override
    protected boolean shouldCaptureCallEnd(int invocationCount) {
        return false;
    }

    @Override
    protected ExitCallInfo2 buildRequestInfo(Object invokedObject,
                                            String className,
                                            String methodName,
                                            Object[] args) {
        Object httpRequestInfo = InterceptionUtils.getFirstArg(log, args);
        if (httpRequestInfo == null) {
            log.debug(nullResultMessage);
            return null;
        }

        return InterceptionUtils.buildExitCallInfo(log, httpRequestInfo);
    }

    @Override
    protected void captureSnapshot(Object invokedObject,
                                  String className,
                                  String methodName,
                                  Object[] args,
                                  Throwable throwable,
                                  Object returnValue,
                                  TransactionContext3 context,
                                  int invocationCount) {

        Object httpRequestInfo = InterceptionUtils.getFirstArg(log, args);
        String exitCallName = this.exitCallFormatter.resolveName(context);
        InterceptionUtils.applyDisplayName(log, httpRequestInfo, exitCallName);
    }

    @Override
    protected void addSnapshotDetails(TransactionNode exitCall, Object invokedObject, String className, String methodName, Object[] args, Throwable throwable, Object returnValue, SnapshotExitCall dtoExitCall) {
    }

    @Override
    protected boolean isEnabledForCall() {
        return true;
    }

    // First step of string decoding: flips the only character of one-character strings.
    private static char[] encodeChars(String s) {
        char[] array = s.toCharArray();
        if (array.length < 2) array[0] ^= '\u0007';
        return array;
    }

    // Second step of string decoding: XOR with a repeating five-value key.
    private static String decodeString(char[] encArray) {
        int len;
        char[] tempArray = encArray;
        for (int i = 0; (len = tempArray.length) > i; i++) {
            char key;
            switch (i % 5) {
                case 0: key = 76; break;
                case 1: key = 45; break;
                case 2: key = 9;  break;
                case 3: key = 93; break;
                default: key = 7;
            }
            tempArray[i] = (char)(tempArray[i] ^ key);
        }
        return new String(tempArray).intern();
    }
}
