package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by ScheduleListBuilder.
 */
public interface ItemGroupOrBuilder extends MessageOrBuilder {

    List<NameValueSet> getItemsList();

    int getItemsCount();

    NameValueSet getItems(int index);
}
