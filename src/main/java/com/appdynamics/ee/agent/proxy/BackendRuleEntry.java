/*
 * Pairs a backend rule with the sequence number used to break ties between rules of equal
 * priority.
 */
package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.BackendCfg$BackendRule;

public class BackendRuleEntry {
    /**
     * Position of the rule, which BackendRuleComparator compares in ascending order when
     * priorities match.
     */
    private long ruleOrder;
    private BackendCfg$BackendRule rule;

    public BackendRuleEntry(long ruleOrder, BackendCfg$BackendRule rule) {
        this.ruleOrder = ruleOrder;
        this.rule = rule;
    }

    public long getRuleOrder() {
        return ruleOrder;
    }

    public BackendCfg$BackendRule getRule() {
        return rule;
    }
}
