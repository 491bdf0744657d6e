package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by TripleFieldBuilder and CompositeMessage2.
 */
public interface CompositeMessageOrBuilder extends MessageOrBuilder {

    boolean hasFirst();

    ChunkList getFirst();

    BatchOrBuilder getFirstOrBuilder();

    boolean hasSecond();

    ListResponse getSecond();

    EventListOrBuilder getSecondOrBuilder();

    boolean hasThird();

    TransactionList getThird();

    RuleListOrBuilder getThirdOrBuilder();
}
