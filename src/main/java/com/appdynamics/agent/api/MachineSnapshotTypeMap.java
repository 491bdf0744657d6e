/*
 * Resolves a numeric protobuf value to its AgentAPI.MachineSnapshotType constant by handing the
 * number unchanged to that enum's valueOf.
 */
package com.appdynamics.agent.api;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal.EnumLiteMap;

final class MachineSnapshotTypeMap implements EnumLiteMap<AgentAPI.MachineSnapshotType> {
    @Override
    public AgentAPI.MachineSnapshotType findValueByNumber(final int number) {
        return AgentAPI.MachineSnapshotType.valueOf(number);
    }
}
