package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by Item.
 */
public interface ItemOrBuilder3 extends MessageOrBuilder {

    Item getDefaultInstanceRef();

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();

    boolean hasLevel();

    int getLevel();

    List<String> getTagsList();

    int getTagsCount();

    String getTags(int index);

    ByteString getTagsBytes(int index);

    boolean hasEnabled();

    boolean getEnabled();

    boolean hasVisible();

    boolean getVisible();

    boolean hasLocked();

    boolean getLocked();

    boolean hasHidden();

    boolean getHidden();

    boolean hasShared();

    boolean getShared();

    boolean hasArchived();

    boolean getArchived();

    boolean hasPinned();

    boolean getPinned();

    boolean hasMarked();

    boolean getMarked();

    boolean hasFlagged();

    boolean getFlagged();

    boolean hasComment();

    String getComment();

    ByteString getCommentBytes();
}
