package com.fenvetra.ee.agent.crashdetect;

import com.fenvetra.ee.util.logging.ActivityLogger;

import java.io.File;
import java.util.regex.Pattern;

/**
 * A crash log named for the process (given on its command line or found under its default name):
 * it belongs to the process when its text names the process id.
 */
class DirectFileSource extends CrashDataSource {

    private String text;

    DirectFileSource(File file, ActivityLogger logger) {
        super(file, logger);
    }

    private String getText() {
        if (text == null) {
            text = readHead();
        }
        return text;
    }

    boolean matchesProcess(long processId) {
        return Pattern.compile("(?<!\\d)" + processId + "(?!\\d)").matcher(getText()).find();
    }

    /** The first line of the log that has text. */
    String getDescription() {
        for (String line : getText().split("\r?\n")) {
            if (line.trim().length() > 0) {
                return line.trim();
            }
        }
        return null;
    }
}
