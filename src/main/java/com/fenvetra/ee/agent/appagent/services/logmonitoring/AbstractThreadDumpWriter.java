package com.fenvetra.ee.agent.appagent.services.logmonitoring;

import com.fenvetra.ee.util.logging.ActivityLogger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.management.ThreadInfo;

/**
 * Takes thread dumps and appends them to a log file (the scan, pattern and line-joining settings
 * belong to the log tailer that reads the file back). A subclass takes the dump
 * ({@link #captureThreadDump()}) and formats it ({@link #writeThreadDump(ThreadInfo[], PrintWriter)}).
 */
public abstract class AbstractThreadDumpWriter {

    private final ActivityLogger diagLogger;
    private final String logFileName;

    protected AbstractThreadDumpWriter(ActivityLogger diagLogger, String logFileName, String scanEveryNMinutes,
                                       String postPattern, String cleanLogDirOnStart, String pattern) {
        this(diagLogger, logFileName, scanEveryNMinutes, postPattern, cleanLogDirOnStart, pattern, false);
    }

    protected AbstractThreadDumpWriter(ActivityLogger diagLogger, String logFileName, String scanEveryNMinutes,
                                       String postPattern, String cleanLogDirOnStart, String pattern,
                                       boolean concatLinesWithoutTimestamp) {
        this.diagLogger = diagLogger;
        this.logFileName = logFileName;
        if (Boolean.parseBoolean(cleanLogDirOnStart) && logFileName != null) {
            File logFile = new File(logFileName);
            if (logFile.isFile() && !logFile.delete()) {
                diagLogger.warn(logFileName);
            }
        }
    }

    /**
     * Takes a thread dump of the JVM and records it.
     */
    public abstract void captureThreadDump();

    /**
     * Writes the threads of one dump.
     */
    protected abstract void writeThreadDump(ThreadInfo[] infos, PrintWriter out);

    /**
     * Appends the dump to the log file.
     */
    protected void recordThreadDump(ThreadDump dump) {
        PrintWriter out = null;
        try {
            out = new PrintWriter(new FileWriter(logFileName, true));
            writeThreadDump(dump.getThreadInfos(), out);
            out.flush();
            if (diagLogger.isDebugEnabled()) {
                diagLogger.debug(logFileName + " " + dump.getTimestamp());
            }
        } catch (IOException e) {
            diagLogger.warn(logFileName, e);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }
}
