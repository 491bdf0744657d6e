package com.fenvetra.ee.util.logging;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * The agent's named logger: an {@link ActivityLogger} that also logs at a given level and tells its name.
 */
public class AgentLogger extends ActivityLoggerImpl {

    private final Logger logger;

    public AgentLogger(String name) {
        super(name);
        this.logger = Logger.getLogger(name);
    }

    public String getName() {
        return logger.getName();
    }

    public void log(Object message, Throwable t, Level level) {
        logger.log(level, message, t);
    }
}
