package com.fenvetra.runtime.util;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

import com.fenvetra.ee.util.logging.ActivityLogger;

/**
 * Loads the classes of the agent's services and plug-ins from the directories and jars added to
 * it, after asking its parent.
 */
public class ServiceClassLoader extends URLClassLoader {

    private final ActivityLogger log;

    public ServiceClassLoader(ClassLoader parent, ActivityLogger log) {
        super(new URL[0], parent);
        this.log = log;
    }

    /**
     * Adds a jar or a directory with the jars in it (those in sub-directories too where asked). A
     * relative path is taken from the base directory.
     */
    public void addLocation(String path, boolean recursive, String baseDir, boolean includeJars) {
        File location = new File(path);
        if (!location.isAbsolute() && baseDir != null) {
            location = new File(baseDir, path);
        }
        if (location.isDirectory()) {
            addFile(location);
            if (includeJars) {
                addJars(location, recursive);
            }
        } else if (location.isFile()) {
            addFile(location);
        } else if (log.isDebugEnabled()) {
            log.debug("No class location " + location.getAbsolutePath());
        }
    }

    /** Adds the directory and the jars in it. */
    public void addDirectory(String dir) {
        addLocation(dir, false, null, true);
    }

    /** Adds each entry of a class path, separated as the platform separates them. */
    public void addClasspath(String classpath) {
        if (classpath == null) {
            return;
        }
        for (String entry : classpath.split(File.pathSeparator)) {
            if (entry.trim().length() > 0) {
                addLocation(entry.trim(), false, null, false);
            }
        }
    }

    private void addJars(File dir, boolean recursive) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isFile() && f.getName().endsWith(".jar")) {
                addFile(f);
            } else if (recursive && f.isDirectory()) {
                addJars(f, true);
            }
        }
    }

    private void addFile(File f) {
        try {
            addURL(f.toURI().toURL());
            if (log.isDebugEnabled()) {
                log.debug("Class location " + f.getAbsolutePath());
            }
        } catch (MalformedURLException e) {
            log.warn("Bad class location " + f.getAbsolutePath(), e);
        }
    }
}
