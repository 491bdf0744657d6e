package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

/**
 * Reads and sets the bits of an error state (SafetyErrorTracker's error and warning bits).
 */
final class BitFlags {

    private BitFlags() {
    }

    static boolean isSet(short state, short bit) {
        return (state & (1 << bit)) != 0;
    }

    static short set(short state, short bit) {
        return (short) (state | (1 << bit));
    }
}
