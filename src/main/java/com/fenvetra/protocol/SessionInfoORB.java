package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by TelemetryBatchBuilder.
 */
public interface SessionInfoORB extends MessageOrBuilder {

    boolean hasSettings();

    ServerInfo getSettings();

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasTitle();

    String getTitle();

    ByteString getTitleBytes();

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();

    List<String> getTagsList();

    int getTagsCount();

    String getTag(int index);

    ByteString getTagBytes(int index);

    List<ComponentConfig> getItemsList();

    int getItemsCount();

    ComponentConfig getItem(int index);
}
