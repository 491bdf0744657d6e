/*
 * Declares two yes-or-no checks on a cache: whether it is ready and whether it is exhausted.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

public interface CacheState {
    public boolean isReady();

    public boolean isExhausted();
}
