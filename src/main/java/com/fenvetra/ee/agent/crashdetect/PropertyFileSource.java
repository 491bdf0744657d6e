package com.fenvetra.ee.agent.crashdetect;

import com.fenvetra.ee.util.logging.ActivityLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * A crash record in properties form, found in the process's config directory: it belongs to the
 * process when one of its values is the process id.
 */
class PropertyFileSource extends CrashDataSource {

    private Properties properties;

    PropertyFileSource(File file, ActivityLogger logger) {
        super(file, logger);
    }

    private Properties getProperties() {
        if (properties == null) {
            properties = new Properties();
            InputStream in = null;
            try {
                in = new FileInputStream(file);
                properties.load(in);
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
        }
        return properties;
    }

    boolean matchesProcess(long processId) {
        String id = Long.toString(processId);
        for (Object value : getProperties().values()) {
            if (id.equals(String.valueOf(value).trim())) {
                return true;
            }
        }
        return false;
    }

    /** The record's entries, one "name=value" a line, sorted by name. */
    String getDescription() {
        if (getProperties().isEmpty()) {
            return null;
        }
        StringBuilder description = new StringBuilder();
        for (Map.Entry<Object, Object> entry : new TreeMap<Object, Object>(getProperties()).entrySet()) {
            description.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
        }
        return description.toString();
    }
}
