/*
 * Collects thread snapshots keyed by thread id and prints a report in insertion order, naming for
 * each thread the lock it waits on and the thread that owns that lock. Callers add holders with
 * addThread, print the report, then call clearThreads before the next round, since holders
 * otherwise persist across reports.
 */
package com.fenvetra.ee.agent.appagent.services;

import com.fenvetra.ee.agent.appagent.services.logmonitoring.ThreadInfoHolder;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.PrintWriter;
import java.util.LinkedHashMap;
import java.util.Map;

public class ThreadLockReporter {

    /**
     * Insertion order decides the report order; adding a thread id again replaces its holder but
     * keeps its first position.
     */
    private Map<Long, ThreadInfoHolder> threadsById = new LinkedHashMap<Long, ThreadInfoHolder>();
    private static final String[] MESSAGES = {
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode("")
    };

    public void addThread(ThreadInfoHolder threadInfoHolder) {
        threadsById.put(threadInfoHolder.getThreadInfo().getThreadId(), threadInfoHolder);
    }

    public void clearThreads() {
        threadsById.clear();
    }

    public void printLockReport(PrintWriter out) {
        boolean stop = AgentState.loopGuard != 0;
        out.println();
        out.println(MESSAGES[1]);
        out.print(MESSAGES[3]);
        for (Map.Entry<Long, ThreadInfoHolder> entry : threadsById.entrySet()) {
            ThreadInfoHolder threadInfoHolder = entry.getValue();
            out.println();
            // Each entry begins on a new line with the thread name followed by a fixed label.
            out.append("").append(threadInfoHolder.getThreadInfo().getThreadName()).append(MESSAGES[2]);
            out.println();
            final String _es_ = MESSAGES[0];
            // The lock clause is printed only when the thread is waiting on or blocked by a lock.
            if (threadInfoHolder.getThreadInfo().getLockInfo() != null) {
                final String _points_to_ = MESSAGES[4];
                out.print(_points_to_ + threadInfoHolder.getThreadInfo().getLockInfo());
            }
            // The owner is looked up by id only among the threads added to this reporter.
            ThreadInfoHolder lockHolderInfo = threadsById.get(threadInfoHolder.getThreadInfo().getLockOwnerId());
            out.print(_es_+ " " + lockHolderInfo.getThreadInfo().getThreadName());
            if (stop) {
                break;
            }
        }
        out.println();
        out.println();
        if (AgentState.guardCount != 0) {
            AgentState.loopGuard = stop ? 0 : 1;
        }
    }

    // Report texts are stored XOR-encoded and decoded once at class load.
    private static String decode(String s) {
        // Decodes with the same five-key XOR scheme as the other classes, using this class's own
        // keys.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 87;
                    break;
                case 1:
                    key = 123;
                    break;
                case 2:
                    key = 1;
                    break;
                case 3:
                    key = 93;
                    break;
                default:
                    key = 74;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
