/*
 * Read-only accessors for a message with a SnapshotBatch key, an active flag, an int rank and tag
 * bytes, each paired with a presence check.
 */
package com.appdynamics.agent.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface MetricOrBuilder2 extends MessageOrBuilder
{
    boolean hasKey();
    
    SnapshotBatch getKey();
    
    ReportOrBuilder getKeyOrBuilder();
    
    boolean hasActive();
    
    boolean getActive();
    
    boolean hasRank();
    
    int getRank();
    
    boolean hasTagged();
    
    ByteString getTagBytes();
}
