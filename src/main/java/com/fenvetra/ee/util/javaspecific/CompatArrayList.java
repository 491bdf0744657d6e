package com.fenvetra.ee.util.javaspecific;

import java.util.ArrayList;

/**
 * The list the agent uses on every Java version.
 */
public class CompatArrayList<E> extends ArrayList<E> {

    public CompatArrayList() {
        super();
    }

    public CompatArrayList(int initialCapacity) {
        super(initialCapacity);
    }
}
