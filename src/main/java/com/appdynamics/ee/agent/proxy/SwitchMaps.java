package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.PHPAgentProtobufs;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ThresholdCompareResult;

// Ordinal lookup tables used when AgentProxyService switches over protobuf and threshold enum types.
class SwitchMaps {
    static final int[] timeRollup = new int[PHPAgentProtobufs.CustomMetric.TimeRollup.values().length];
    static final int[] clusterRollup = new int[PHPAgentProtobufs.CustomMetric.ClusterRollup.values().length];
    static final int[] holeHandling = new int[PHPAgentProtobufs.CustomMetric.HoleHandling.values().length];
    static final int[] btInfoState = new int[PHPAgentProtobufs.BTDetails.BTInfoState.values().length];
    static final int[] thresholdResult = new int[ThresholdCompareResult.Result.values().length];
    static final int[] snapshotTrigger = new int[PHPAgentProtobufs.SnapshotInfo.Trigger.values().length];
    static final int[] btIdentifierType = new int[PHPAgentProtobufs.BTIdentifier.Type.values().length];

    static {
        timeRollup[PHPAgentProtobufs.CustomMetric.TimeRollup.AVERAGE.ordinal()] = 1;
        timeRollup[PHPAgentProtobufs.CustomMetric.TimeRollup.SUM.ordinal()] = 2;
        timeRollup[PHPAgentProtobufs.CustomMetric.TimeRollup.CURRENT.ordinal()] = 3;
        clusterRollup[PHPAgentProtobufs.CustomMetric.ClusterRollup.INDIVIDUAL.ordinal()] = 1;
        clusterRollup[PHPAgentProtobufs.CustomMetric.ClusterRollup.COLLECTIVE.ordinal()] = 2;
        holeHandling[PHPAgentProtobufs.CustomMetric.HoleHandling.RATE_COUNTER.ordinal()] = 1;
        holeHandling[PHPAgentProtobufs.CustomMetric.HoleHandling.REGULAR_COUNTER.ordinal()] = 2;
        btInfoState[PHPAgentProtobufs.BTDetails.BTInfoState.RESPONSE_NOT_RECEIVED.ordinal()] = 1;
        btInfoState[PHPAgentProtobufs.BTDetails.BTInfoState.RESPONSE_RECEIVED.ordinal()] = 2;
        thresholdResult[ThresholdCompareResult.Result.SLOW.ordinal()] = 1;
        thresholdResult[ThresholdCompareResult.Result.EXTREMELY_SLOW.ordinal()] = 2;
        snapshotTrigger[PHPAgentProtobufs.SnapshotInfo.Trigger.ERROR.ordinal()] = 1;
        snapshotTrigger[PHPAgentProtobufs.SnapshotInfo.Trigger.SLOW.ordinal()] = 2;
        snapshotTrigger[PHPAgentProtobufs.SnapshotInfo.Trigger.CONTINUING.ordinal()] = 3;
        btIdentifierType[PHPAgentProtobufs.BTIdentifier.Type.REGISTERED.ordinal()] = 1;
        btIdentifierType[PHPAgentProtobufs.BTIdentifier.Type.REMOTE_REGISTERED.ordinal()] = 2;
        btIdentifierType[PHPAgentProtobufs.BTIdentifier.Type.UNREGISTERED.ordinal()] = 3;
        btIdentifierType[PHPAgentProtobufs.BTIdentifier.Type.REMOTE_UNREGISTERED.ordinal()] = 4;
    }
}
