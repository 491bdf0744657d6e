/*
 * Maps a protobuf wire number to its AgentAPI.MachineSnapshotPolicyEventType constant by passing
 * the number straight to that enum's valueOf.
 */
package com.appdynamics.agent.api;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal.EnumLiteMap;

final class MachineSnapshotPolicyEventTypeMap implements EnumLiteMap<AgentAPI.MachineSnapshotPolicyEventType> {
    @Override
    public AgentAPI.MachineSnapshotPolicyEventType findValueByNumber(final int number) {
        return AgentAPI.MachineSnapshotPolicyEventType.valueOf(number);
    }
}
