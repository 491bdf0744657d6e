/*
 * Orders backend rule entries so that higher priority comes first and, within equal priority, the
 * lower rule order comes first.
 */
package com.appdynamics.ee.agent.proxy;


import appdynamics.pb.BackendCfg$BackendRule;
import java.util.Comparator;

/**
 * A single shared instance is used; the constructor is private, and getInstance hands out the one
 * created at class load.
 */
class BackendRuleComparator implements Comparator<BackendRuleEntry> {
    private BackendRuleComparator() {
    }

    private static BackendRuleComparator instance = new BackendRuleComparator();

    public static BackendRuleComparator getInstance() {
        return instance;
    }

    /**
     * For example, priorities 5 and 3 give -1 (5 goes first), and two priority-5 entries with
     * orders 2 and 7 give -1 (order 2 goes first).
     */
    @Override
    public int compare(BackendRuleEntry lhs, BackendRuleEntry rhs) {

        BackendCfg$BackendRule lskRule = lhs.getRule();
        BackendCfg$BackendRule rskRule = rhs.getRule();
        // A larger priority value sorts earlier, so the comparison is reversed from the natural
        // numeric order.
        if (lskRule.getPriority() > rskRule.getPriority())
            return -1;
        else if (lskRule.getPriority() == rskRule.getPriority()) {
            // On a priority tie the rule order decides in ascending order; equal orders fall
            // through to -1.
            if (lhs.getRuleOrder() > rhs.getRuleOrder())
                return 1;
            else
                return -1;
        } else
            return 1;
    }
}
