/*
 * Contract for a counter that reports whether it is supported and running, takes an
 * InstanceCountConfig, refreshes, and reads MemoryRecord lists that may throw ParseException.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.instancecount;

import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.MemoryRecord;

import java.text.ParseException;
import java.util.List;

public interface InstanceCounter {

    boolean isSupported();

    void configure(InstanceCountConfig config);

    List<MemoryRecord> readRecords () throws ParseException;
    
    boolean isRunning();

    void refresh();    
}
