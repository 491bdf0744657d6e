package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface ConfigOrBuilder2
extends MessageOrBuilder {
    public boolean hasSettings();

    public ServerInfo getSettings();

    public CounterOrBuilder getSettingsOrBuilder();

    public boolean hasName();

    public String getName();

    public ByteString getNameBytes();

    public boolean hasDetails();

    public Detail getDetails();

    public DetailOrBuilder getDetailsOrBuilder();
}
