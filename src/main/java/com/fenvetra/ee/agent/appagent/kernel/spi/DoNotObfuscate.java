package com.fenvetra.ee.agent.appagent.kernel.spi;

/**
 * Marks a class whose names must stay as written: it is reached by name (from woven bytecode,
 * by reflection or from the agent's config).
 */
public interface DoNotObfuscate {
}
