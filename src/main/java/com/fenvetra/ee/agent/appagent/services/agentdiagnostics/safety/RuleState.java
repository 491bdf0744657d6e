/*
 * Per-rule state: an atomic hit counter starting at zero, and a volatile flag that
 * RuleThresholdTracker sets once the hits exceed the rule's push threshold.
 */
package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.spi.BoundedCounter;

class RuleState {
    private BoundedCounter ids;
    private volatile boolean flagged;

    public RuleState() {
        ids = new AtomicCounter(0);
        flagged = false;
    }

    public BoundedCounter getIds() {
        return ids;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public boolean isFlagged() {
        return flagged;
    }
}
