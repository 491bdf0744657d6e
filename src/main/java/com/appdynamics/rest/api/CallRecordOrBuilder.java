package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access to the fields of CallRecord, shared by the message and its builder.
 */
public interface CallRecordOrBuilder extends MessageOrBuilder {


    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();

    boolean hasDetail();

    String getDetail();

    ByteString getDetailBytes();

    boolean hasSource();

    String getSource();

    ByteString getSourceBytes();

    boolean hasTarget();

    String getTarget();

    ByteString getTargetBytes();

    boolean hasEnabled();

    boolean getEnabled();

    boolean hasCount();

    int getCount();

    boolean hasDuration();

    int getDuration();

    List<LabeledStringsMessage> getEntriesList();

    List<? extends ResourceDescriptorOrBuilder> getEntriesOrBuilderList();

    int getEntriesCount();

    LabeledStringsMessage getEntries(int index);

    ResourceDescriptorOrBuilder getEntriesOrBuilder(int index);
}
