package com.fenvetra.ee.util.javaspecific;

/**
 * A task that returns a result.
 */
public interface Callable<V> {

    V call() throws Exception;
}
