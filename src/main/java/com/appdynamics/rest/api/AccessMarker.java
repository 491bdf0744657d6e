package com.appdynamics.rest.api;

/** Marks the constructors that only this package calls. */
final class AccessMarker {
}
