package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface StatsOrBuilder
extends MessageOrBuilder {
    public boolean hasTimestamp();

    public long getTimestamp();

    public List<ConfigMessage3> getSamplesList();

    public ConfigMessage3 getSamples(int index);

    public int getSamplesCount();

    public List<? extends ResourceOrBuilder> getSampleOrBuilderList();

    public ResourceOrBuilder getSampleOrBuilder(int index);

    public List<SnapshotMessage2> getLabelsList();

    public SnapshotMessage2 getLabels(int index);

    public int getLabelsCount();

    public List<? extends ConfigOrBuilder3> getLabelOrBuilderList();

    public ConfigOrBuilder3 getLabelOrBuilder(int index);
}
