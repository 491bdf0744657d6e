/*
 * Read-only view exposing an optional int thread count field along with its presence check.
 */
package com.appdynamics.agent.api;

import com.google.protobuf.MessageOrBuilder;

public interface ThreadInfoOrBuilder extends
    MessageOrBuilder {

  boolean hasThreadCount();

  int getThreadCount();
}
