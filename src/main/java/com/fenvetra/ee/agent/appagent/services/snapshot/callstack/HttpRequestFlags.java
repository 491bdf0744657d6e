/*
 * Turns a transaction's EnabledFlag into the two booleans that CallStackCapture passes to call
 * resolution. The primary flag is the request's started state and the secondary flag its finished
 * state. Both are false for any flag that is not an HttpRequestInfo, including null.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;

public class HttpRequestFlags {
    public static boolean hasPrimaryFlag(EnabledFlag enabledFlag) {
        boolean hasFlag = false;

        if (enabledFlag instanceof HttpRequestInfo) {
            hasFlag = ((HttpRequestInfo)enabledFlag).isStarted();
        }

        return hasFlag;
    }

    public static boolean hasSecondaryFlag(EnabledFlag enabledFlag) {
        boolean hasFlag = false;

        if (enabledFlag instanceof HttpRequestInfo) {
            hasFlag = ((HttpRequestInfo)enabledFlag).isFinished();
        }

        return hasFlag;
    }
}
