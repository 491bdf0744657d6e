/*
 * Maps a wire number to its EntityType constant by delegating to valueOf, for protobuf's enum
 * lookup.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.Internal;

final class EntityTypeMap implements Internal.EnumLiteMap<RestAPI.EntityTypeEnum.EntityType> {
    EntityTypeMap() {
    }

    public RestAPI.EntityTypeEnum.EntityType findValueByNumber(int number) {
        return RestAPI.EntityTypeEnum.EntityType.valueOf(number);
    }
}
