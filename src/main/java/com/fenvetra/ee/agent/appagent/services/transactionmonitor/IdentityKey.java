/*
 * Value pairing a sequence number with a name for use as a hash key; both equality and hash depend
 * on both fields.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;

public class IdentityKey implements BciConfigurable {
    private long sequence;
    private String name;

    public IdentityKey(long sequence, String name) {
        this.sequence = sequence;
        this.name = name;
    }

    public long getSequence() {
        return sequence;
    }

    public String getName() {
        return name;
    }

    /**
     * Changing the name changes hashCode, so a key stored in a hash set or map must be removed
     * before the change and re-added after it.
     */
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IdentityKey that = (IdentityKey) o;

        if (sequence != that.sequence) return false;
        // A null name throws NullPointerException here and in hashCode.
        if (!name.equals(that.name)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low 32; for sequence 1 this gives 1, then 31 plus the
        // name's hash.
        int result = (int) (sequence ^ (sequence >>> 32));
        result = 31 * result + name.hashCode();
        return result;
    }
}
