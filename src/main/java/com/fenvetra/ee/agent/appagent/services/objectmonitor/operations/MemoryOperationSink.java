/*
 * Operations-monitor sink. On top of the base sink contract it adds object record, release and
 * forget calls, entry start, end and exit matching by class, method, thread and object reference,
 * event logging, pending flush, and monitoring start and stop.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.operations;

import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.CacheInterceptorManager;

public interface MemoryOperationSink
    extends OperationSink
{
    CacheInterceptorManager getMemoryTracker();

    boolean isWithinRange(int start, int end);

    boolean matchEntryStart(long classId, String methodId, long threadId, long objectReference);

    void recordObject(Object caller, int methodId);

    void releaseObject(Object caller, int methodId);

    boolean matchEntryEnd(long classId, String methodId, long threadId, long objectReference);

    void forgetObject(Object interceptUntilId);

    boolean matchEntryExit(long classId, String methodId, long threadId, long objectReference);

    void logEvent(String method, String message, int severity);

    void flushPending();

    void startMonitoring();

    void stopMonitoring();
}
