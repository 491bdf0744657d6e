package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read access shared by CompositeRecordBuilder and MatchRuleMessage.
 */
public interface MatchRuleOrBuilder extends MessageOrBuilder {

    boolean hasSpan();

    Envelope4 getSpan();

    ResultOrBuilder getSpanInfo();

    boolean hasSpanInfo();

    ConfigMessage4 getSource();

    ConfigOrBuilder5 getSourceOrBuilder();

    List<Long> getIdsList();

    int getIdsCount();

    long getIds(int index);

    boolean hasTarget();

    TraceBundle getTarget();

    ConfigMessageOrBuilder3 getTargetInfo();

    boolean hasStatus();

    boolean hasFlag();

    List<Long> getOtherIdsList();

    int getOtherIdsCount();

    long getOtherIds(int index);
}
