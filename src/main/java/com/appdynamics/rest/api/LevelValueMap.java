/*
 * Lets protobuf turn a wire number into a RestAPI.LevelEnum.Level constant by delegating to
 * Level.valueOf(int).
 */
package com.appdynamics.rest.api;

import com.google.protobuf.Internal;

final class LevelValueMap implements Internal.EnumLiteMap<RestAPI.LevelEnum.Level> {
    public RestAPI.LevelEnum.Level findValueByNumber(int number) {
        return RestAPI.LevelEnum.Level.valueOf(number);
    }
}
