/*
 * Polls a log file from a task that the constructor schedules every five seconds. Each run reads
 * only the bytes appended after the stored offset, splits them into newline-terminated lines and
 * offers each line to a regex buffer. A caller collects the matched lines with buildResult, which
 * also hands over and clears any error recorded by a run, and calls stop to cancel polling. The
 * error field is volatile because the scheduler thread writes it while the caller's thread reads
 * it.
 */
package com.fenvetra.ee.agent.appagent.services;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transientoperations.TailLogsOnNodeResult;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;

public class LogTailer implements Task {
    private static final Logger logger = Logger.getLogger(LogTailer.class.getName());
    private static final String[] STRINGS = {
            decode(""),
            decode(""),
            decode(""),
            decode("")
    };
    /**
     * Byte position just past the last complete line consumed; only run advances it.
     */
    private int readOffset = 0;
    private String logFileName;
    private RegexLogBuffer logCollector;
    private final Scheduler scheduler;
    private volatile ScheduledTask scheduledTask;
    private volatile String errorMessage;

    public LogTailer(String logFileName, String pattern, Scheduler scheduler) {
        boolean altFlow = AgentState.taskGuard;
        this.logFileName = logFileName;
        this.logCollector = new RegexLogBuffer(pattern);
        this.scheduler = scheduler;
        // The first run comes five seconds after construction, then one run every five seconds
        // until stop cancels it.
        this.scheduledTask = this.scheduler.schedule(this, 5L, 5L, AgentTimeUnit.SECONDS);
        if (altFlow) {
            AgentState.guardCount++;
        }
    }

    /**
     * Sets the pattern on the buffer that run offers lines to, so it governs lines read after this
     * call.
     */
    public void appendData(String pattern) {
        this.logCollector.setPattern(pattern);
    }

    public TailLogsOnNodeResult buildResult() {
        boolean altFlow = AgentState.taskGuard;
        final TailLogsOnNodeResult result = new TailLogsOnNodeResult();
        result.setLogFileName(this.logFileName);
        result.setLogData(this.logCollector.drain());
        // The volatile field is read once, so the emptiness check and the copy into the result see
        // the same value.
        final String _error = errorMessage;
        if (!StringUtils.isEmpty(_error)) {
            result.setErrorMessage(_error);
        }
        // Clearing the error after it is copied means each error message appears in only one
        // result.
        errorMessage = null;
        if (AgentState.guardCount != 0) {
            AgentState.taskGuard = !altFlow;
        }
        return result;
    }

    public void run() {
        boolean altFlow = AgentState.taskGuard;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(logFileName, "");
            // Example: length 1000 with readOffset 900 gives newSize 100. A file now shorter than
            // the offset gives a size of zero or less, and nothing is read.
            int newSize = (int) raf.length() - readOffset;
            if (newSize > 0) {
                byte[] buf = new byte[newSize];
                raf.seek(readOffset);
                // read may return fewer bytes than requested, so nBytes, not newSize, bounds the
                // line scan.
                int nBytes = raf.read(buf, 0, newSize);
                if (nBytes > 0) {
                    int lineStart = 0;
                    int lineEnd;
                    while (lineStart < nBytes) {
                        lineEnd = lineStart;
                        while (lineEnd < nBytes && buf[lineEnd] != '\n') {
                            lineEnd++;
                            if (altFlow) {
                                break;
                            }
                        }
                        // an unterminated last line is left for the next run
                        if (lineEnd == nBytes && !altFlow) {
                            break;
                        }

                        // Lines are decoded with the platform default charset; a carriage return
                        // before the newline stays in the line.
                        String logLine = new String(buf, lineStart, lineEnd - lineStart,
                                Charset.defaultCharset().name());

                        this.logCollector.offerIfMatches(logLine);
                        // The +1 steps over the newline. Example: "abc\n" at lineStart 0 ends at
                        // lineEnd 3, the offset grows by 4, and the next line starts at 4.
                        readOffset += lineEnd - lineStart + 1;
                        lineStart = lineEnd + 1;
                        if (altFlow) {
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The message is both logged and kept for the next buildResult.
            String _error = STRINGS[3] + e.getMessage() + STRINGS[1] + " " + logFileName;
            logger.warn(_error, e);
            errorMessage = _error;
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    // A close failure also sets the error, replacing any error recorded earlier in
                    // the same run.
                    String _error = STRINGS[3] + e.getMessage() + STRINGS[2] + STRINGS[0];
                    logger.warn(_error, e);
                    errorMessage = _error;
                }
            }
        }
    }

    public void stop() {
        // stop relies on the task scheduled in the constructor; after it, buildResult returns only
        // data buffered after the clear.
        this.scheduledTask.cancel(true);
        this.logCollector.clear();
    }

    // Error texts are stored XOR-encoded and decoded once at class load.
    private static String decode(String s) {
        // Same five-key XOR scheme, applied once per table entry when the class loads.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 8;
                    break;
                case 1:
                    key = 22;
                    break;
                case 2:
                    key = 26;
                    break;
                case 3:
                    key = 118;
                    break;
                default:
                    key = 48;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
