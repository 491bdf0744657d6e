package com.fenvetra.ee.util.memory;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import com.fenvetra.ee.util.logging.ActivityLogger;

/**
 * Writes the memory calculator's measurements, a line each, to the memory log in the agent's
 * logs directory.
 */
public class MemoryLogWriter {

    private final ActivityLogger log;
    private final File file;

    public MemoryLogWriter(ActivityLogger log, String logsDir) {
        this.log = log;
        this.file = new File(logsDir, "memory.log");
    }

    public synchronized void write(String line) {
        Writer out = null;
        try {
            out = new FileWriter(file, true);
            out.write(line);
            out.write(System.lineSeparator());
        } catch (IOException e) {
            if (log.isDebugEnabled()) {
                log.debug("Cannot write " + file, e);
            }
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // nothing more to do
                }
            }
        }
    }
}
