package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallElement;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallGraph;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;

import java.io.PrintWriter;

/**
 * Writes the call stack events of one snapshot's sampling to a trace file, a line per event,
 * each led by the agent's name and the snapshot's guid. The trace is closed at the end of the
 * collection.
 */
public class TraceWriterSampler implements CallStackListener {

    private final PrintWriter writer;

    private final String prefix;

    public TraceWriterSampler(PrintWriter writer, String agentName, String snapshotGuid) {
        this.writer = writer;
        this.prefix = agentName + " " + snapshotGuid + " ";
    }

    private void write(String line) {
        synchronized (writer) {
            writer.println(prefix + line);
            writer.flush();
        }
    }

    public void onEvent(String methodSignature) {
        write(methodSignature);
    }

    public void onValueEvent(String param, Object val) {
        write(param + " = " + val);
    }

    public void onFlagEvent(String flagName, boolean isOn) {
        write(flagName + " " + (isOn ? "on" : "off"));
    }

    public void onDetailEvent(String param, StackSample val) {
        write(param + " " + val);
    }

    public void onCallGraph(CallGraph callGraphRoot, SnapshotData.CpuTimeCapture captureState) {
        write("call graph " + (callGraphRoot != null ? callGraphRoot.getRoot() : null) + " cpu " + captureState);
    }

    public void onError(Throwable t) {
        synchronized (writer) {
            writer.println(prefix + "error " + t);
            t.printStackTrace(writer);
            writer.flush();
        }
    }

    public void onFrame(StackTraceElement element, int count) {
        write("frame " + count + " " + element);
    }

    public void onCounts(int frames, int samples) {
        write("frames " + frames + " samples " + samples);
    }

    public void onCallLink(CallElement from, CallElement to) {
        write(from + " -> " + to);
    }

    public void onExitCall(CallElement parent, SnapshotExitCall exitCall) {
        write(parent + " exit " + exitCall);
    }

    public void onStart() {
        write("start");
    }

    public void onEnd() {
        synchronized (writer) {
            writer.println(prefix + "end");
            writer.close();
        }
    }
}
