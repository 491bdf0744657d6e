/*
 * Lets protobuf turn wire numbers into StringMatchOperator constants by delegating to valueOf.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.Internal;

final class StringMatchOperatorMap implements Internal.EnumLiteMap<RestAPI.StringMatchOperator> {
    public RestAPI.StringMatchOperator findValueByNumber(int number) {
        return RestAPI.StringMatchOperator.valueOf(number);
    }
}
