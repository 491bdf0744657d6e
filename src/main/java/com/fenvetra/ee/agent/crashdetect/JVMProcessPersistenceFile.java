package com.fenvetra.ee.agent.crashdetect;

import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.string.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The saved record of a watched JVM process, one file per account in the persistence directory:
 * its id, working directory, environment, command, the controller host and identity it ran under,
 * and its tier, node and account. A record is reported once: marking it processed removes it.
 */
class JVMProcessPersistenceFile {

    private static final String FILE_SUFFIX = ".properties";

    private static final String PROPERTY_PREFIX = "property.";

    private final File file;

    private final Properties values;

    private JVMProcessPersistenceFile(File file, Properties values) {
        this.file = file;
        this.values = values;
    }

    /**
     * Reads the record kept for the account.
     *
     * @return the record, or null if there is none or it can't be read
     */
    static JVMProcessPersistenceFile load(String directory, String accountName, ActivityLogger logger) {
        File file = new File(directory, accountName + FILE_SUFFIX);
        if (!file.isFile()) {
            return null;
        }
        Properties values = new Properties();
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            values.load(in);
        } catch (IOException e) {
            logger.warn(file + ": " + e, e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return new JVMProcessPersistenceFile(file, values);
    }

    long getProcessId() {
        return StringUtils.parseLong(values.getProperty("processId"), -1L);
    }

    /** The process's environment. */
    Map<String, String> getProperties() {
        Map<String, String> properties = new HashMap<String, String>();
        for (String name : values.stringPropertyNames()) {
            if (name.startsWith(PROPERTY_PREFIX)) {
                properties.put(name.substring(PROPERTY_PREFIX.length()), values.getProperty(name));
            }
        }
        return properties;
    }

    String getWorkingDirectory() {
        return values.getProperty("workingDirectory");
    }

    /** The controller host the process reported to. */
    String getHost() {
        return values.getProperty("host");
    }

    String getIdentity() {
        return values.getProperty("identity");
    }

    String getCommand() {
        return values.getProperty("command");
    }

    long getTimestamp() {
        return StringUtils.parseLong(values.getProperty("timestamp"), 0L);
    }

    String getEntrySource() {
        return values.getProperty("entrySource");
    }

    String getTierName() {
        return values.getProperty("tierName");
    }

    String getNodeName() {
        return values.getProperty("nodeName");
    }

    String getAccountName() {
        return values.getProperty("accountName");
    }

    /** The record has been reported: it is removed so that the crash isn't reported again. */
    void markProcessed() {
        file.delete();
    }

    public String toString() {
        return file.getPath() + " (process " + getProcessId() + ")";
    }
}
