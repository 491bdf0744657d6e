/*
 * Mutable per-exit-call accumulator holding a start time, a summed duration, a call count, a
 * finished flag, and either plain detail and component strings or a backing SnapshotExitCall. When
 * an exit call is attached, getDetail and getToComponentId read from it instead of the local
 * fields. reset lets an instance be reused, clearing everything except finished.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.protocol.agent.util.SharedCounters;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;

public class ExitCallMetrics
{
    private long startTime = 0;
    private long duration = 0;
    private int count = 0;
    private boolean finished = false;
    private String detail;
    private String toComponentId;
    private SnapshotExitCall exitCall = null;
    private SnapshotExitCall linkedCall = null;

    public boolean isFinished()
    {
        return finished;
    }

    public void setFinished(boolean finished)
    {
        this.finished = finished;
    }

    public ExitCallMetrics()
    {
    }

    /**
     * Reads SharedCounters.primary before assigning fields and increments SharedCounters.secondary
     * only when that read was non-zero; the increment is a plain update of shared static state.
     */
    public ExitCallMetrics(String detail, String toComponentId)
    {
        int primary = SharedCounters.primary;
        this.detail = detail;
        this.toComponentId = toComponentId;
        // updates the shared counters
        if (primary != 0)
        {
            SharedCounters.secondary++;
        }
    }

    /**
     * Takes a copy of primary first, then, if secondary is non-zero, stores that copy plus one;
     * for example, primary 4 and secondary 2 leave primary at 5.
     */
    public ExitCallMetrics(SnapshotExitCall exitCall)
    {
        int primary = SharedCounters.primary;
        this.exitCall = exitCall;
        // updates the shared counters
        if (SharedCounters.secondary != 0)
        {
            SharedCounters.primary = primary + 1;
        }
    }

    public long getStartTime()
    {
        return startTime;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public long getDuration()
    {
        return duration;
    }

    public void setDuration(long duration)
    {
        this.duration = duration;
    }

    /**
     * Adds to the running total across calls, whereas setDuration overwrites it.
     */
    public void addDuration(long duration)
    {
        this.duration += duration;
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public void incrementCount()
    {
        this.count++;
    }

    /**
     * An attached exit call takes precedence even if setDetail was called later; the same holds
     * for getToComponentId.
     */
    public String getDetail()
    {
        if (null != exitCall)
        {
            return exitCall.getDetailString();
        }
        return detail;
    }

    public void setDetail(String detail)
    {
        this.detail = detail;
    }

    public String getToComponentId()
    {
        if (null != exitCall)
        {
            return exitCall.getToComponentId();
        }
        return toComponentId;
    }

    public void setToComponentId(String toComponentId)
    {
        this.toComponentId = toComponentId;
    }

    public SnapshotExitCall getLinkedCall()
    {
        return linkedCall;
    }

    public void setLinkedCall(SnapshotExitCall linkedCall)
    {
        this.linkedCall = linkedCall;
    }

    public SnapshotExitCall getExitCall()
    {
        return exitCall;
    }

    public void setExitCall(SnapshotExitCall exitCall)
    {
        this.exitCall = exitCall;
    }

    /**
     * finished is left unchanged, so a reused instance keeps its previous finished state unless
     * setFinished is called.
     */
    public void reset()
    {
        this.startTime = 0;
        this.toComponentId = null;
        this.count = 0;
        this.duration = 0;
        this.detail = null;
        this.exitCall = null;
        this.linkedCall = null;
    }
}
