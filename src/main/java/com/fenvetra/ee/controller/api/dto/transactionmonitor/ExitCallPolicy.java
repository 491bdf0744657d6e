package com.fenvetra.ee.controller.api.dto.transactionmonitor;

/**
 * Decides which exit calls are captured in a snapshot whatever the sampling settings say.
 */
public class ExitCallPolicy {

    /**
     * @return true when the exit call failed: a failed call is always captured
     */
    public static boolean isForced(SnapshotExitCall exitCall) {
        return exitCall != null && exitCall.getErrorCount() > 0;
    }
}
