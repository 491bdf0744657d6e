/*
 * Turns the agent's monitoring back on after a memory-triggered restart. disableAndRestart
 * registers it with the life-cycle manager; when that observable reports Boolean true while a
 * restart is pending, it clears the pending flag, reschedules heap checks, re-enables
 * instrumentation and shuts down the restart watcher.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.BaseMethodInterceptorDelegatorBoot;

import java.util.Observable;

class AgentReenableObserver
    implements
    java.util.Observer
{
    final MemoryMonitor owner;

    AgentReenableObserver(MemoryMonitor monitor)
    {
        owner = monitor;
    }

    /** {@inheritDoc} */
    public void update(Observable o, Object value)
    {
        if (value instanceof Boolean && ((Boolean) value).booleanValue())
        {
            // enabled again
            if (MemoryMonitor.isRestartPending(owner))
                synchronized (owner)
                {
                    // The pending flag is checked again under the monitor's lock so that two
                    // concurrent notifications cannot both re-enable. The flag must be cleared
                    // before setMonitoringEnabled, because scheduleMonitoring does nothing while a
                    // restart is pending.
                    if (MemoryMonitor.isRestartPending(owner))
                    {
                        MemoryMonitor.setRestartPending(owner, false);
                        // enable the monitor again
                        owner.setMonitoringEnabled(MemoryMonitor.isCriticalEnabled(owner));
                        // re-enable BCI ops
                        BaseMethodInterceptorDelegatorBoot.setAgentDisabled(false);
                        // clean up restart watcher
                        if (MemoryMonitor.getRestartWatcher(owner) != null)
                        {
                            MemoryMonitor.getRestartWatcher(owner).shutdown();
                            MemoryMonitor.setRestartWatcher(owner, null);
                        }
                    }
                }
        }
    }
}
