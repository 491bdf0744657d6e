/*
 * Source of an ExitCallKey for the current call, with an on/off switch; AbstractExitCall
 * implements it.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallKey;

public interface ExitCallSource {
    public ExitCallKey createExitInfo();

    public boolean isEnabled();
}
