package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;

import java.util.ArrayList;
import java.util.List;

/**
 * The exit calls of a snapshot that another agent took (a native agent, through the proxy),
 * collected while its call graph is converted and before the snapshot's data exists.
 */
public class SnapshotInfo
{
    private final List<SnapshotExitCall> exitCalls = new ArrayList<SnapshotExitCall>();

    public void addExitCall(SnapshotExitCall exitCall)
    {
        exitCalls.add(exitCall);
    }

    public List<SnapshotExitCall> getExitCalls()
    {
        return exitCalls;
    }
}
