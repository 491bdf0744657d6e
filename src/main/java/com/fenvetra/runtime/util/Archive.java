package com.fenvetra.runtime.util;

/**
 * An archive of the agent's files, with a log of what went into it.
 */
public interface Archive {

    /** Ends the lines of the archive's log. */
    String LINE_SEPARATOR = System.getProperty("line.separator");
}
