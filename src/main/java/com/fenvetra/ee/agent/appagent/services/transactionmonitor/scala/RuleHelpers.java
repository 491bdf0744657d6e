package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import org.apache.log4j.Logger;

/**
 * Adds the Scala rules beyond the Play, Akka and Spray ones to the Scala rule set. The classes and
 * methods these rules name are hidden in this build, so it adds none.
 */
final class RuleHelpers {
    private static final Logger logger = Logger.getLogger(RuleHelpers.class);

    private RuleHelpers() {
    }

    static void registerAdditionalRules(InstrumentationEngine engine) {
        if (logger.isDebugEnabled()) {
            logger.debug("no additional Scala rules for " + engine);
        }
    }
}
