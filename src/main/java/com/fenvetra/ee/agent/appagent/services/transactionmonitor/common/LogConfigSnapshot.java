/*
 * Holds a snapshot of log settings: a map of appender configurations keyed by string, plus two
 * sets of long ids, each with a plain getter and setter.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.controller.api.dto.ILogAppenderConfig;

import java.util.Map;
import java.util.Set;

/**
 * Snapshot of log-related configuration.
 */
public class LogConfigSnapshot {
    /**
     * Volatile, so a map set by one thread is seen by readers on other threads; the id sets are
     * not volatile, and every setter stores the given reference without copying.
     */
    private volatile Map<String, ILogAppenderConfig> appenderConfigs;

    private Set<Long> firstIds;
    private Set<Long> secondIds;

    public Set<Long> getFirstIds() {
        return firstIds;
    }

    public void setFirstIds(Set<Long> firstIds) {
        this.firstIds = firstIds;
    }

    public Set<Long> getSecondIds() {
        return secondIds;
    }

    public void setSecondIds(Set<Long> secondIds) {
        this.secondIds = secondIds;
    }

    public Map<String, ILogAppenderConfig> getAppenderConfigs() {
        return appenderConfigs;
    }

    public void setAppenderConfigs(Map<String, ILogAppenderConfig> newAppenderConfigs) {
        this.appenderConfigs = newAppenderConfigs;
    }
  
}
