/*
 * Per-backend exit-call state: the BackendIdentity it belongs to, an elapsed-time value held in an
 * ElapsedTimer, a changeable active flag, and an enabled flag fixed at construction.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.protocol.agent.util.BackendIdentity;
import com.fenvetra.ee.util.javaspecific.IdHolderImpl;
import com.fenvetra.ee.util.spi.ElapsedTimer;

public class ExitCallState {
    private BackendIdentity scope;
    private ElapsedTimer timer;
    /**
     * Volatile, so a change made by one thread is seen by later reads in other threads.
     */
    private volatile boolean active;
    private volatile boolean enabled;

    public ExitCallState(BackendIdentity backendIdentity, boolean enabled) {
        // An IdHolderImpl serves as the ElapsedTimer; setElapsedTime and getElapsedTime store and
        // read the time value through it.
        this.timer = new IdHolderImpl();
        this.scope = backendIdentity;
        this.enabled = enabled;
    }

    public BackendIdentity getScope() {
        return this.scope;
    }

    public void setElapsedTime(long time) {
        this.timer.set(time);
    }

    public long getElapsedTime() {
        return this.timer.get();
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
