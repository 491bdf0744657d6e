package com.fenvetra.protocol.agent.util;

import java.sql.ResultSet;

/**
 * Which results of exit calls the agent follows after the call returns (a JDBC result set, whose reads
 * are added to the call).
 */
public final class TrackedObjects {

    private TrackedObjects() {
    }

    public static boolean isTrackable(Object object) {
        return object instanceof ResultSet;
    }
}
