package com.fenvetra.ee.agent.appagent.services.jmxservice;

import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntimeApi;
import org.apache.log4j.Logger;

import java.lang.management.MemoryPoolMXBean;
import java.lang.management.MemoryUsage;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the JVM's class-metadata (perm gen) pools that the memory collector found, so that class
 * retransformation is not attempted when they are almost full.
 */
public class JvmCheckState {

    private static final Logger LOG = Logger.getLogger(JvmCheckState.class);
    /** Share of a pool's maximum above which no more classes are retransformed. */
    private static final double PERM_GEN_LIMIT = 0.9;
    private static final JvmCheckState INSTANCE = new JvmCheckState();

    private final List<MemoryPoolMXBean> permGenPools = new CopyOnWriteArrayList<MemoryPoolMXBean>();

    public static JvmCheckState getInstance() {
        return INSTANCE;
    }

    public void registerPool(MemoryPoolMXBean pool, AgentRuntimeApi eventContext) {
        if (!permGenPools.contains(pool)) {
            permGenPools.add(pool);
        }
    }

    /** @return false if one of the registered pools is filled beyond the limit */
    public boolean isPermGenAvailable() {
        for (MemoryPoolMXBean pool : permGenPools) {
            try {
                MemoryUsage usage = pool.getUsage();
                if (usage != null && usage.getMax() > 0 && usage.getUsed() > usage.getMax() * PERM_GEN_LIMIT) {
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("Pool " + pool.getName() + " nearly full: " + usage);
                    }
                    return false;
                }
            } catch (Throwable t) {
                LOG.debug(t.getMessage(), t);
            }
        }
        return true;
    }
}
