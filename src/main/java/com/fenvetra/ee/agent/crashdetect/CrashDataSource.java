package com.fenvetra.ee.agent.crashdetect;

import com.fenvetra.ee.util.logging.ActivityLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A file with information on a crash: whether it belongs to a process, what it says of the crash
 * and when it was written.
 */
abstract class CrashDataSource {

    /** How much of a crash file is read: its head names the process and the error. */
    private static final int MAX_READ_BYTES = 64 * 1024;

    protected final File file;

    protected final ActivityLogger logger;

    CrashDataSource(File file, ActivityLogger logger) {
        this.file = file;
        this.logger = logger;
    }

    /** Whether the file is about the process with this id. */
    abstract boolean matchesProcess(long processId);

    /** What the file says of the crash, or null. */
    abstract String getDescription();

    /** When the crash was written down, or 0 if unknown. */
    long getTimestamp() {
        return file.lastModified();
    }

    /** The head of the file as text, or "" if it can't be read. */
    protected String readHead() {
        byte[] buffer = new byte[(int) Math.min(MAX_READ_BYTES, Math.max(0L, file.length()))];
        int read = 0;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            int n;
            while (read < buffer.length && (n = in.read(buffer, read, buffer.length - read)) > 0) {
                read += n;
            }
        } catch (IOException e) {
            logger.warn(file + ": " + e, e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return new String(buffer, 0, read);
    }
}
