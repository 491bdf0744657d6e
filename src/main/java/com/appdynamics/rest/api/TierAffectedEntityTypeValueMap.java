/*
 * Lets protobuf turn a wire number into a RestAPI.TierAffectedEntities.TierAffectedEntityType
 * constant, delegating the lookup to that enum's valueOf(int).
 */
package com.appdynamics.rest.api;

import com.google.protobuf.Internal;

final class TierAffectedEntityTypeValueMap implements Internal.EnumLiteMap<RestAPI.TierAffectedEntities.TierAffectedEntityType> {
    public RestAPI.TierAffectedEntities.TierAffectedEntityType findValueByNumber(int number) {
        return RestAPI.TierAffectedEntities.TierAffectedEntityType.valueOf(number);
    }
}
