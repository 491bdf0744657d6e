/*
 * Counts rule hits in two shared counters and in per-rule RuleState entries, kept in a BoundedMap
 * keyed by BatchEntry. recordHit marks the tracker suppressed when limits are enabled for the rule
 * and the first counter reaches the rule threshold. It flags a rule's state once that rule's hits
 * pass the push threshold. Nothing in this class clears suppressed, and the tracker-level flagged
 * value changes only through setFlagged.
 */
package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

import com.fenvetra.protocol.agent.util.BatchEntry;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.spi.BoundedCounter;

import java.util.Map;

public class RuleThresholdTracker {
    private BoundedCounter counterA;
    private BoundedCounter counterB;
    private BoundedMap<BatchEntry, RuleState> ruleMap;
    private volatile boolean flagged = false;
    private volatile boolean suppressed;

    public RuleThresholdTracker() {
        counterA = new AtomicCounter(0);
        counterB = new AtomicCounter(0);
        this.ruleMap = new BoundedMap();
    }

    public BoundedCounter getCounterA() {
        return counterA;
    }

    public BoundedCounter getCounterB() {
        return counterB;
    }

    public Map<BatchEntry, RuleState> getRuleMap() {
        return this.ruleMap;
    }

    public int recordHit(int ruleId, int ruleThreshold, int rulePushThreshold, SafetyErrorTracker errorContext) {
        // Both counters rise on every call, but only counterA is compared against the threshold;
        // with a threshold of 5, the fifth call sets suppressed if limits are enabled for the
        // rule.
        counterA.incrementAndGet();
        counterB.incrementAndGet();
        if (SafetyErrorTracker.isLimitEnabled(ruleId) && (counterA.get() >= ruleThreshold)) {
            suppressed = true;
        }
        final BatchEntry e = new BatchEntry(ruleId);
        RuleState state = ruleMap.get(e);
        if (state == null) {
            RuleState store = new RuleState();
            // When two threads race, putIfAbsent keeps one store. Only the thread whose store was
            // inserted increments the error context's budget, so each new rule adds one unit.
            state = ruleMap.putIfAbsent(e, store);
            if (state == null) {
                state = store;
                if (errorContext != null) {
                    errorContext.getBudget().incrementAndGet();
                }
            }
        }
        final int hits = state.getIds().incrementAndGet();
        // The comparison is strict: with a push threshold of 3, the fourth hit flags the rule. The
        // returned value is the hit count for this rule alone.
        if (hits > rulePushThreshold) {
            state.setFlagged(true);
        }

        return hits;
    }


    public boolean isFlagged() {
        return flagged;
    }

    public boolean isSuppressed() {
        return suppressed;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }
}
