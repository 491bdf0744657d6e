package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds per thread the names that the exit call cache keeps pending.
 */
final class StringMapThreadLocal extends ThreadLocal<Map<Object, String>> {
    @Override
    protected Map<Object, String> initialValue() {
        return new HashMap<Object, String>();
    }
}
