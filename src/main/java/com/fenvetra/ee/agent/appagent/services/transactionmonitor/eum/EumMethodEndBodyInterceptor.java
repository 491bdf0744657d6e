package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

/** Injects the footer metadata when the method ends. */
public class EumMethodEndBodyInterceptor
extends EumSettingsBase {
    public EumMethodEndBodyInterceptor() {
        super(false, false);
    }
}
