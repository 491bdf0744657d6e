package com.fenvetra.ee.util.string;

import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Regular expressions for names and paths: splitting and replacing by pattern, one pattern for a
 * set of names, and the path and extension rules of URI naming.
 */
public final class PatternBuilder {

    private PatternBuilder() {
    }

    /** The parts of the text between the matches of the pattern. */
    public static String[] split(String s, String regex) {
        return s.split(regex);
    }

    /** As {@link #split(String, String)}, in at most {@code limit} parts. */
    public static String[] split(String s, String regex, int limit) {
        return s.split(regex, limit);
    }

    /** The text with each match of the pattern replaced. */
    public static String replaceAll(String s, String regex, String replacement) {
        return s.replaceAll(regex, Matcher.quoteReplacement(replacement));
    }

    /** The text with each occurrence of the literal target replaced. */
    public static String replace(String s, String target, String replacement) {
        return s.replace(target, replacement);
    }

    /**
     * One pattern that matches any of the names; with {@code prefixes} a name also matches the
     * names that start with it (a package and the classes in it).
     */
    public static Pattern buildPattern(Collection<String> names, boolean prefixes) {
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            if (sb.length() > 0) {
                sb.append('|');
            }
            sb.append(Pattern.quote(name));
            if (prefixes) {
                sb.append(".*");
            }
        }
        return Pattern.compile(sb.length() == 0 ? "(?!)" : sb.toString());
    }

    /** Whether the URI lies under the path; case counts except for .NET. */
    public static boolean matchesPath(String uri, String path, boolean ignoreCase) {
        return uri.regionMatches(ignoreCase, 0, path, 0, path.length());
    }

    /** Whether the URI ends with the extension; case counts except for .NET. */
    public static boolean matchesExtension(String uri, String extension, boolean ignoreCase) {
        int start = uri.length() - extension.length();
        return start >= 0 && uri.regionMatches(ignoreCase, start, extension, 0, extension.length());
    }
}
