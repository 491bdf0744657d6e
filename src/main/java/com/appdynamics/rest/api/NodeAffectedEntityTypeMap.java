/*
 * Resolves a wire number to its NodeAffectedEntityType constant by delegating to the enum's
 * valueOf, serving as the protobuf EnumLiteMap for that enum.
 */
package com.appdynamics.rest.api;

import com.appdynamics.rest.api.RestAPI.NodeAffectedEntities.NodeAffectedEntityType;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal.EnumLiteMap;

final class NodeAffectedEntityTypeMap implements EnumLiteMap<NodeAffectedEntityType> {
    public NodeAffectedEntityType findValueByNumber(final int number) {
        return NodeAffectedEntityType.valueOf(number);
    }
}
