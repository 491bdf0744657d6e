package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.instancecount;

/**
 * How the agent counts live instances: from a class histogram of the HotSpot VM, or not at all
 * where that VM is absent.
 */
enum InstanceCounterFactory$InstanceCountingMechanism {
    JMAP_HISTO,
    NONE
}
