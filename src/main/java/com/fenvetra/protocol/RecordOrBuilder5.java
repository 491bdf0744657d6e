package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public  interface RecordOrBuilder5 extends MessageOrBuilder{

    boolean hasHeader();
    Record getHeader();
    RecordOrBuilder getRecord();
    boolean hasTimestamp();
    SessionInfo getSession();
    ExtendedConfigOrBuilder getExtended();
    List<Envelope> getEnvelopesList();
    Envelope getEnvelopes(int index);
    int getEnvelopesCount();
    List<? extends RecordOrBuilder6> getRecordsList();
    RecordOrBuilder6 getRecords(int index);
}
