package com.fenvetra.ee.util.memory;

import java.lang.instrument.Instrumentation;
import java.util.Collections;
import java.util.Set;

import com.fenvetra.ee.util.logging.ActivityLogger;

/**
 * A memory calculator that leaves out the objects of ignored classes and, where classes are
 * named to include, goes only into objects of those. A name covers the classes whose names start
 * with it (a package covers its classes).
 */
public class FilteringMemoryCalculator extends MemoryCalculator {

    private volatile Set<String> ignoredNames = Collections.emptySet();
    private volatile Set<String> includedNames = Collections.emptySet();

    public FilteringMemoryCalculator(Instrumentation instrumentation, ActivityLogger log, MemoryLogWriter logWriter) {
        super(instrumentation, log, logWriter);
    }

    public void setIgnoredNames(Set<String> names) {
        this.ignoredNames = names == null ? Collections.<String>emptySet() : names;
    }

    public void setIncludedNames(Set<String> names) {
        this.includedNames = names == null ? Collections.<String>emptySet() : names;
    }

    @Override
    protected boolean shouldVisit(Object o) {
        String name = o.getClass().getName();
        if (startsWithAny(name, ignoredNames)) {
            return false;
        }
        return includedNames.isEmpty() || startsWithAny(name, includedNames);
    }

    private static boolean startsWithAny(String name, Set<String> prefixes) {
        for (String prefix : prefixes) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
