package com.fenvetra.ee.agent.crashdetect;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads the output of a process the crash reporter started, so that the process never blocks
 * on a full pipe, and logs it at debug level.
 */
class ProcessOutputReader extends Thread {

    private final CrashReporter reporter;

    private final Process process;

    ProcessOutputReader(CrashReporter reporter, ThreadGroup group, String name, Process process) {
        super(group, name);
        this.reporter = reporter;
        this.process = process;
    }

    public void run() {
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (reporter.logger.isDebugEnabled()) {
                    reporter.logger.debug(getName() + ": " + line);
                }
            }
        } catch (IOException e) {
            if (reporter.logger.isDebugEnabled()) {
                reporter.logger.debug(getName(), e);
            }
        } finally {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
    }
}
