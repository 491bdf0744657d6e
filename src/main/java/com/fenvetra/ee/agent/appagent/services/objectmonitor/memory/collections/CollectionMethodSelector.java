package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodFilter;

/**
 * The methods of a collection class that the collection capture watches: where asked, the
 * constructors are left out (the collection is empty then) and only the methods that take
 * arguments are kept (those that add to it; size() and the like take none).
 */
public class CollectionMethodSelector extends MethodFilter {

    private final boolean skipConstructors;
    private final boolean withArgumentsOnly;

    public CollectionMethodSelector(boolean skipConstructors, boolean withArgumentsOnly) {
        this.skipConstructors = skipConstructors;
        this.withArgumentsOnly = withArgumentsOnly;
    }

    public boolean matches(String methodName, String descriptor) {
        if (skipConstructors && "<init>".equals(methodName)) {
            return false;
        }
        return !withArgumentsOnly || !descriptor.startsWith("()");
    }

    public String toString() {
        return "collection methods" + (skipConstructors ? ", no constructors" : "")
                + (withArgumentsOnly ? ", with arguments" : "");
    }
}
