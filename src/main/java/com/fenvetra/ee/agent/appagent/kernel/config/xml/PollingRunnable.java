package com.fenvetra.ee.agent.appagent.kernel.config.xml;

import com.fenvetra.ee.agent.appagent.kernel.spi.AgentLifecycleListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.LifeCycleManager;
import com.fenvetra.ee.agent.commonservices.ConfigPropertyListener;
import org.apache.log4j.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The config manager's periodic poll: brings the registration channel's state forward (register,
 * fetch the config) and tells the listeners of each watched config file that changed. A change of
 * the config property it is registered for runs a poll at once.
 */
class PollingRunnable implements Runnable, ConfigPropertyListener {

    private static final Logger log = Logger.getLogger(PollingRunnable.class.getName());

    private final AgentConfigManager manager;

    private final LifeCycleManager lifeCycleManager;

    PollingRunnable(AgentConfigManager manager, LifeCycleManager lifeCycleManager) {
        this.manager = manager;
        this.lifeCycleManager = lifeCycleManager;
    }

    public void run() {
        try {
            manager.configChannel.attachChannel(lifeCycleManager);
        } catch (Throwable t) {
            log.error("Config poll failed", t);
        }
        checkConfigFiles();
    }

    public void update(String name, String value) {
        if (log.isDebugEnabled()) {
            log.debug("Config property " + name + " is now " + value + ", polling");
        }
        run();
    }

    @SuppressWarnings("unchecked")
    private void checkConfigFiles() {
        Map<String, Long> times = AgentConfigManager.getFileChangeTimes(manager);
        Map<String, List<AgentLifecycleListener>> listenersByFile = AgentConfigManager.getFileChangeListeners(manager);
        for (String fileName : new ArrayList<String>(listenersByFile.keySet())) {
            long now = new File(fileName).lastModified();
            Long before = times.get(fileName);
            if (before != null && before.longValue() == now) {
                continue;
            }
            times.put(fileName, now);
            if (log.isDebugEnabled()) {
                log.debug("Config file changed: " + fileName);
            }
            for (AgentLifecycleListener listener : new ArrayList<AgentLifecycleListener>(listenersByFile.get(fileName))) {
                try {
                    listener.onConfigFileChanged(fileName, before == null ? 0L : before.longValue(), now);
                } catch (Throwable t) {
                    log.error("Config file listener failed for " + fileName, t);
                }
            }
        }
    }
}
