/*
 * Holds the pending and current process snapshot requests as shared static state. enqueue appends
 * requests and raises hasPending; dequeue takes the oldest one, makes it the current request, and
 * lowers hasPending once the queue is found empty. StaleRequestCleaner, scheduled by
 * scheduleCleanup, takes the same class lock to drop an old current request and old pending ones.
 * Changes to hasPending and currentRequest take the class-level lock, and cleanup also runs inside
 * it.
 */
package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.PHPAgentProtobufs;

class AllocationTypeMap
{
    /**
     * Indexed by the ordinal of the protobuf allocation type; JS is set to 1 and every other slot
     * keeps the default 0.
     */
    static final int[] ordinalMap = new int[PHPAgentProtobufs.AllocationElement.Type.values().length];

    static
    {
        try
        {
            // If the JS constant is missing from the enum at run time, the error is swallowed and
            // the whole table stays 0.
            ordinalMap[PHPAgentProtobufs.AllocationElement.Type.JS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
