package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

/** Injects the header script when the method begins. */
public class EumMethodBeginInterceptor
extends EumSettingsBase {
    public EumMethodBeginInterceptor() {
        super(true, true);
    }
}
