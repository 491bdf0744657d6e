/*
 * Maps a protobuf enum wire number to its BTAffectedEntityType constant by delegating to that
 * enum's valueOf(int) lookup.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.Internal;

final class AffectedEntityTypeMap implements Internal.EnumLiteMap<RestAPI.BTAffectedEntities.BTAffectedEntityType> {
    AffectedEntityTypeMap() {
    }

    public RestAPI.BTAffectedEntities.BTAffectedEntityType findValueByNumber(int number) {
        return RestAPI.BTAffectedEntities.BTAffectedEntityType.valueOf(number);
    }
}
