package com.fenvetra.ee.util.version;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The version number found in a text such as a product display name: the first run of
 * dot-separated numbers in it; the whole text where it holds none.
 */
public class Version {

    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)*");

    private final String version;

    public Version(String text) {
        String found = text;
        if (text != null) {
            Matcher m = NUMBER.matcher(text);
            if (m.find()) {
                found = m.group();
            }
        }
        this.version = found;
    }

    @Override
    public String toString() {
        return version;
    }
}
