package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access to the fields of ConfigMessage, shared by the message and its builder.
 */
public interface ConfigMessageOrBuilder extends MessageOrBuilder {

    boolean hasField1();

    String getField1();

    ByteString getField1Bytes();

    boolean hasField2();

    String getField2();

    ByteString getField2Bytes();

    boolean hasField3();

    String getField3();

    ByteString getField3Bytes();

    boolean hasField4();

    String getField4();

    ByteString getField4Bytes();

    boolean hasField5();

    String getField5();

    ByteString getField5Bytes();

    List<KeyValueMessage> getItemList();

    List<? extends KeyValueMessageOrBuilder> getItemOrBuilderList();

    int getItemCount();

    KeyValueMessage getItem(int index);

    KeyValueMessageOrBuilder getItemOrBuilder(int index);
}
