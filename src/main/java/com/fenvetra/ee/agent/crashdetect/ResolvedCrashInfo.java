package com.fenvetra.ee.agent.crashdetect;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * What was found about one crash: the crash files, the source they were read from and the
 * details to report.
 */
public class ResolvedCrashInfo {

    private final long timestamp;

    private final String entrySource;

    private final Map<String, String> info;

    private final CrashDataSource dataSource;

    private final List<File> files;

    public ResolvedCrashInfo(long timestamp, String entrySource, Map<String, String> info,
                             CrashDataSource dataSource, List<File> files) {
        this.timestamp = timestamp;
        this.entrySource = entrySource;
        this.info = info;
        this.dataSource = dataSource;
        this.files = files;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getEntrySource() {
        return entrySource;
    }

    public Map<String, String> getInfo() {
        return info;
    }

    /** The source the crash files were read from, or null if none was found. */
    public CrashDataSource getDataSource() {
        return dataSource;
    }

    public List<File> getFiles() {
        return files;
    }
}
