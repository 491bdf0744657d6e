package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.services.bciengine.TransactionDefinitionSet;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;

import java.util.Collections;

/**
 * The HTTP entry transaction definitions that {@link HttpTransactionMonitorService} installs first.
 * Its name and the classes and methods its definitions name are hidden in this build, so it holds none.
 */
final class HttpEntryDefinitions {
    /** The set's name (hidden). */
    private static final String NAME = "";

    static final TransactionDefinitionSet DEFINITIONS =
            new TransactionDefinitionSet(NAME, Collections.<InterceptorBinding>emptyList());

    private HttpEntryDefinitions() {
    }
}
