package com.fenvetra.ee.agent.debug.events;

import java.io.Serializable;

/**
 * What a config channel notification tells: its message, or a config status and its count.
 */
public class ConfigurationNotificationPayload implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String message;

    private final int count;

    public ConfigurationNotificationPayload(String message) {
        this(message, 0);
    }

    public ConfigurationNotificationPayload(String message, int count) {
        this.message = message;
        this.count = count;
    }

    public String getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    public String toString() {
        return count == 0 ? message : message + " (" + count + ")";
    }
}
