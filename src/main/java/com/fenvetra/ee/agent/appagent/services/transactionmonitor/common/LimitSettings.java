package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ResettableMetrics;
import com.fenvetra.ee.util.javaspecific.Task;

public interface LimitSettings extends Task, ServicePropertyListener, ResettableMetrics {

    /**
     * Get the current entry timeout
     */
    int getEntryTimeout();

    /**
     * Get the current session timeout
     */
    int getSessionTimeout();
}
