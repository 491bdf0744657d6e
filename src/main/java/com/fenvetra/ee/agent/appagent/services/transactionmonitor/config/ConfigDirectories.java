/*
 * Makes sure the directory that will hold a file exists before the file is written.
 * ensureParentDirectory takes the path from the given ElementWriteProcessor's name field, creates
 * any missing parent directories and logs through that class's shared logger.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.config;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.File;

public class ConfigDirectories {

    /**
     * Will create parent dir if does not exist
     *
     * @param config holder of the target file path
     */
    static void ensureParentDirectory(ElementWriteProcessor config) {
        File metaData = new File(config.name);
        // Nothing is done when the parent already exists. mkdirs creates every missing level, so
        // for a/b/c/meta.xml with only a present it creates a/b and a/b/c.
        if (!metaData.getParentFile().exists()) {
            if (metaData.getParentFile().mkdirs()) {
                ElementWriteProcessor.logger.info(ConfigDirectories.strings[0] + metaData.getParentFile().getAbsolutePath() + ConfigDirectories.strings[2]);
                if (AgentState.branchFlag == 0) {
                    return;
                }
            }
            // Reached, among other cases, when mkdirs returns false because the directories could
            // not be created; a different message is then logged with the same path.
            ElementWriteProcessor.logger.info(strings[1] + metaData.getParentFile().getAbsolutePath() + "");
        }
    }

    private static final String[] strings = new String[]{decode(""), decode(""), decode("")};

    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key = switch (i % 5) {
                case 0 -> 109;
                case 1 -> 87;
                case 2 -> 126;
                case 3 -> 98;
                default -> 113;
            };
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
