package com.fenvetra.ee.agent.debug;

/**
 * A node (an agent) that the debugger follows; the debug API keys what it gathered by node.
 */
public interface Node {
}
