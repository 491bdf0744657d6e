package com.fenvetra.ee.agent.crashdetect;

import com.fenvetra.ee.util.spi.Scheduler;

import java.util.Map;

/**
 * Where a crash is reported from and to: the controller that takes the crash files (its host,
 * port and upload path), the identity and command of the process being watched, the scheduler
 * for upload retries, and the report of the crash itself.
 */
public interface CrashContext {

    /** The controller's host; the crashed process's saved record must name the same one. */
    String getHost();

    int getPort();

    /** The path on the controller the crash files are uploaded to. */
    String getOptions();

    /** The identity of the watched process, or null. */
    String getIdentity();

    /** The command line of the watched process, or null. */
    String getCommand();

    /** Runs upload retries; null when retries can't be scheduled. */
    Scheduler getScheduler();

    /**
     * Reports the crash.
     *
     * @param info        details of the crash, by name
     * @param uuids       the keys the controller gave the uploaded files, by file, or null
     * @param errorSource where the crashed process's last error came from, or null
     * @param timestamp   when the crashed process was recorded, or 0
     */
    void report(CrashReporter reporter, Map<String, String> info, Map<String, String> uuids,
                String errorSource, long timestamp);
}
