package com.fenvetra.ee.agent.commonservices;

/**
 * Told the value of an agent-wide config property that it registered for, and each change of it.
 */
public interface ConfigPropertyListener {

    void update(String name, String value);
}
