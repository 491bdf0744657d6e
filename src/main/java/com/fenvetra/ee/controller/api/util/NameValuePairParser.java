package com.fenvetra.ee.controller.api.util;

import com.fenvetra.ee.controller.api.dto.NameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a list of tags written as {@code name=value} pairs separated by {@code ;} into name-value
 * pairs. A tag without {@code =} is a name with an empty value; empty tags are skipped.
 */
public final class NameValuePairParser {

    private NameValuePairParser() {
    }

    /**
     * @return the pairs, in their order; an empty array for null or empty text
     */
    public static NameValuePair[] parse(String text) {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        if (text != null) {
            for (String tag : text.split(";")) {
                tag = tag.trim();
                if (tag.isEmpty()) {
                    continue;
                }
                int eq = tag.indexOf('=');
                if (eq < 0) {
                    pairs.add(new NameValuePair(tag, ""));
                } else {
                    pairs.add(new NameValuePair(tag.substring(0, eq).trim(), tag.substring(eq + 1).trim()));
                }
            }
        }
        return pairs.toArray(new NameValuePair[pairs.size()]);
    }
}
