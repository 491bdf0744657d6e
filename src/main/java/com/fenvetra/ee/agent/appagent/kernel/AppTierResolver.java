package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.selfservice.AgentIdentityResolver;
import com.fenvetra.ee.agent.configuration.ConfigurationFactory;
import com.fenvetra.ee.agent.resolver.AgentResolver;
import com.fenvetra.ee.agent.resolver.ResolverSession;
import com.fenvetra.ee.util.logging.ActivityLogger;

/**
 * Works out an agent's application, tier and node names before the agent runs, the way the agent
 * does at its start: the connection settings of a controller config file (and of a second file
 * over them) are resolved with the agent's own name resolver, and the names are waited for a
 * while. Made by AppTierNodeDeterminer2; during the wait a shutdown hook (ResolverShutdownHook)
 * stops it with the JVM.
 */
class AppTierResolver {

    private static final long WAIT_MILLIS = 10000L;

    private static final long POLL_MILLIS = 500L;

    private final ActivityLogger logger;

    private final String configFile;

    private final String fallbackFile;

    private final AgentIdentityResolver names = new AgentIdentityResolver();

    private volatile boolean resolved;

    /** The wait in progress, or null. */
    volatile Wait activeTask;

    /**
     * @param configFiles the controller config file, then optionally a file whose settings go over it
     */
    AppTierResolver(ActivityLogger logger, String... configFiles) {
        this.logger = logger;
        this.configFile = configFiles.length > 0 ? configFiles[0] : null;
        this.fallbackFile = configFiles.length > 1 ? configFiles[1] : null;
    }

    void run() {
        ResolverSession session = ConfigurationFactory.create(logger, configFile, names, fallbackFile).getResolverSession();
        ResolverShutdownHook hook = new ResolverShutdownHook(this);
        activeTask = new Wait(Thread.currentThread());
        Runtime.getRuntime().addShutdownHook(hook);
        try {
            resolved = session.waitFor(WAIT_MILLIS, POLL_MILLIS);
        } catch (InterruptedException e) {
            resolved = false;
        } finally {
            activeTask = null;
            try {
                Runtime.getRuntime().removeShutdownHook(hook);
            } catch (IllegalStateException e) {
                // the JVM is shutting down: the hook runs anyway
            }
        }
    }

    boolean isResolved() {
        return resolved;
    }

    /** The names worked out, complete when {@link #isResolved()}. */
    AgentResolver getResult() {
        return names;
    }

    /** A thread waiting for the names; stopped, the thread gives up waiting. */
    static final class Wait {

        private final Thread waiter;

        Wait(Thread waiter) {
            this.waiter = waiter;
        }

        void stop() {
            waiter.interrupt();
        }
    }
}
