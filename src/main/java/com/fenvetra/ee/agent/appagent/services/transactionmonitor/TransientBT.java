/*
 * Holds a transient business transaction's name, id, type, discovery time and load, and copies
 * them into a TransientBTInfo for transfer. The load sits in an AtomicInteger so incrementLoad and
 * setLoad can run from several threads without lost updates, while the other fields are plain.
 * equals and hashCode cover all five fields.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.transientoperations.TransientBTInfo;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Represents a transient business transaction.
 */
public class TransientBT {
    private String name;

    private long btId;

    private String type;

    private long discoverTimestamp;

    private AtomicInteger load;

    private static final String[] strings;

    static {
        strings = new String[]{decode(""), decode(""), decode(""), decode(""), decode("")};
    }

    /**
     * Leaves load null, and every load accessor and toTransientBTInfo dereference it, so those
     * methods work only on instances built by the other constructors.
     */
    public TransientBT() {
    }

    public TransientBT(String name, int load, String type, long discoverTimestamp) {
    	// Delegates with a btId of 0, which setBtId can change later.
    	this(name, 0, load, type, discoverTimestamp);
    }

    public TransientBT(String name, long btId,int load, String type, long discoverTimestamp) {
        this.name = name;
        this.load = new AtomicInteger(load);
        this.type = type;
        this.discoverTimestamp = discoverTimestamp;
        this.btId = btId;
    }

    public long getBtId() {
    	return btId;
    }
    
    	public void setBtId(long btId) {
    	this.btId = btId;
    }
    
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLoad() {
        return load.get();
    }

    /**
     * Changes the value inside the existing AtomicInteger rather than replacing it, so equality
     * with other objects is unaffected.
     */
    public void setLoad(int load) {
        this.load.set(load);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getDiscoverTimestamp() {
        return discoverTimestamp;
    }

    public void setDiscoverTimestamp(long discoverTimestamp) {
        this.discoverTimestamp = discoverTimestamp;
    }

    public void incrementLoad() {
        load.incrementAndGet();
    }

    public TransientBTInfo toTransientBTInfo() {
        TransientBTInfo info = new TransientBTInfo();
        info.setName(name);
        info.setDiscoverTimestamp(discoverTimestamp);
        info.setType(type);
        info.setLoad(load.get());
        info.setBtID(btId);
        return info;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TransientBT that = (TransientBT) o;

        if (btId != that.btId) return false;
        if (discoverTimestamp != that.discoverTimestamp) return false;
        // AtomicInteger does not override equals, so this compares counter objects by identity:
        // two separately constructed instances with the same load are unequal, and only a shared
        // counter or two null loads pass.
        if (load != null ? !load.equals(that.load) : that.load != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (type != null ? !type.equals(that.type) : that.type != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        // Folds the 64-bit id into an int by XORing its halves; for btId 0x100000001 that gives
        // 0x100000000, which casts to 0.
        result = 31 * result + (int) (btId ^ (btId >>> 32));
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (int) (discoverTimestamp ^ (discoverTimestamp >>> 32));
        // Uses the counter's identity hash, matching the identity comparison in equals.
        result = 31 * result + (load != null ? load.hashCode() : 0);
        return result;
    }

@Override
public String toString() {
    return strings[4] + name + '\'' +
            strings[0] + btId +
            strings[3] + type + '\'' +
            strings[2] + discoverTimestamp +
            strings[1] + load +
    '}';
    }

    private static String decode(String string) {
        char[] ca = string.toCharArray();
        for (int n = 0, caLength = ca.length; n < caLength; n++) {
            ca[n] ^= (char) (n % 5 == 0 ? 89 : n % 5 == 1 ? 11 : n % 5 == 2 ? 29 : n % 5 == 3 ? 110 : 1);
        }
        return new String(ca).intern();
    }
}
