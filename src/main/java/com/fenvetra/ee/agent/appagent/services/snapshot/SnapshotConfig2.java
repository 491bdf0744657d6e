/*
 * Holds one snapshot decision: whether it is enabled, the transaction name it carries and,
 * depending on the constructor used, a policy, a ConditionCheck and a key. NONE is built with the
 * no-arg constructor, so it is disabled and every reference field is null. It is one shared,
 * non-final instance with setters, so changing it changes every place that returns it.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotPolicy;

public class SnapshotConfig2
{
    private boolean enabled;
    private String transactionName;
    private SnapshotPolicy policy;
    /**
     * There is no setter for this field, so it is set only by the constructors that take a
     * ConditionCheck; the others leave it null.
     */
    private ConditionCheck detail;
    /**
     * This field has no setter either; only the constructors that take a String key fill it, and
     * it is null otherwise.
     */
    private String key;

    /**
     * Only toString reads these two entries.
     */
    private static final String[] strings = new String[]{ "", "" };

    public static SnapshotConfig2 NONE = new SnapshotConfig2();

    public SnapshotConfig2()
    {
    }

    public SnapshotConfig2(boolean enabled, String transactionName)
    {
        this.enabled = enabled;
        this.transactionName = transactionName;
    }

    public SnapshotConfig2(boolean enabled, String transactionName, String key)
    {
        this.enabled = enabled;
        this.transactionName = transactionName;
        this.key = key;
    }

    public SnapshotConfig2(boolean enabled, String transactionName, ConditionCheck detail)
    {
        this.enabled = enabled;
        this.transactionName = transactionName;
        this.detail = detail;
    }

    /**
     * This is the only constructor that sets policy; every other one leaves policy null until
     * setPolicy is called.
     */
    public SnapshotConfig2(boolean enabled, String transactionName, SnapshotPolicy policy, ConditionCheck detail, String key)
    {
        this.enabled = enabled;
        this.transactionName = transactionName;
        this.policy = policy;
        this.detail = detail;
        this.key = key;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public String getTransactionName()
    {
        return transactionName;
    }

    public void setTransactionName(String transactionName)
    {
        this.transactionName = transactionName;
    }

    public ConditionCheck getDetail()
    {
        return detail;
    }

    public SnapshotPolicy getPolicy()
    {
        return policy;
    }

    public void setPolicy(SnapshotPolicy policy)
    {
        this.policy = policy;
    }

    public String getKey()
    {
        return key;
    }

    @Override
    public String toString()
    {
        // An enabled config renders entry 0 with the transaction name appended; a disabled one
        // renders entry 1 and leaves the name out.
        if (enabled)
            return strings[0] + transactionName;
        else
            return strings[1];
    }
}
