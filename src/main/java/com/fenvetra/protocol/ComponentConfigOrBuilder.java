package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by ComponentConfig.
 */
public interface ComponentConfigOrBuilder extends MessageOrBuilder {

    ComponentConfig getDefaultInstanceView();

    boolean hasMode();

    ServerInfo getHeader();

    CounterOrBuilder getBody();

    boolean hasFooter();

    TransactionInfo getFooter();

    ItemOrBuilder getTrailer();

    boolean hasExtra();

    Detail getExtra();

    DetailOrBuilder getDetail();
}
