package com.fenvetra.ee.agent.appagent.services.multiagentmanager;

import com.fenvetra.ee.agent.appagent.kernel.JavaAgent;

import java.io.File;
import java.io.FileFilter;

/**
 * Copies the host agent's install directory for the started agents, leaving out the agent's
 * runtime directory, where the copy itself is made, and the custom services directory that the
 * manager copies on its own.
 */
public class InstallDirFileFilter implements FileFilter {

    private final MultiAgentManagerService service;

    public InstallDirFileFilter(MultiAgentManagerService service) {
        this.service = service;
    }

    public boolean accept(File file) {
        File runtimeDir = new File(JavaAgent.getInstance().getKernel().getAgentRuntimeDir()).getAbsoluteFile();
        if (file.getAbsoluteFile().equals(runtimeDir)) {
            return false;
        }
        String customServices = service.getCustomServiceDirectorySource();
        return customServices == null || !file.getAbsoluteFile().equals(new File(customServices).getAbsoluteFile());
    }
}
