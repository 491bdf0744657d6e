package com.appdynamics.ee.agent.proxy;

import java.util.Arrays;

final class ByteArrayKey {
    private final byte[] bytes;

    public ByteArrayKey(final byte[] bytes) {
        // Null is illegal as key.
        if (bytes == null) {
            throw new NullPointerException();
        }
        this.bytes = bytes;
    }

    public boolean equals(final Object o) {
        // Only other ByteArrayKey instances can be equal.
        if (!(o instanceof ByteArrayKey)) {
            return false;
        }
        // This is the key point: tell Java to compare two byte arrays
        // for equality.
        return Arrays.equals(
                this.bytes, ((ByteArrayKey) o).bytes);
    }

    public int hashCode() {
        // Byte arrays compare using the identity hash code, so override
        // to deliver a value representing equality.
        return Arrays.hashCode(this.bytes);
    }
}
