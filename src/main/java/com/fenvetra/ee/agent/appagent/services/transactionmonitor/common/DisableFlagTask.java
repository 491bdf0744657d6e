/*
 * A task that re-enables ThreadDumper when run; the marker constructor just delegates to the
 * private one.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.util.javaspecific.Task;

final class DisableFlagTask
implements Task {
    private DisableFlagTask() {
    }

    public void run() {
        ThreadDumper.setDisabled(false);
    }

    DisableFlagTask(PlaceholderMarker marker) {
        this();
    }
}
