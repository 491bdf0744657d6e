/*
 * Read-only view shared by a message and its builder: optional header and body sub-messages with
 * presence checks and OrBuilder views, and a repeated items list readable whole, as a count or by
 * index.
 */
package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public  interface RecordOrBuilder5 extends MessageOrBuilder{

    boolean hasHeader();
    Record getHeader();
    RecordOrBuilder getHeaderOrBuilder();
    boolean hasBody();
    SessionInfo getBody();
    ExtendedConfigOrBuilder getBodyOrBuilder();
    List<Envelope> getItemsList();
    Envelope getItems(int index);
    int getItemsCount();
    List<? extends RecordOrBuilder6> getItemsOrBuilderList();
    RecordOrBuilder6 getItemOrBuilder(int index);
}
