package com.fenvetra.ee.agent.appagent.services.jmxservice;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.LifeCycleManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.MemoryProbe;
import org.apache.log4j.Logger;

import java.lang.management.MemoryUsage;

/**
 * After the memory monitor disabled the agent on critical heap use, watches the heap and enables
 * the agent's services again once the used heap has fallen below the monitor's soft threshold.
 * The lifecycle manager's observers (the monitor's re-enable observer) then restore the rest.
 * The agent's config manager is handed over by the monitor but not needed for the watch.
 */
class LifeCycleWatcher implements Runnable {

    private static final Logger LOG = Logger.getLogger(LifeCycleWatcher.class);
    private static final long CHECK_INTERVAL_MILLIS = 5000L;

    private final MemoryMonitor monitor;
    private final LifeCycleManager lifeCycleManager;
    private final MemoryProbe memoryProbe;
    private volatile boolean stopped;
    private Thread thread;

    LifeCycleWatcher(MemoryMonitor monitor, LifeCycleManager lifeCycleManager, MemoryProbe memoryProbe,
                     IConfigManager configManager) {
        this.monitor = monitor;
        this.lifeCycleManager = lifeCycleManager;
        this.memoryProbe = memoryProbe;
    }

    synchronized void start() {
        if (thread != null) {
            return;
        }
        thread = new Thread(this, LifeCycleWatcher.class.getSimpleName());
        thread.setDaemon(true);
        thread.start();
    }

    synchronized void shutdown() {
        stopped = true;
        if (thread != null) {
            thread.interrupt();
        }
    }

    public void run() {
        try {
            while (!stopped) {
                Thread.sleep(CHECK_INTERVAL_MILLIS);
                if (!stopped && isBelowSoftThreshold()) {
                    LOG.info("Heap use below the soft threshold again: enabling the agent's services");
                    lifeCycleManager.enableServices();
                    break;
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Throwable t) {
            LOG.error(t.getMessage(), t);
        } finally {
            monitor.clearRestartWatcher(this);
        }
    }

    private boolean isBelowSoftThreshold() {
        MemoryUsage usage = memoryProbe.getHeapUsage();
        if (usage == null || usage.getMax() <= 0) {
            return true;
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("Heap used " + usage.getUsed() + " of " + usage.getMax());
        }
        return usage.getUsed() < (long) (usage.getMax() * monitor.getSoftThreshold());
    }
}
