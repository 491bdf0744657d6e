package com.fenvetra.ee.agent;

import java.util.List;

/**
 * Writes the end user monitoring metadata of a request (its formatted entries) as the footer
 * text that goes into the page.
 */
public class MetadataAppender {

    // The text that opens and closes the footer and the separator between its entries are
    // hidden in this build.
    private static final String OPENING = "";
    private static final String SEPARATOR = "";
    private static final String CLOSING = "";

    private static final MetadataAppender instance = new MetadataAppender();

    public static MetadataAppender getInstance() {
        return instance;
    }

    /**
     * Appends the entries to the builder, or to a new builder when it is null, and returns it.
     */
    public StringBuilder append(StringBuilder sb, List<String> entries) {
        StringBuilder out = (sb != null) ? sb : new StringBuilder();
        out.append(OPENING);
        for (int i = 0; i < entries.size(); i++) {
            if (i > 0) {
                out.append(SEPARATOR);
            }
            out.append(entries.get(i));
        }
        out.append(CLOSING);
        return out;
    }
}
