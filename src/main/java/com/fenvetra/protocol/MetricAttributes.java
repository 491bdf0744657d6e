package com.fenvetra.protocol;

import java.util.ArrayList;
import java.util.List;

/**
 * The path of a metric under construction: a root, then segments and name/value pairs, joined by
 * {@link #SEPARATOR} into the metric path that the controller keys the metric by.
 */
public class MetricAttributes {
    public static final String SEPARATOR = "|";

    private String prefix;
    private final List<String> parts = new ArrayList<String>();

    public MetricAttributes(String root) {
        this.prefix = root;
    }

    public MetricAttributes copy() {
        MetricAttributes copy = new MetricAttributes(prefix);
        copy.parts.addAll(parts);
        return copy;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public MetricAttributes addSegment(String segment) {
        parts.add(segment);
        return this;
    }

    public MetricAttributes addAttribute(String name, String value) {
        parts.add(name);
        parts.add(value);
        return this;
    }

    public String toPath() {
        StringBuilder path = new StringBuilder();
        if (prefix != null && prefix.length() > 0) {
            path.append(prefix);
        }
        for (String part : parts) {
            if (path.length() > 0) {
                path.append(SEPARATOR);
            }
            path.append(part);
        }
        return path.toString();
    }

    public String toString() {
        return toPath();
    }
}
