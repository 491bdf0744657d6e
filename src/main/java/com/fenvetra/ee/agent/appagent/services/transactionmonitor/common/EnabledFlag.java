/*
 * Marks an AgentEntity whose enabled state is read by isEnabled and changed by setEnabled.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.protocol.agent.util.AgentEntity;

/**
 * An entity with enabled/disabled state.
 */
public interface EnabledFlag extends AgentEntity {

    boolean isEnabled();

    void setEnabled(boolean enabled);
}
