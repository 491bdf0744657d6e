package com.fenvetra.protocol.agent.util;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import org.apache.log4j.Logger;

/**
 * Hands the current thread's values of some thread locals to another thread (e.g. one that continues
 * the current transaction).
 */
public final class ThreadLocalSupport {

    private ThreadLocalSupport() {
    }

    public static void apply(Thread target, Logger log, ManagedThreadLocal[] locals) {
        for (ManagedThreadLocal local : locals) {
            try {
                local.copyTo(target);
            } catch (ReflectionException e) {
                if (!e.isSuppressed() && log.isDebugEnabled()) {
                    log.debug(e.getMessage(), e);
                }
            }
        }
    }
}
