/*
 * Adds no members to protobuf's MessageOrBuilder; it only gives implementers a shared named type.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.MessageOrBuilder;

public interface EmptyMessageOrBuilder
    extends MessageOrBuilder {
}
