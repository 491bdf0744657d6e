package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.services.bciengine.TransactionDefinitionSet;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;

import java.util.Collections;

/**
 * The second set of Scala transaction definitions, installed next to
 * {@link com.fenvetra.ee.agent.appagent.services.transactionmonitor.ScalaInstrumentationRules#TRANSACTION_DEFINITIONS}.
 * Its name and the classes and methods its definitions name are hidden in this build, so it holds none.
 */
final class ConfigKeys {
    /** The set's name (hidden). */
    private static final String SECONDARY_RULE_NAME = "";

    static final TransactionDefinitionSet SECONDARY_RULE_TYPE =
            new TransactionDefinitionSet(SECONDARY_RULE_NAME, Collections.<InterceptorBinding>emptyList());

    private ConfigKeys() {
    }
}
