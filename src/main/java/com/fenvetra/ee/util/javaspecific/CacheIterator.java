package com.fenvetra.ee.util.javaspecific;

import java.util.Iterator;

/**
 * Walks the keys or values of one of the agent's concurrent maps and sets.
 */
public interface CacheIterator<T> extends Iterator<T> {
}
