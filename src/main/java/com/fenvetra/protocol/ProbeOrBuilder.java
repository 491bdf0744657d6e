package com.fenvetra.protocol;

import com.fenvetra.ee.rest.controller.PageList;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by ScheduleConfigBuilder.
 */
public interface ProbeOrBuilder extends MessageOrBuilder {

    boolean hasId();

    long getId();

    boolean hasFlag();

    PageList getProbe();
}
