package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointMatcher;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import org.apache.log4j.Logger;

/**
 * The match point matcher of web service transactions. A web service match rule
 * (WebServiceMatchRule) carries no condition to test a call against, so no custom rule matches
 * and the transaction is named by its naming scheme (WebServiceTransactionDetector).
 */
public class DefaultNamingStrategy implements MatchPointMatcher {
    private static final Logger logger = Logger.getLogger(DefaultNamingStrategy.class);

    @Override
    public boolean matches(EnabledFlag enabledFlag, IMatchPointRule matchPointRule, String name, boolean ignoreFlags) {
        if (logger.isDebugEnabled()) {
            logger.debug(name + " not matched: " + matchPointRule);
        }
        return false;
    }
}
