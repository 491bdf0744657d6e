package com.fenvetra.ee.util.javaspecific;

/**
 * A unit of work that the agent's scheduler runs.
 */
public interface Task extends Runnable {
}
