/*
 * Declares the contract for tracking objects and finding them again. Objects are tracked under a
 * class id and a diagnostic data type, cache entries and instance records are registered and later
 * fetched by numeric id, and ids can be resolved from an identifying name or from an instance.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor;

import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.MemoryEntryInfo;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.MemoryRecord;
import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;

/**
 * Allows for tracking objects and their instances.
 * 
 *
 */
public interface ObjectMemoryTracker {
    /**
     * The track and register methods report their outcome only as a boolean; what a false result
     * means is left to implementations.
     */
    boolean track(Object object, int classId, ApplicationDiagnosticDataType instanceType);
    
    boolean registerCache(MemoryEntryInfo memoryEntry);
    
    boolean registerInstance(MemoryRecord memoryEntry);
    
    MemoryRecord getInstance(long id);
    
    MemoryEntryInfo getCache(long id);
    
    Long getIdByName(String identifyingName);
    
    Long getId(Object instanceId);

    boolean hasReferences(long instanceId);
}
