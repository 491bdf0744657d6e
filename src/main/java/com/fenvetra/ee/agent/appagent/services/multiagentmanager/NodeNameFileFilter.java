package com.fenvetra.ee.agent.appagent.services.multiagentmanager;

import java.io.File;
import java.io.FileFilter;

/**
 * Copies the host agent's runtime files for a started agent: every plain file, and of the
 * per-node directories only the one of the base node.
 */
public class NodeNameFileFilter implements FileFilter {

    private final String baseNodeName;

    public NodeNameFileFilter(MultiAgentManagerService service, String baseNodeName) {
        this.baseNodeName = baseNodeName;
    }

    public boolean accept(File file) {
        if (!file.isDirectory()) {
            return true;
        }
        for (File f = file; f != null; f = f.getParentFile()) {
            if (f.getName().equals(baseNodeName)) {
                return true;
            }
        }
        return false;
    }
}
