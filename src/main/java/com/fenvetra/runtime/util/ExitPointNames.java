package com.fenvetra.runtime.util;

/**
 * Null-safe access to enum constants (exit point, entry point, policy and other types): their
 * text, their position, lookups by name, and the constants of a type.
 */
public final class ExitPointNames {

    private ExitPointNames() {
    }

    /**
     * The text of a value (an enum constant's toString), or null where it is null. Callers pass the
     * value twice: the first is tested for null, the second is read.
     */
    public static String nullSafeToString(Object value, Object sameValue) {
        return value == null ? null : sameValue.toString();
    }

    public static String nullSafeToString(Object value) {
        return nullSafeToString(value, value);
    }

    /** The first of the two that is not null. */
    public static <T> T firstNonNull(T first, T second) {
        return first != null ? first : second;
    }

    /** The constant of the type with the given name; null for a null or unknown name. */
    public static <T extends Enum<T>> T enumValueOf(Class<T> type, String name) {
        if (name == null) {
            return null;
        }
        try {
            return Enum.valueOf(type, name.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static int ordinalOf(Enum<?> value) {
        return value.ordinal();
    }

    /** A hash code that stays the same from run to run (the constant's name's); 0 for null. */
    public static int hashCodeOf(Enum<?> value) {
        return value == null ? 0 : value.name().hashCode();
    }

    public static <T extends Enum<T>> T[] valuesOf(Class<T> type) {
        return type.getEnumConstants();
    }

    public static int getConstantCount(Class<? extends Enum<?>> type) {
        return type.getEnumConstants().length;
    }
}
