package com.fenvetra.ee.agent.crashdetect;

import com.fenvetra.ee.util.logging.ActivityLogger;

import java.io.File;

/**
 * A crash log found by the name patterns in the process's directories (the newest of them): it is
 * read as a log named for the process is.
 */
class PatternFileSource extends DirectFileSource {

    PatternFileSource(File file, ActivityLogger logger) {
        super(file, logger);
    }
}
