/*
 * Sorts bytecode interceptors by ascending getPriority value, so lower numbers come first.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.BytecodeInterceptor;

import java.util.Comparator;

public class PriorityComparator implements Comparator<BytecodeInterceptor> {
    public int compare(BytecodeInterceptor o1, BytecodeInterceptor o2) {
        int p1 = o1.getPriority();
        int p2 = o2.getPriority();
        // Explicit comparison rather than p1 - p2 avoids int overflow at extreme priorities.
        return p1 < p2 ? -1 : (p1 == p2 ? 0 : 1);
    }
}
