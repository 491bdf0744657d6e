package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.BackendCfg$BackendRule;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;

/**
 * The order of the backend discovery rules that the proxy sends a native agent for one exit point type
 * (BackendDiscoveryMapper keeps them in a TreeSet with this comparator): the highest priority first,
 * rules of equal priority in the order of their ids.
 */
public class BackendRuleComparatorTest {

    private static BackendRuleEntry rule(long id, int priority) {
        return new BackendRuleEntry(id, BackendCfg$BackendRule.newBuilder().setPriority(priority).buildPartial());
    }

    @Test
    public void highestPriorityFirstThenById() {
        TreeSet<BackendRuleEntry> rules = new TreeSet<BackendRuleEntry>(BackendRuleComparator.getInstance());
        rules.add(rule(3, 1));
        rules.add(rule(7, 5));
        rules.add(rule(2, 1));
        rules.add(rule(4, 9));

        List<Long> order = new ArrayList<Long>();
        for (BackendRuleEntry entry : rules) {
            order.add(entry.getRuleOrder());
        }
        assertEquals("[4, 7, 2, 3]", order.toString());
    }
}
