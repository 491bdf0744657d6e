package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

/** Injects the footer metadata when the method begins. */
public class EumMethodBeginBodyInterceptor
extends EumSettingsBase {
    public EumMethodBeginBodyInterceptor() {
        super(false, true);
    }
}
