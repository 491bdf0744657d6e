package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.services.bciengine.TransactionDefinitionSet;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;

import java.util.Collections;

/**
 * The HTTP exit transaction definitions that {@link HttpTransactionMonitorService} installs last.
 * Its name and the classes and methods its definitions name are hidden in this build, so it holds none.
 */
final class HttpExitDefinitions {
    /** The set's name (hidden). */
    private static final String NAME = "";

    static final TransactionDefinitionSet DEFINITIONS =
            new TransactionDefinitionSet(NAME, Collections.<InterceptorBinding>emptyList());

    private HttpExitDefinitions() {
    }
}
