/*
 * Condition check that always answers false, whatever its arguments, shared as one instance.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

public class NullSnapshotListener implements ConditionCheck {

    public static final NullSnapshotListener INSTANCE = new NullSnapshotListener();

    public boolean check(int what, boolean when) {
        return false;
    }
}
