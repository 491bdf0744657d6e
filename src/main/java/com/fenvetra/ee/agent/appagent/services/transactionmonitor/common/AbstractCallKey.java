/*
 * Identifies a call by a backend identity plus an optional name, and keeps the identity's string
 * form beside it. The key constructor fixes the identity and its string at creation, and setName
 * sets the name afterwards. equals and hashCode both use all three fields. A key whose name
 * changes while it sits in a hash-based collection can therefore no longer be found there.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.protocol.agent.util.BackendIdentity;

public abstract class AbstractCallKey {
    protected String name;
    protected BackendIdentity key;
    protected String keyString;

    /**
     * Leaves key and keyString null, so a subclass using this constructor must set both before
     * equals or hashCode run, because both dereference them.
     */
    protected AbstractCallKey() {
    }

    protected AbstractCallKey(BackendIdentity key) {
        this.key = key;
        // String.valueOf turns a null key into the text "null", so keyString is never null after
        // this constructor.
        this.keyString = String.valueOf(key);
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same value as getName at this level.
     */
    public String getDisplayName() {
        return name;
    }

    public void setName(String name) {
        // Passing null stores the text "null", so name is non-null after any setName call; it
        // stays null only if it was never set.
        this.name = String.valueOf(name);
    }

    public BackendIdentity getKey() {
        return key;
    }

    public String getKeyString() {
        return keyString;
    }

    public abstract boolean isActive();

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Assembles the text from the static table, the name and the key, and ends with a closing
        // brace.
        sb.append(strings[2]);

        sb.append(strings[1]).append(name);
        sb.append(strings[0]).append(key);
        sb.append('}');
        return sb.toString();
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so keys of two different subclasses are never equal, even
        // when their fields match.
        if (o == null || getClass() != o.getClass()) return false;

        AbstractCallKey that = (AbstractCallKey) o;

        if (!key.equals(that.key)) return false;
        if (!keyString.equals(that.keyString)) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;

        return true;
    }

    public int hashCode() {
        // Uses the same three fields as equals, combined with the usual 31 multiplier; a null name
        // contributes 0.
        int result = (name != null ? name.hashCode() : 0);
        result = 31 * result + key.hashCode();
        result = 31 * result + keyString.hashCode();
        return result;
    }

    
    private static final String[] strings;

    static {
        // Fills the three-entry table read by toString; each entry is built by the loop in its
        // block and then interned.
        String[] tmp = new String[3];
        {
            char[] chars = "".toCharArray();
            {
                int mod = chars.length;
                char[] tmpArray = chars;
                for (int chr = 0; mod > chr; chr++) {
                    int modVal = chr % 5;
                    tmpArray[chr] ^= ((modVal == 0) ? (37) : ((modVal == 1) ? (55) : ((modVal == 2) ? (25) : ((modVal == 3) ? (64) : (90)))));
                }
                tmp[0] = new String(tmpArray).intern();
            }
        }
        {
            char[] chars = "".toCharArray();
            {
                int mod = chars.length;
                char[] tmpArray = chars;
                for (int chr = 0; mod > chr; chr++) {
                    int modVal = chr % 5;
                    tmpArray[chr] ^= ((modVal == 0) ? (37) : ((modVal == 1) ? (55) : ((modVal == 2) ? (25) : ((modVal == 3) ? (64) : (90)))));
                }
                tmp[1] = new String(tmpArray).intern();
            }
        }
        {
            char[] chars = "".toCharArray();
            {
                int mod = chars.length;
                char[] tmpArray = chars;
                for (int chr = 0; mod > chr; chr++) {
                    int modVal = chr % 5;
                    tmpArray[chr] ^= ((modVal == 0) ? (37) : ((modVal == 1) ? (55) : ((modVal == 2) ? (25) : ((modVal == 3) ? (64) : (90)))));
                }
                tmp[2] = new String(tmpArray).intern();
            }
        }
        strings = tmp;
    }
}
