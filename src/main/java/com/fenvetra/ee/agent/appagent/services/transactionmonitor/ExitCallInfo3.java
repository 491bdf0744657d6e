/*
 * Holds four settings (an active flag, a depth, a label and a NameFormatter rule) as a mutable
 * BciConfigurable bean. Equality and hashing cover all four fields, so two instances with
 * identical settings compare and hash alike.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;

/**
 * Configuration bean with an active flag, a depth, a label and a name rule.
 *
 */
public class ExitCallInfo3 implements BciConfigurable {

    private String label;

    private NameFormatter rule;

    /**
     * Whether this configuration is active; false by default.
     */
    private boolean active = false;

    private int depth;


    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }


    public String getLabel() {
        return label;
    }


    public void setLabel(String customName) {
        this.label = customName;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Compares all four fields. Label and rule may be null, and two nulls count as equal. The
     * exact runtime class must match, so a subclass instance never equals an instance of this
     * class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ExitCallInfo3 that = (ExitCallInfo3)o;

        if (active != that.active) return false;
        if (depth != that.depth) return false;
        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        if (rule != null ? !rule.equals(that.rule) : that.rule != null) return false;

        return true;
    }

    /**
     * Folds the same four fields as equals with the 31 multiplier, and null fields contribute 0,
     * so equal instances hash alike. Calling a setter after the object is in a hash-based
     * collection changes its hash.
     */
    @Override
    public int hashCode() {
        int result = (active ? 1 : 0);
        result = 31 * result + depth;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (rule != null ? rule.hashCode() : 0);
        return result;
    }

    public NameFormatter getRule() {
        return rule;
    }

    public void setRule(NameFormatter rule) {
        this.rule = rule;
    }
}
