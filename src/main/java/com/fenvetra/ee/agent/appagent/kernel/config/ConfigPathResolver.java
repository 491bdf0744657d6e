package com.fenvetra.ee.agent.appagent.kernel.config;

import java.io.File;
import java.io.IOException;

/**
 * Turns a config path under the install directory into the path the agent reads: the canonical
 * path, with links and "." / ".." parts resolved, or the absolute path where the file system
 * can't resolve it.
 */
public final class ConfigPathResolver {

    private ConfigPathResolver() {
    }

    public static String resolve(String path) {
        File file = new File(path);
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            return file.getAbsolutePath();
        }
    }
}
