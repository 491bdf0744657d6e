package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by MessageListBuilder2.
 */
public interface ListMessageOrBuilder extends MessageOrBuilder {

    List<TimeWindow> getMessageList();

    int getCount();

    TimeWindow getMessage(int index);
}
