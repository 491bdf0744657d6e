package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

/**
 * The state that every match point rule shares: its priority among the rules of its entry point
 * type, whether it is enabled, and whether it excludes what it matches.
 */
public abstract class MatchPointRule implements IMatchPointRule {

    private int priority;

    private boolean enabled = true;

    private boolean excluded;

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isExcluded() {
        return excluded;
    }

    public void setExcluded(boolean excluded) {
        this.excluded = excluded;
    }
}
