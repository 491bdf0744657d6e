package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by RecordBuilder6 and PayloadMessage.
 */
public interface RecordOrBuilder3 extends MessageOrBuilder {

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();

    boolean hasValue();

    String getValue();

    ByteString getValueBytes();

    boolean hasEnabled();

    boolean getEnabled();

    boolean hasCount();

    int getCount();

    boolean hasLimit();

    int getLimit();

    List<String> getTagsList();

    int getTagsCount();

    String getTags(int index);

    ByteString getTagsBytes(int index);
}
