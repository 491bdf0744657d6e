package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

/**
 * The bytecode engine that the kernel creates.
 */
public interface BciEngine {
    void initialize();
}
