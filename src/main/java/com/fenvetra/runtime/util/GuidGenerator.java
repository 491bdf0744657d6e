package com.fenvetra.runtime.util;

import java.util.UUID;

/**
 * Makes globally unique ids for requests and snapshots.
 */
public final class GuidGenerator {

    private GuidGenerator() {
    }

    public static String generate() {
        return UUID.randomUUID().toString();
    }
}
