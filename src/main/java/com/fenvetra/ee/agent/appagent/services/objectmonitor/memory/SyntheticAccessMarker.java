package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

/**
 * marker type that selects the package-private constructors of the task classes
 */
class SyntheticAccessMarker {
}
