package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

/** Injects the footer metadata when the method ends. */
public class EumMethodEndInterceptor
extends EumSettingsBase {
    public EumMethodEndInterceptor() {
        super(false, false);
    }
}
