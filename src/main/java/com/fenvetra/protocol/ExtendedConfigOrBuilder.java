package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface ExtendedConfigOrBuilder
extends MessageOrBuilder {
    public boolean hasSettings();

    public ServerInfo getSettings();

    public CounterOrBuilder getSettingsOrBuilder();

    public boolean hasName();

    public String getName();

    public ByteString getNameBytes();

    public boolean hasTitle();

    public String getTitle();

    public ByteString getTitleBytes();

    public boolean hasLabel();

    public String getLabel();

    public ByteString getLabelBytes();

    public List<String> getTagsList();

    public int getTagsCount();

    public String getTag(int index);

    public ByteString getTagBytes(int index);

    public List<ComponentConfig> getItemsList();

    public ComponentConfig getItem(int index);

    public int getItemsCount();

    public List<? extends ComponentConfigOrBuilder> getItemOrBuilderList();

    public ComponentConfigOrBuilder getItemOrBuilder(int index);
}
