/*
 * Converts name/value pairs between the controller DTO and protobuf Common NameValuePair by
 * copying the name and value fields one by one.
 */
package com.appdynamics.agent;


import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePair$Builder;
import com.fenvetra.ee.controller.api.dto.NameValuePair;

/**
 * Utility class to convert between Java and protobuf nameValuePairs.
 */
public final class NameValuePairConverter {

    /**
     * Convert Protobuf NameValuePair to its java counterpart.
     */
    public static NameValuePair fromProto(Common$NameValuePair proto) {
        String value = proto.getValue();
        String name = proto.getName();
        return new NameValuePair(name, value);
    }

    /**
     * Writes into a builder owned by the caller, so it can fill a nested builder in place;
     * toNameValuePair builds its result on top of it.
     */
    public static void fillBuilder(Common$NameValuePair$Builder nvpb, NameValuePair nameValuePair) {
        nvpb.setName(nameValuePair.getName());
        nvpb.setValue(nameValuePair.getValue());
    }

    public static Common$NameValuePair toNameValuePair(NameValuePair pair) {
        Common$NameValuePair$Builder builder = Common$NameValuePair.newBuilder();
        fillBuilder(builder, pair);
        return builder.build();
    }
}
