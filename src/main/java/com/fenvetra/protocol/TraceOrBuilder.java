/*
 * Declares the read accessors for a message with a header, a footer view and two repeated fields,
 * usable on both the message and its builder.
 */
package com.fenvetra.protocol;

public interface TraceOrBuilder extends
        com.google.protobuf.MessageOrBuilder {

    boolean hasHeader();

    Report getHeader();

    SessionOrBuilder3 getFooter();

    java.util.List<ProbeEvent>
    getEventsList();

    ProbeEvent getEvents(int index);

    int getEventsCount();

    java.util.List<? extends LocationRecordOrBuilder>
    getOthersList();

    LocationRecordOrBuilder getOthers(int index);
}
