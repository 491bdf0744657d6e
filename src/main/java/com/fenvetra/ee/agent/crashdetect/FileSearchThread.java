package com.fenvetra.ee.agent.crashdetect;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Looks through a directory tree for files whose names match one of the given patterns. It runs
 * as its own thread so that the crash reporter can bound the time spent looking.
 */
class FileSearchThread extends Thread {

    private final CrashReporter reporter;

    private final File root;

    private final List<Pattern> patterns = new ArrayList<Pattern>();

    private final List<File> results = new ArrayList<File>();

    FileSearchThread(CrashReporter reporter, File root, String... namePatterns) {
        this.reporter = reporter;
        this.root = root;
        setDaemon(true);
        for (String namePattern : namePatterns) {
            try {
                patterns.add(Pattern.compile(namePattern));
            } catch (PatternSyntaxException e) {
                patterns.add(Pattern.compile(Pattern.quote(namePattern)));
            }
        }
    }

    public void run() {
        search(root);
        if (reporter.logger.isDebugEnabled()) {
            reporter.logger.debug(root + ": " + results);
        }
    }

    private void search(File directory) {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (isInterrupted()) {
                return;
            }
            if (file.isDirectory()) {
                search(file);
            } else if (matches(file.getName())) {
                synchronized (results) {
                    results.add(file);
                }
            }
        }
    }

    private boolean matches(String name) {
        for (Pattern pattern : patterns) {
            if (pattern.matcher(name).matches()) {
                return true;
            }
        }
        return false;
    }

    /** The files found so far, or null if none. */
    File[] getResults() {
        synchronized (results) {
            return results.isEmpty() ? null : results.toArray(new File[results.size()]);
        }
    }
}
