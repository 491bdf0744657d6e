package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallElement;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallGraph;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;

/**
 * CallStackListener allows interested classes to receive call stack events.
 */
public interface CallStackListener {

    void onEvent(String methodSignature);

    /**
     * @param param parameter key
     * @param val   parameter value
     */
    void onValueEvent(String param, Object val);

    void onFlagEvent(String flagName, boolean isOn);

    /**
     * @param param parameter key
     * @param val   parameter value
     */
    void onDetailEvent(String param, StackSample val);

    /**
     * Notifies a completed call graph together with its CPU time capture mode.
     */
    void onCallGraph(CallGraph callGraphRoot, SnapshotData.CpuTimeCapture captureState);

    void onError(Throwable t);

    void onFrame(StackTraceElement element, int count);

    void onCounts(int frames, int samples);

    /**
     * Here we notify the system that we have a call edge between the two call elements,
     *
     * @param from the calling element
     * @param to   the called element
     */
    void onCallLink(final CallElement from, final CallElement to);

    /**
     * Here we notify the system that we have an exit call
     * in the specific call element.
     *
     * @param parent   the call element making the exit call
     * @param exitCall the exit call
     */
    void onExitCall(final CallElement parent, final SnapshotExitCall exitCall);

    /**
     * Here we notify the start of a new collection cycle
     */
    void onStart();

    /**
     * Here we notify the end of a collection cycle
     */
    void onEnd();
}
