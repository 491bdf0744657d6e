package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections;

/**
 * Told of the samples a memory collection produced; the collection keeps one, none is set yet.
 */
public interface CollectionListener {
}
