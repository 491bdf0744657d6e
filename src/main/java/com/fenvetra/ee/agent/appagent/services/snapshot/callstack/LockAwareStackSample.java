/*
 * A StackSample that also records from a ThreadInfo the lock a thread was blocked or waiting on
 * and that lock's owner, and picks which blocked, waited and CPU times to store according to a
 * CpuTimeCapture mode. StackSample.matches calls the lock overrides here, so two blocking samples
 * of the same stack match only when their lock name and owner agree.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;

import java.lang.management.ThreadInfo;

public final class LockAwareStackSample extends StackSample
{
    private Thread.State blockState;
    private String lockName;
    private String lockOwner;

    /**
     * Passes DEFAULT_VALUE, so hasValue reports false for samples built this way.
     */
    public LockAwareStackSample(long timestamp, StackTraceElement elements[], SnapshotExitCall exitCall, ThreadInfo info, long cpuTime, SnapshotData.CpuTimeCapture cpuTimeCapture, boolean captureLockInfo)
    {
        this(timestamp, elements, exitCall, info, DEFAULT_VALUE, cpuTime, cpuTimeCapture, captureLockInfo);
    }

    public LockAwareStackSample(long timestamp, StackTraceElement elements[], SnapshotExitCall exitCall, ThreadInfo info, long value, long cpuTime, SnapshotData.CpuTimeCapture cpuTimeCapture,
                                boolean captureLockInfo) {
        super(timestamp, elements, exitCall, value);
        int controlFlag = AgentState.controlFlag;
        // Lock details are kept only when captureLockInfo is set, info is present, the lock has an
        // owner name, and the thread is BLOCKED, WAITING or TIMED_WAITING. With controlFlag
        // non-zero they are cleared again right away.
        if(captureLockInfo && info != null && info.getLockOwnerName() != null && (info.getThreadState() == Thread.State.BLOCKED || info.getThreadState() == Thread.State.WAITING
                || info.getThreadState() == Thread.State.TIMED_WAITING)) {
            blockState = info.getThreadState();
            lockName = info.getLockName();
            lockOwner = info.getLockOwnerName();
            if(controlFlag != 0) {
                blockState = null;
                lockName = null;
                lockOwner = null;
            }
        } else {
            blockState = null;
            lockName = null;
            lockOwner = null;
        }
        // BLOCK_WAIT_CPU stores ThreadInfo's blocked and waited times plus the given cpuTime,
        // BLOCK_WAIT stores the same times with CPU zero, and any other mode stores zeros. A null
        // info gives zero blocked and waited time. With controlFlag non-zero neither branch
        // returns, so the final setTimes(0,0,0) overrides them.
        if( cpuTimeCapture == SnapshotData.CpuTimeCapture.BLOCK_WAIT_CPU) {
            setTimes(info != null ? info.getBlockedTime() : 0, info != null ? info.getWaitedTime() : 0, cpuTime);
            if( controlFlag == 0) {
                return;
            }
        }
        if ( cpuTimeCapture == SnapshotData.CpuTimeCapture.BLOCK_WAIT) {
            setTimes(info != null ? info.getBlockedTime() : 0, info != null ? info.getWaitedTime() : 0, 0);
            if (controlFlag == 0) {
                return;
            }
        }
        setTimes(0,0,0);
    }

    @Override
    public String getLockName() {
        return lockName;
    }

    @Override
    public String getLockOwnerName() {
        return lockOwner;
    }

    @Override
    public boolean isBlocking() {
        // True exactly when lock details were kept, since blockState is then one of the three
        // waiting states and never RUNNABLE.
        return blockState != null && blockState != Thread.State.RUNNABLE;
    }
}
