package com.fenvetra.ee.util.string;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.StringTokenizer2;

/**
 * Null-safe helpers for the strings the agent reads from its configuration and the application.
 * Lists in configuration values are separated by commas; their items are trimmed.
 */
public final class StringUtils {

    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    private static final String LIST_SEPARATOR = ",";

    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean hasText(String s) {
        return !isBlank(s);
    }

    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static String trim(String s) {
        return s == null ? null : s.trim();
    }

    /** The trimmed value, or null where nothing but blanks is left. */
    public static String normalize(String s) {
        return isBlank(s) ? null : s.trim();
    }

    public static <T> T defaultIfNull(T value, T defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static String toUpperCase(String s) {
        return s == null ? null : s.toUpperCase();
    }

    public static String toString(int value) {
        return Integer.toString(value);
    }

    public static boolean contains(String s, CharSequence part) {
        return s != null && part != null && s.contains(part);
    }

    public static boolean startsWith(String s, CharSequence prefix) {
        return s != null && prefix != null && s.startsWith(prefix.toString());
    }

    public static boolean matches(String s, String regex) {
        return s != null && regex != null && s.matches(regex);
    }

    public static String substring(CharSequence s, int end) {
        return s.subSequence(0, Math.max(0, Math.min(end, s.length()))).toString();
    }

    public static int parseInt(String s) {
        return parseInt(s, 0);
    }

    public static int parseInt(String s, int defaultValue) {
        if (isBlank(s)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The value as a count: 0 where it is missing, invalid or negative. */
    public static int parseNonNegative(String s) {
        return Math.max(0, parseInt(s, 0));
    }

    public static long parseLong(String s) {
        return parseLong(s, 0L);
    }

    public static long parseLong(String s, long defaultValue) {
        if (isBlank(s)) {
            return defaultValue;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static boolean parseBoolean(String s) {
        return parseBoolean(s, false);
    }

    public static boolean parseBoolean(String s, boolean defaultValue) {
        if (isBlank(s)) {
            return defaultValue;
        }
        String v = s.trim();
        if (v.equalsIgnoreCase("true")) {
            return true;
        }
        if (v.equalsIgnoreCase("false")) {
            return false;
        }
        return defaultValue;
    }

    /** The items of a comma-separated list, trimmed, without empty ones. */
    public static String[] split(String s) {
        List<String> items = splitToList(s);
        return items.toArray(new String[items.size()]);
    }

    public static String[] split(String s, String separators) {
        List<String> items = splitToList(s, separators);
        return items.toArray(new String[items.size()]);
    }

    public static List<String> splitToList(String s) {
        return splitToList(s, LIST_SEPARATOR);
    }

    public static List<String> splitToList(String s, String separators) {
        List<String> items = new ArrayList<String>();
        if (isEmpty(s)) {
            return items;
        }
        StringTokenizer2 tokens = tokenize(s, isEmpty(separators) ? LIST_SEPARATOR : separators);
        while (tokens.hasMoreTokens()) {
            String item = tokens.nextToken().trim();
            if (item.length() > 0) {
                items.add(item);
            }
        }
        return items;
    }

    public static Set<String> splitToSet(String s) {
        return new LinkedHashSet<String>(splitToList(s));
    }

    public static List<Integer> toIntegerList(String s, String separators) {
        List<Integer> values = new ArrayList<Integer>();
        for (String item : splitToList(s, separators)) {
            values.add(Integer.valueOf(item));
        }
        return values;
    }

    public static int[] parseIntArray(String s) {
        List<String> items = splitToList(s);
        int[] values = new int[items.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = Integer.parseInt(items.get(i));
        }
        return values;
    }

    public static StringTokenizer2 tokenize(String s, String delimiters) {
        return new StringTokenizer2(s == null ? "" : s, delimiters);
    }

    public static String join(Collection<?> items) {
        return join(items, LIST_SEPARATOR);
    }

    public static String join(Object[] items) {
        return items == null ? null : join(Arrays.asList(items), LIST_SEPARATOR);
    }

    public static String join(Collection<?> items, char separator) {
        return join(items, String.valueOf(separator));
    }

    /** The items from index {@code from} up to and with index {@code to}, joined. */
    public static String joinRange(List<?> items, int from, int to, char separator) {
        return join(items.subList(from, Math.max(from, to + 1)), String.valueOf(separator));
    }

    public static String join(Collection<?> items, String separator) {
        if (items == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Iterator<?> it = items.iterator(); it.hasNext();) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    public static String join(long[] values) {
        if (values == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(LIST_SEPARATOR);
            }
            sb.append(values[i]);
        }
        return sb.toString();
    }

    /** The values widened to doubles. */
    public static double[] toArray(float[] values) {
        double[] result = new double[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i];
        }
        return result;
    }

    public static String arrayToString(Object array) {
        if (array == null) {
            return "null";
        }
        if (array instanceof Object[]) {
            return Arrays.deepToString((Object[]) array);
        }
        if (array instanceof int[]) {
            return Arrays.toString((int[]) array);
        }
        if (array instanceof long[]) {
            return Arrays.toString((long[]) array);
        }
        if (array instanceof double[]) {
            return Arrays.toString((double[]) array);
        }
        return String.valueOf(array);
    }

    public static String truncate(String s, int maxLength) {
        return s == null || s.length() <= maxLength ? s : s.substring(0, maxLength);
    }

    public static void limitLength(StringBuilder sb, int maxLength) {
        if (sb.length() > maxLength) {
            sb.setLength(maxLength);
        }
    }

    /** The value with every character that is not a letter or digit replaced. */
    public static String escape(String s, char replacement) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            sb.append(Character.isLetterOrDigit(c) ? c : replacement);
        }
        return sb.toString();
    }

    public static int indexOf(CharSequence s, String part) {
        return s.toString().indexOf(part);
    }

    /** Removes the first {@code length} characters and the separator after them; returns them. */
    public static String takePrefix(StringBuilder sb, int length) {
        String prefix = sb.substring(0, length);
        sb.delete(0, Math.min(sb.length(), length + 1));
        return prefix;
    }

    /** The index of the given occurrence of the separator, from {@code start}; -1 if there are fewer. */
    public static int indexOfOccurrence(char[] chars, char separator, int start, int occurrence) {
        int found = 0;
        for (int i = start; i < chars.length; i++) {
            if (chars[i] == separator && ++found == occurrence) {
                return i;
            }
        }
        return -1;
    }

    /** The first {@code n} path segments of a URI, with its leading slash. */
    public static String keepFirstSegments(String uri, int n) {
        if (uri == null || n <= 0) {
            return uri;
        }
        int from = uri.startsWith("/") ? 1 : 0;
        int end = indexOfOccurrence(uri.toCharArray(), '/', from, n);
        return end < 0 ? uri : uri.substring(0, end);
    }

    /** The last {@code n} path segments of a URI. */
    public static String keepLastSegments(String uri, int n) {
        if (uri == null || n <= 0) {
            return uri;
        }
        String path = uri.endsWith("/") ? uri.substring(0, uri.length() - 1) : uri;
        int idx = path.length();
        for (int i = 0; i < n; i++) {
            idx = path.lastIndexOf('/', idx - 1);
            if (idx < 0) {
                return uri;
            }
        }
        return path.substring(idx);
    }

    /**
     * The servlet name in the class name of a compiled script's servlet: its simple name, without
     * the suffix that the script compiler appends after a '$'; null (logged at debug) where none is left.
     */
    public static String extractServletName(String className, ActivityLogger log) {
        if (className == null) {
            return null;
        }
        String name = className.substring(className.lastIndexOf('.') + 1);
        int suffix = name.indexOf('$');
        if (suffix >= 0) {
            name = name.substring(0, suffix);
        }
        if (name.length() == 0) {
            if (log != null && log.isDebugEnabled()) {
                log.debug("no servlet name in " + className);
            }
            return null;
        }
        return name;
    }

    public static String getPackageName(String className) {
        if (className == null) {
            return null;
        }
        int idx = className.lastIndexOf('.');
        return idx < 0 ? "" : className.substring(0, idx);
    }

    public static String formatBytes(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        int unit = (63 - Long.numberOfLeadingZeros(bytes)) / 10;
        return String.format("%.1f %sB", (double) bytes / (1L << (unit * 10)), " KMGTPE".charAt(unit));
    }
}
