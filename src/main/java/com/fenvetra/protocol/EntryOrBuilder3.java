package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by Entry.
 */
public interface EntryOrBuilder3 extends MessageOrBuilder {

    Entry getDefaultInstanceView();

    boolean hasFirst();

    String getFirst();

    ByteString getFirstBytes();

    boolean hasSecond();

    String getSecond();

    ByteString getSecondBytes();

    boolean hasThird();

    String getThird();

    ByteString getThirdBytes();
}
