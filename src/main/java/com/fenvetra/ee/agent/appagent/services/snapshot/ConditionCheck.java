/*
 * Declares a single callback that yields a boolean from a position index and the previous boolean
 * result.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

public interface ConditionCheck {
    boolean check(int index, boolean lastResult);
}
