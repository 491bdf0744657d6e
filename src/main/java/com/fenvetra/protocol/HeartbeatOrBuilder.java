package com.fenvetra.protocol;

import com.fenvetra.ee.rest.controller.PageList;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by HeartbeatBuilder.
 */
public interface HeartbeatOrBuilder extends MessageOrBuilder {

    boolean hasInterval();

    long getInterval();

    boolean hasController();

    PageList getController();
}
