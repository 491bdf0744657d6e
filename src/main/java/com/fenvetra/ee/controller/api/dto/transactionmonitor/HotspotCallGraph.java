package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import java.util.HashMap;
import java.util.Map;

/**
 * The hotspot run of a snapshot: per recorded call its stack id and start and end times, the exit calls
 * made during the run, and the method that each stack id stands for.
 */
public class HotspotCallGraph {

    private int[] stackIds;

    private int[] startTimes;

    private int[] endTimes;

    private int count;

    private SnapshotExitCall[] exitCalls;

    private final Map<Integer, TransformationIdInfo> transformationIdInfo = new HashMap<Integer, TransformationIdInfo>();

    public HotspotCallGraph(int[] stackIds, int[] startTimes, int[] endTimes, int count, SnapshotExitCall[] exitCalls) {
        this.stackIds = stackIds;
        this.startTimes = startTimes;
        this.endTimes = endTimes;
        this.count = count;
        this.exitCalls = exitCalls;
    }

    public void addTransformationIdInfo(int stackId, String className, String methodName, ResolvedCall resolvedCall) {
        transformationIdInfo.put(Integer.valueOf(stackId), new TransformationIdInfo(className, methodName, resolvedCall));
    }

    public int[] getStackIds() {
        return stackIds;
    }

    public int[] getStartTimes() {
        return startTimes;
    }

    public int[] getEndTimes() {
        return endTimes;
    }

    public int getCount() {
        return count;
    }

    public SnapshotExitCall[] getExitCalls() {
        return exitCalls;
    }

    public Map<Integer, TransformationIdInfo> getTransformationIdInfo() {
        return transformationIdInfo;
    }

    /**
     * The method that a stack id of the run stands for.
     */
    public static class TransformationIdInfo {

        private final String className;

        private final String methodName;

        private final ResolvedCall resolvedCall;

        TransformationIdInfo(String className, String methodName, ResolvedCall resolvedCall) {
            this.className = className;
            this.methodName = methodName;
            this.resolvedCall = resolvedCall;
        }

        public String getClassName() {
            return className;
        }

        public String getMethodName() {
            return methodName;
        }

        public ResolvedCall getResolvedCall() {
            return resolvedCall;
        }
    }
}
