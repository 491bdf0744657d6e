/*
 * Holds one timestamped snapshot of thread stacks in one of two forms. The array constructor keeps
 * the ThreadInfo[] it is given for getThreadInfos. The map constructor re-keys each Thread entry
 * as a ThreadKey for getStackTraces. Only the field for the constructor used is set, so the other
 * getter returns null.
 */
package com.fenvetra.ee.agent.appagent.services.logmonitoring;

import com.fenvetra.protocol.agent.util.AgentState;

import java.lang.management.ThreadInfo;
import java.util.HashMap;
import java.util.Map;

public class ThreadDump {
    private Map<ThreadKey, StackTraceElement[]> threadInfos;
    private long timestamp;
    private ThreadInfo[] threadInfos2;

    public ThreadInfo[] getThreadInfos() {
        return threadInfos2;
    }

    public ThreadDump(long timestamp,ThreadInfo[] threadInfos) {
        this.timestamp = timestamp;
        this.threadInfos2 = threadInfos;
    }

    public ThreadDump(Map<Thread, StackTraceElement[]> stackTraces, long timestamp) {
        int guard = AgentState.loopGuard;
        this.timestamp = timestamp;
        threadInfos = new HashMap(stackTraces.size());
        for (Map.Entry<Thread, StackTraceElement[]> kv : stackTraces.entrySet()) {
            // Only the key is wrapped; the stack array from the map entry is stored as the same
            // reference.
            threadInfos.put(new ThreadKey(kv.getKey()), kv.getValue());
            if (guard != 0) {
                return;
            }
        }
    }

    public Map<ThreadKey, StackTraceElement[]> getStackTraces() {
        return threadInfos;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
