package com.fenvetra.protocol;

/**
 * A metric named under a path: the full metric path is the path's segments followed by the name.
 */
public class MetricEvent {
    private final MetricAttributes attributes;
    private final String name;

    public MetricEvent(MetricAttributes attributes, String name) {
        this.attributes = attributes;
        this.name = name;
    }

    public String getMetricPath() {
        String path = attributes == null ? "" : attributes.toPath();
        if (name == null || name.length() == 0) {
            return path;
        }
        return path.length() == 0 ? name : path + MetricAttributes.SEPARATOR + name;
    }

    public String toString() {
        return getMetricPath();
    }
}
