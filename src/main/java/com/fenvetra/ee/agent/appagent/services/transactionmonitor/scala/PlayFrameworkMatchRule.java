package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchRule;

/**
 * The POJO match rule of the transactions that Java Play requests start. The binding it is attached to picks the
 * methods; the rule carries the split configuration that names the transactions.
 */
public class PlayFrameworkMatchRule extends POJOMatchRule {

    /** A new rule for Java Play requests, to be given its split configuration. */
    public static PlayFrameworkMatchRule getJavaPlayMatchRule() {
        return new PlayFrameworkMatchRule();
    }
}
