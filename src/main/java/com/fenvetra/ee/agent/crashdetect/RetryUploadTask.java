package com.fenvetra.ee.agent.crashdetect;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Retries the upload of a crash's files, then reports the crash (see
 * {@link CrashReporter#uploadWithRetry}).
 */
class RetryUploadTask implements Runnable {

    private final CrashReporter reporter;

    private final CrashContext context;

    private final List<File> files;

    private final Map<String, String> info;

    private final String errorSource;

    private final long timestamp;

    RetryUploadTask(CrashReporter reporter, CrashContext context, List<File> files,
                    Map<String, String> info, String errorSource, long timestamp) {
        this.reporter = reporter;
        this.context = context;
        this.files = files;
        this.info = info;
        this.errorSource = errorSource;
        this.timestamp = timestamp;
    }

    public void run() {
        reporter.uploadWithRetry(context, files, info, errorSource, timestamp);
    }
}
