package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by Detail.
 */
public interface DetailOrBuilder extends MessageOrBuilder {

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();

    boolean hasSource();

    String getSource();

    ByteString getSourceBytes();

    boolean hasEnabled();

    boolean getEnabled();

    List<String> getTagsList();

    int getTagsCount();

    String getTags(int index);

    ByteString getTagsBytes(int index);

    boolean hasMessage();

    String getMessage();

    ByteString getMessageBytes();

    boolean hasDetail();

    String getDetail();

    ByteString getDetailBytes();

    List<Integer> getCodesList();

    int getCodesCount();

    int getCodes(int index);
}
