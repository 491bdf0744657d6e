/*
 * A listener that ignores every call stack event, for callers that need a CallStackListener but
 * want nothing recorded.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallElement;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallGraph;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;

public class NoOpCallStackListener implements CallStackListener {

    /**
     * One shared instance serves all callers, since it holds no state and every method returns at
     * once.
     */
    public static final CallStackListener INSTANCE = new NoOpCallStackListener();

    public void onDetailEvent(String methodSignature, StackSample param) {
    }

    /**
     * The graph and capture mode are dropped.
     */
    public void onCallGraph(CallGraph callGraphRoot, SnapshotData.CpuTimeCapture captureState) {

    }

    public void onError(Throwable t) {
    }

    public void onEvent(String methodSignature) {
    }

    public void onStart() {
    }

    public void onEnd() {
    }

    public void onFrame(StackTraceElement el, int order) {
    }

    public void onCounts(int frames, int samples) {
    }

    public void onValueEvent(String param, Object val) {
    }


    public void onFlagEvent(String flagName, boolean isOn) {
    }

    public void onCallLink(CallElement from, CallElement to) {
    }

    public void onExitCall(CallElement parent, SnapshotExitCall exitCall) {
    }

}
