package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

public final class EUMConstants {

    /** What started the end user monitoring context of a request. */
    public enum ContextInitType {
        SERVLET
    }

    private EUMConstants() {
    }
}
