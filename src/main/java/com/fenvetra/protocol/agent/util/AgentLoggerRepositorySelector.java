package com.fenvetra.protocol.agent.util;

import org.apache.log4j.Hierarchy;
import org.apache.log4j.Level;
import org.apache.log4j.spi.LoggerRepository;
import org.apache.log4j.spi.RepositorySelector;
import org.apache.log4j.spi.RootLogger;

/**
 * Gives the agent a log4j logger repository of its own, apart from any that the host sets up.
 */
public class AgentLoggerRepositorySelector implements RepositorySelector {

    private final LoggerRepository repository = new Hierarchy(new RootLogger(Level.INFO));

    public LoggerRepository getLoggerRepository() {
        return repository;
    }
}
