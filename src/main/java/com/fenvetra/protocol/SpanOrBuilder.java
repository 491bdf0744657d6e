package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by Span.
 */
public interface SpanOrBuilder extends MessageOrBuilder {

    boolean hasId();

    long getId();

    boolean hasParent();

    String getParentName();

    ByteString getParentNameBytes();

    boolean hasKind();

    int getKind();

    boolean hasCount();

    long getCount();

    boolean hasTotal();

    long getTotal();

    boolean hasLimit();

    String getLimitName();

    ByteString getLimitNameBytes();

    boolean hasOffset();

    long getOffset();

    boolean hasSize();

    int getSize();

    boolean hasDepth();

    int getDepth();

    boolean hasWeight();

    long getWeight();

    boolean hasRatio();

    int getRatio();

    boolean hasScale();

    TimedRecord getScale();

    MetricsOrBuilder getScaleDetails();

    List<String> getTagsList();

    int getTagsCount();

    String getTags(int index);

    ByteString getTagsBytes(int index);

    boolean hasFormat();

    String getFormat();

    ByteString getFormatBytes();

    boolean hasActive();

    long getActiveSince();

    boolean hasExpiry();

    long getExpiry();

    boolean hasRank();

    long getRank();
}
