package com.fenvetra.ee.rest.controller;

/** Marks the constructors that only this package calls. */
final class AccessMarker {
}
