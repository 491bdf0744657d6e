package com.fenvetra.ee.util.collections;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Null-safe helpers for the agent's collections and arrays: copies, equality, hash codes and
 * the text that goes into log messages.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static <T> List<T> newList() {
        return new ArrayList<T>();
    }

    public static <K, V> Map<K, V> newMap() {
        return new HashMap<K, V>();
    }

    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }

    public static <T> Set<T> emptySet() {
        return Collections.emptySet();
    }

    public static <K, V> Map<K, V> emptyMap() {
        return Collections.emptyMap();
    }

    public static <T> Collection<T> emptyCollection() {
        return Collections.emptyList();
    }

    public static <T> Collection<T> synchronizedCollection(Collection<T> c) {
        return Collections.synchronizedCollection(c);
    }

    public static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    public static <T> T defaultIfNull(T value, T defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static <T> boolean add(Collection<T> c, T element) {
        return c.add(element);
    }

    public static <T> boolean addAll(Collection<T> c, T[] elements) {
        return elements != null && Collections.addAll(c, elements);
    }

    public static <T> boolean addAll(Collection<T> c, Collection<? extends T> elements) {
        return elements != null && c.addAll(elements);
    }

    public static <K, V> void putAll(Map<K, V> target, Map<? extends K, ? extends V> source) {
        if (source != null) {
            target.putAll(source);
        }
    }

    public static <T> T removeAt(List<T> list, int index) {
        return list.remove(index);
    }

    /** Drops later repeats of equal elements, keeping the order of the first ones. */
    public static <T> void removeDuplicates(List<T> list) {
        Set<T> unique = new LinkedHashSet<T>(list);
        list.clear();
        list.addAll(unique);
    }

    public static <T> List<T> toList(T[] elements) {
        return elements == null ? new ArrayList<T>() : new ArrayList<T>(Arrays.asList(elements));
    }

    public static List<Long> toList(long[] values) {
        List<Long> list = new ArrayList<Long>(values == null ? 0 : values.length);
        if (values != null) {
            for (long value : values) {
                list.add(Long.valueOf(value));
            }
        }
        return list;
    }

    public static <T> List<T> toList(Collection<? extends T> elements) {
        return elements == null ? new ArrayList<T>() : new ArrayList<T>(elements);
    }

    public static <T> Set<T> toSet(T... elements) {
        return elements == null ? new LinkedHashSet<T>() : new LinkedHashSet<T>(Arrays.asList(elements));
    }

    public static <T> Set<T> toSet(Collection<? extends T> elements) {
        return elements == null ? new LinkedHashSet<T>() : new LinkedHashSet<T>(elements);
    }

    /** The elements in the given array when they fit, else in a new one of its type. */
    public static <T> T[] toArray(Collection<? extends T> c, T[] array) {
        return c.toArray(array);
    }

    /** Copies the collection's elements into the array, from its start. */
    public static <T> void fillArray(T[] array, Collection<? extends T> c) {
        c.toArray(array);
    }

    public static long[] toLongArray(Collection<Long> c) {
        long[] values = new long[c.size()];
        int i = 0;
        for (Long value : c) {
            values[i++] = value.longValue();
        }
        return values;
    }

    public static Object[] newArray(Class<?> componentType, int length) {
        return (Object[]) Array.newInstance(componentType, length);
    }

    public static void fill(Object[] array, Object value) {
        Arrays.fill(array, value);
    }

    public static <T extends Comparable<? super T>> void sort(List<T> list) {
        Collections.sort(list);
    }

    public static <T> void sort(List<T> list, Comparator<? super T> comparator) {
        Collections.sort(list, comparator);
    }

    public static <T> void sort(T[] values, Comparator<? super T> comparator) {
        Arrays.sort(values, comparator);
    }

    public static void sort(double[] values) {
        Arrays.sort(values);
    }

    public static void sort(double[] values, int fromIndex, int toIndex) {
        Arrays.sort(values, fromIndex, toIndex);
    }

    public static void sort(int[] values) {
        Arrays.sort(values);
    }

    public static void sort(long[] values) {
        Arrays.sort(values);
    }

    public static <K, V> Map<K, V> unmodifiableCopy(Map<K, V> map) {
        return map == null ? null : Collections.unmodifiableMap(new HashMap<K, V>(map));
    }

    public static <T> List<T> unmodifiableCopy(Collection<T> c) {
        return c == null ? null : Collections.unmodifiableList(new ArrayList<T>(c));
    }

    public static <V> List<V> copyValues(Map<?, V> map) {
        return new ArrayList<V>(map.values());
    }

    public static <K> Set<K> keySetOf(Map<K, ?> map) {
        return new LinkedHashSet<K>(map.keySet());
    }

    /** Equality that compares arrays (also nested ones) element by element; null equals null. */
    public static boolean areEqual(Object a, Object b) {
        return Arrays.deepEquals(new Object[] { a }, new Object[] { b });
    }

    public static boolean isSameType(Object a, Object b) {
        return a != null && b != null && a.getClass() == b.getClass();
    }

    /** A hash code of the values that looks into arrays (also nested ones); 0 for none. */
    public static int hashCodeOf(Object... values) {
        return Arrays.deepHashCode(values);
    }

    /** Arrays, collections and maps as text for log messages; "null" for null. */
    public static String toDisplayString(Object value) {
        if (value == null) {
            return "null";
        }
        if (value.getClass().isArray()) {
            String s = Arrays.deepToString(new Object[] { value });
            return s.substring(1, s.length() - 1);
        }
        if (value instanceof Map<?, ?>) {
            StringBuilder sb = new StringBuilder("{");
            for (Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>) value).entrySet().iterator(); it.hasNext();) {
                Map.Entry<?, ?> e = it.next();
                sb.append(toDisplayString(e.getKey())).append('=').append(toDisplayString(e.getValue()));
                if (it.hasNext()) {
                    sb.append(", ");
                }
            }
            return sb.append('}').toString();
        }
        if (value instanceof Collection<?>) {
            StringBuilder sb = new StringBuilder("[");
            for (Iterator<?> it = ((Collection<?>) value).iterator(); it.hasNext();) {
                sb.append(toDisplayString(it.next()));
                if (it.hasNext()) {
                    sb.append(", ");
                }
            }
            return sb.append(']').toString();
        }
        return value.toString();
    }

    /** As {@link #toDisplayString(Object)}, cut to at most {@code maxLength} characters. */
    public static String toDisplayString(Object value, int maxLength) {
        String s = toDisplayString(value);
        return s.length() <= maxLength ? s : s.substring(0, maxLength);
    }
}
