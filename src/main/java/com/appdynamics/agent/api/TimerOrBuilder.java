/*
 * Read-only view of a message with an optional name, available as a String or as a ByteString, and
 * optional end, duration and start longs, each with its own has check. It also has a repeated
 * samples field of CounterEntry values, which can be read as a list, by index, by count, or as
 * CounterEntryOrBuilder views.
 */
package com.appdynamics.agent.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface TimerOrBuilder
        extends MessageOrBuilder {
    
    boolean hasName ();
    
    String getName();
    
    ByteString getNameBytes();
    
    
    boolean hasEnd ();
    
    long getEnd();
    
    
    boolean hasDuration();
    
    long getDuration();
    
    
    boolean hasStart();
    
    long getStart();
    
    
    List<CounterEntry> getSamplesList();
    
    CounterEntry getSamples(int index);
    
    int getSamplesCount();
    
    List<? extends CounterEntryOrBuilder>
            getSamplesOrBuilderList();
    
    CounterEntryOrBuilder getSamplesOrBuilder(
            int index);
}
