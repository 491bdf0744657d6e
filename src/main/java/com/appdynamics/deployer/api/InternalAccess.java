package com.appdynamics.deployer.api;

/** Marks the constructors that only this package calls. */
final class InternalAccess {
}
