package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by Envelope4 and PairMessageBuilder.
 */
public interface ResultOrBuilder extends MessageOrBuilder {

    boolean hasHead();

    ServiceInfo2 getHead();

    HeaderOrBuilder2 getBody();

    boolean hasBody();

    AgentContext getMeta();

    NameValueListOrBuilder getTrailer();
}
