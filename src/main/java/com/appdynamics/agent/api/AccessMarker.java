package com.appdynamics.agent.api;

/** Marks the constructors that only this package calls. */
final class AccessMarker {
}
