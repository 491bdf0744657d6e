/*
 * Marker view for a message type that adds no accessors beyond those of MessageOrBuilder.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.MessageOrBuilder;

public interface EmptyOrBuilder extends MessageOrBuilder {
}
