/*
 * Supplies an ExitCallPublisher whose isActive always returns false and whose applyEnabledState
 * does nothing, so setEnabled only records the flag.
 */
package com.fenvetra.ee.agent.appagent.services;

/**
 * Shared publisher that is never active.
 */
class DisabledService extends ExitCallPublisher {
    private DisabledService() {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void applyEnabledState() {
    }

    DisabledService(ConstructorMarker access) {
        this();
    }
}
