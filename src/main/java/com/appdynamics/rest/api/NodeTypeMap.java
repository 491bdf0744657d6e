package com.appdynamics.rest.api;

/**
 * Looks up RestAPI.NodeType values by wire number through RestAPI.NodeType.valueOf.
 */
final class NodeTypeMap implements com.google.protobuf.Internal.EnumLiteMap<RestAPI.NodeType> {
  public RestAPI.NodeType findValueByNumber(int number) {
    return RestAPI.NodeType.valueOf(number);
  }
}
