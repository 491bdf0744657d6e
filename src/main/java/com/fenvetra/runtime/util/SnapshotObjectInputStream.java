package com.fenvetra.runtime.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * Reads serialized objects that the controller sends, resolving their classes with the agent's
 * class loader when the default lookup does not find them.
 */
public class SnapshotObjectInputStream extends ObjectInputStream {

    public SnapshotObjectInputStream(InputStream in) throws IOException {
        super(in);
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        try {
            return super.resolveClass(desc);
        } catch (ClassNotFoundException e) {
            return Class.forName(desc.getName(), false, SnapshotObjectInputStream.class.getClassLoader());
        }
    }
}
