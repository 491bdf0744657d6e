package com.fenvetra.protocol;

/**
 * Parameter type that picks the package-private constructors messages and builders open to each
 * other; the only value passed is null.
 */
final class BuilderMarker {
    private BuilderMarker() {
    }
}
