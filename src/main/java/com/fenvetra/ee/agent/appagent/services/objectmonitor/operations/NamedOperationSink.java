/*
 * Log-monitor sink that also records events given as a type and a value.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.operations;

public interface NamedOperationSink
    extends OperationSink
{
    void recordNamedEvent(String type, String value);
}
