package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

/**
 * Lets through the headers of a Spray message whose name is the given one (header names compare
 * ignoring case). The header's name accessor is hidden in this build, so no header's name is read
 * and no header is let through.
 */
final class NameFilter implements ObjectFilter {
    /** The name accessor of Spray's header class (hidden). */
    private static final String NAME_ACCESSOR = "";

    private final String name;

    NameFilter(String name) {
        this.name = name;
    }

    @Override
    public boolean accept(Logger logger, Object header) {
        if (header == null) {
            return false;
        }
        Object headerName = ReflectionUtil.invokeMethod(logger, header, NAME_ACCESSOR);
        return headerName != null && headerName.toString().equalsIgnoreCase(this.name);
    }

    @Override
    public boolean isRestrictive() {
        return true;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
