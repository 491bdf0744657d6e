/*
 * Holds an enabled flag that starts false and is changed by setEnabled; resetActive sets it back
 * to false.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.protocol.agent.util.AgentObject;

public abstract class TransactionMessageBase extends AgentObject implements EnabledFlag {
    private boolean active = false;

    public boolean isEnabled() {
        return this.active;
    }

    public void setEnabled(boolean active) {
        this.active = active;
    }

    public void resetActive() {
        this.active = false;
    }
}
