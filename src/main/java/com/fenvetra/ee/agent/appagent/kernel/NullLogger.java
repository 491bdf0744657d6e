/*
 * An ActivityLogger whose logging methods discard every message and throwable, and whose three
 * level checks return false, so callers that test them skip building messages.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.util.logging.ActivityLogger;

final class NullLogger implements ActivityLogger {

    /**
     * Prevent external instantiation.
     */
    private NullLogger() {
    }

    public void debug(String s) {
    }

    public void debug(String s, Throwable t) {
    }

    public void error(String s) {
    }

    public void error(String s, Throwable t) {
    }

    public void fatal(String s) {
    }

    public void fatal(String s, Throwable t) {
    }

    public void info(String s) {
    }

    public void info(String s, Throwable t) {
    }

    public void trace(String s) {
    }

    public void trace(String s, Throwable t) {
    }

    public void warn(String s) {
    }

    public void warn(String s, Throwable t) {
    }

    /**
     * Returning false for every level check lets guarded callers avoid formatting work altogether.
     */
    public boolean isDebugEnabled() {
        return false;
    }

    public boolean isInfoEnabled() {
        return false;
    }

    public boolean isTraceEnabled() {
        return false;
    }
}
