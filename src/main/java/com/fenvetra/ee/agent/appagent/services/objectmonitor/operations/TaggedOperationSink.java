/*
 * Log-operations sink that also records tagged events with an accepted count.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.operations;

public interface TaggedOperationSink
    extends OperationSink
{
    void recordTaggedEvent(String tag, String value, int acceptedCount);
}
