package com.fenvetra.ee.agent.appagent.kernel.selfservice;

import org.apache.log4j.Logger;

import java.util.Set;

/**
 * Finds out which application server runs in this JVM when the main class does not tell, from
 * what its threads are doing.
 */
abstract class AppServerDetector {

    private static final Logger logger = Logger.getLogger(AppServerDetector.class.getName());

    static final AppServerDetector[] detectors = { new JBossAppServerDetector() };

    /**
     * @return the server found, or null when this detector finds none
     */
    abstract AppServerTypeBasedOnMainClass detectAppServer();

    /**
     * Runs the detection; a detector that may not look at the threads finds nothing.
     */
    AppServerTypeBasedOnMainClass detect() {
        try {
            return detectAppServer();
        } catch (SecurityException e) {
            if (logger.isDebugEnabled()) {
                logger.debug("App server detection not permitted", e);
            }
            return null;
        }
    }

    static Set<Thread> getAllThreads() {
        return Thread.getAllStackTraces().keySet();
    }
}
