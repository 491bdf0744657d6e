package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by ConfigBuilder2.
 */
public interface SnapshotOrBuilder extends MessageOrBuilder {

    boolean hasHeader();

    ConfigFlags getHeader();

    List<NamedPair> getEntriesList();

    int getEntriesCount();

    NamedPair getEntries(int index);

    boolean hasStart();

    boolean hasEnd();

    boolean hasDuration();

    boolean hasCount();

    boolean hasSource();

    boolean hasTarget();

    List<String> getLabelsList();

    int getLabelsCount();

    String getLabels(int index);

    ByteString getLabelsBytes(int index);

    List<String> getTagsList();

    int getTagsCount();

    String getTags(int index);

    ByteString getTagsBytes(int index);

    List<String> getValuesList();

    int getValuesCount();

    String getValues(int index);

    ByteString getValuesBytes(int index);

    boolean hasDetails();

    String getDetails();

    ByteString getDetailsBytes();
}
