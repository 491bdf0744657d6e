package com.appdynamics.controller.eventsvc.verifier;

/** Marks the constructors that only this package calls. */
final class BuilderMarker {
}
