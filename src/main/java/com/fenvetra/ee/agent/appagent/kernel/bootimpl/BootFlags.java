package com.fenvetra.ee.agent.appagent.kernel.bootimpl;

/**
 * Flags that the agent's start sets before the services run.
 */
public class BootFlags {
    /** When set, a diagnostic report is only logged, not run again. */
    public static volatile boolean logDiagnosticsOnly;
}
