/*
 * Maps wire numbers to MachineAffectedEntityType constants for protobuf enum lookups by delegating
 * to that enum's valueOf(int).
 */
package com.appdynamics.rest.api;

import com.google.protobuf.Internal;

final class MachineAffectedEntityTypeMap
        implements Internal.EnumLiteMap<RestAPI.MachineAffectedEntities.MachineAffectedEntityType> {
    public RestAPI.MachineAffectedEntities.MachineAffectedEntityType findValueByNumber(int number) {
        return RestAPI.MachineAffectedEntities.MachineAffectedEntityType.valueOf(number);
    }
}
