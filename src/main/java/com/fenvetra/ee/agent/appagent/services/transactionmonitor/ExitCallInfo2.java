/*
 * Mutable holder that ties a name to a monitored transaction and a snapshot exit call, together
 * with an enabled flag. The four-argument constructor delegates to the three-argument one and then
 * overrides the flag.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;

/**
 * Container for exit call data.
 */
public class ExitCallInfo2
{
    /**
     * Starts true, so every constructor except the four-argument one leaves the holder enabled.
     */
    protected boolean enabled = true;
    protected String name;
    protected SnapshotExitCall exitCall;
    protected MonitoredTransaction context;

    public ExitCallInfo2(String name, MonitoredTransaction context, SnapshotExitCall exitCall,
                                  boolean enabled)
    {
        this(name, context, exitCall);
        this.enabled = enabled;
    }

    public ExitCallInfo2(String name, MonitoredTransaction context, SnapshotExitCall exitCall)
    {
        this.context = context;
        this.name = name;
        this.exitCall = exitCall;
    }

    /**
     * Only the name is set; exitCall stays null until setExitCall, and context has no setter, so
     * it stays null for the object's lifetime.
     */
    public ExitCallInfo2(String name)
    {
        this.name = name;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public String getName()
    {
        return name;
    }

    public SnapshotExitCall getExitCall()
    {
        return exitCall;
    }

    public MonitoredTransaction getContext()
    {
        return context;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setExitCall(SnapshotExitCall exitCall)
    {
        this.exitCall = exitCall;
    }
}
