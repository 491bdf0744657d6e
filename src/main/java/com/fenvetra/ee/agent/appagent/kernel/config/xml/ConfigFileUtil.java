/*
 * Static helpers that locate, watch and write the agent's configuration files, plus stubs that
 * reject unsupported operations. The node's config file path joins a manager's config directory
 * with two fixed name parts, and getConfigFile prefers an override path when it names a readable
 * regular file, falling back to that default otherwise. isConfigModified polls a file built from
 * the same two name parts under a ConfigFileWatch owner's node name and keeps the last seen
 * timestamp in the watch, so it must be called repeatedly and reports true only on the call after
 * a change. writeConfigFile writes a payload to a file named from the process node and component
 * node names.
 */
package com.fenvetra.ee.agent.appagent.kernel.config.xml;

import com.fenvetra.ee.agent.appagent.AgentEntryPoint;
import com.fenvetra.ee.agent.appagent.kernel.JavaAgent;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.spi.BinaryPayload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

public class ConfigFileUtil {

    public ConfigFileUtil(AppAgentConfig owner) {
    }

    /**
     * Always throws UnsupportedOperationException; the argument is ignored.
     */
    public void unsupportedUpdate(String string) {
        ConfigFileUtil.unsupported();
    }

    String unsupportedRead() {
        // Always throws, so the return statement below is never reached.
        ConfigFileUtil.unsupported();
        return null;
    }

    private static void unsupported() {
        throw new UnsupportedOperationException(decodedStrings[0]);
    }

    static void reportMessage(String string) {
        ((JavaAgent)((Object)AgentEntryPoint.getJavaAgent())).handleMessage(string);
    }

    static void writeConfigFile(BinaryPayload content, AppAgentConfig appAgentConfig) {
        // With processNodeName "/opt/agent" and component node name "web" the path is
        // "/opt/agent", the separator, a fixed prefix, "web", then a fixed suffix.
        String path = appAgentConfig.processNodeName + File.separator + decodedStrings[3] + appAgentConfig.getComponentNodeName() + decodedStrings[2];
        try {
            // FileOutputStream truncates an existing file, so the payload replaces any earlier
            // content.
            FileOutputStream fileOutputStream = new FileOutputStream(new File(path));
            fileOutputStream.write(content.getBytes());
            fileOutputStream.close();
        }
        catch (IOException iOException) {
            // The failure is only logged as a warning; the caller gets no sign that the write
            // failed.
            AppAgentConfig.logger.warn((Object)(decodedStrings[1] + path), (Throwable)iOException);
        }
    }

    // Reports whether the watched file changed since the last check; the first check only records its timestamp.
    static boolean isConfigModified(ConfigFileWatch configFileWatch) {
        // Trace: the first call sees lastModified -1, stores the file time and returns false; a
        // later call with the same time returns false; once the time differs it returns true and
        // stores the new time, so the next call returns false again.
        boolean changed = false;
        File file = new File(configFileWatch.owner.nodeName + File.separator + decodedStrings[4] + File.separator + decodedStrings[5]);
        if (file.exists() && file.canRead()) {
            long modified = file.lastModified();
            if (configFileWatch.lastModified == -1L) {
                configFileWatch.lastModified = modified;
            } else if (configFileWatch.lastModified != modified) {
                changed = true;
                configFileWatch.lastModified = modified;
            } else if (AgentState.controlFlag != 0) {
                AppAgentConfig.logger.debug((Object)(decodedStrings[6] + file.getAbsolutePath()));
            }
        } else {
            // A missing or unreadable file returns false and leaves the stored timestamp
            // untouched, so it is compared against the last time seen when the file is back.
            AppAgentConfig.logger.debug((Object)(decodedStrings[6] + file.getAbsolutePath()));
        }
        return changed;
    }

    // The node's config file under the config directory: the same file that isConfigModified watches.
    static String getBasePath(AgentConfigManager manager) {
        return manager.getConfigDir() + File.separator + decodedStrings[4] + File.separator + decodedStrings[5];
    }

    // The config file given in place of the node's own, or null.
    static String getFallbackPath(AgentConfigManager manager) {
        // May return null, which getConfigFile treats as no override.
        return manager.getOverrideConfigPath();
    }

    // The given config file where it can be read, else the node's own.
    static File getConfigFile(AgentConfigManager manager) {
        String path = getFallbackPath(manager);
        if (path != null) {
            File file = new File(path);
            // A directory, an unreadable file or a path that does not exist falls through silently
            // to the default path.
            if (file.isFile() && file.canRead()) {
                return file;
            }
        }
        // The default path is returned without any existence check.
        return new File(getBasePath(manager));
    }

    // Notes the file's last modification time, which the config poll compares against.
    static void recordFileTimestamp(Map<String, Long> fileChangeTimes, String fileName) {
        // File.lastModified returns 0 for a file that does not exist, so a missing file is
        // recorded as 0; an earlier entry for the same name is replaced.
        fileChangeTimes.put(fileName, Long.valueOf(new File(fileName).lastModified()));
    }

    private static final String[] decodedStrings;

    // XOR-decodes the string constants used by this class.
    static {
        // Seven entries: 0 the unsupported-operation message, 1 the write-failure warning prefix,
        // 2 and 3 the suffix and prefix of the written file name, 4 and 5 the path parts of the
        // watched file, 6 the prefix of the missing-file debug message.
        final String[] decodedStrings2 = new String[7];
        char[] charArray;
        int length;
        int n;

        charArray = "".toCharArray();
        int n2;
        if ((length = charArray.length) > (n = 0)) {
            while (true) {
                final char c = charArray[n];
                switch (n % 5) {
                    case 0: {
                        n2 = 53;
                        break;
                    }
                    case 1: {
                        n2 = 36;
                        break;
                    }
                    case 2: {
                        n2 = 61;
                        break;
                    }
                    case 3: {
                        n2 = 28;
                        break;
                    }
                    default: {
                        n2 = 76;
                        break;
                    }
                }
                charArray[n] = (char)(c ^ n2);
                if (++n >= (length = length)) {
                    break;
                }
            }
        }
        final String str = new String(charArray).intern();
        decodedStrings2[0] = str;

        charArray = "".toCharArray();
        int n4;
        if ((length = charArray.length) > (n = 0)) {
            while (true) {
                final char c2 = charArray[n];
                switch (n % 5) {
                    case 0: {
                        n4 = 53;
                        break;
                    }
                    case 1: {
                        n4 = 36;
                        break;
                    }
                    case 2: {
                        n4 = 61;
                        break;
                    }
                    case 3: {
                        n4 = 28;
                        break;
                    }
                    default: {
                        n4 = 76;
                        break;
                    }
                }
                charArray[n] = (char)(c2 ^ n4);
                if (++n >= (length = length)) {
                    break;
                }
            }
        }
        final String str2 = new String(charArray).intern();
        decodedStrings2[1] = str2;

        charArray = "".toCharArray();
        int n6;
        if ((length = charArray.length) > (n = 0)) {
            while (true) {
                final char c3 = charArray[n];
                switch (n % 5) {
                    case 0: {
                        n6 = 53;
                        break;
                    }
                    case 1: {
                        n6 = 36;
                        break;
                    }
                    case 2: {
                        n6 = 61;
                        break;
                    }
                    case 3: {
                        n6 = 28;
                        break;
                    }
                    default: {
                        n6 = 76;
                        break;
                    }
                }
                charArray[n] = (char)(c3 ^ n6);
                if (++n >= (length = length)) {
                    break;
                }
            }
        }
        final String str3 = new String(charArray).intern();
        decodedStrings2[2] = str3;

        charArray = "".toCharArray();
        int n8;
        if ((length = charArray.length) > (n = 0)) {
            while (true) {
                final char c4 = charArray[n];
                switch (n % 5) {
                    case 0: {
                        n8 = 53;
                        break;
                    }
                    case 1: {
                        n8 = 36;
                        break;
                    }
                    case 2: {
                        n8 = 61;
                        break;
                    }
                    case 3: {
                        n8 = 28;
                        break;
                    }
                    default: {
                        n8 = 76;
                        break;
                    }
                }
                charArray[n] = (char)(c4 ^ n8);
                if (++n >= (length = length)) {
                    break;
                }
            }
        }
        final String str4 = new String(charArray).intern();
        decodedStrings2[3] = str4;

        charArray = "".toCharArray();
        int n10;
        if ((length = charArray.length) > (n = 0)) {
            while (true) {
                final char c5 = charArray[n];
                switch (n % 5) {
                    case 0: {
                        n10 = 53;
                        break;
                    }
                    case 1: {
                        n10 = 36;
                        break;
                    }
                    case 2: {
                        n10 = 61;
                        break;
                    }
                    case 3: {
                        n10 = 28;
                        break;
                    }
                    default: {
                        n10 = 76;
                        break;
                    }
                }
                charArray[n] = (char)(c5 ^ n10);
                if (++n >= (length = length)) {
                    break;
                }
            }
        }
        final String str5 = new String(charArray).intern();
        decodedStrings2[4] = str5;

        charArray = "".toCharArray();
        int n12;
        if ((length = charArray.length) > (n = 0)) {
            while (true) {
                final char c6 = charArray[n];
                switch (n % 5) {
                    case 0: {
                        n12 = 53;
                        break;
                    }
                    case 1: {
                        n12 = 36;
                        break;
                    }
                    case 2: {
                        n12 = 61;
                        break;
                    }
                    case 3: {
                        n12 = 28;
                        break;
                    }
                    default: {
                        n12 = 76;
                        break;
                    }
                }
                charArray[n] = (char)(c6 ^ n12);
                if (++n >= (length = length)) {
                    break;
                }
            }
        }
        final String str6 = new String(charArray).intern();
        decodedStrings2[5] = str6;

        charArray = "".toCharArray();
        int n14;
        if ((length = charArray.length) > (n = 0)) {
            while (true) {
                final char c7 = charArray[n];
                switch (n % 5) {
                    case 0: {
                        n14 = 53;
                        break;
                    }
                    case 1: {
                        n14 = 36;
                        break;
                    }
                    case 2: {
                        n14 = 61;
                        break;
                    }
                    case 3: {
                        n14 = 28;
                        break;
                    }
                    default: {
                        n14 = 76;
                        break;
                    }
                }
                charArray[n] = (char)(c7 ^ n14);
                if (++n >= (length = length)) {
                    break;
                }
            }
        }
        final String str7 = new String(charArray).intern();
        decodedStrings2[6] = str7;

        decodedStrings = decodedStrings2;
    }
}
