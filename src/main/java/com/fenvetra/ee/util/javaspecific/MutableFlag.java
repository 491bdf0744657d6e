package com.fenvetra.ee.util.javaspecific;

/**
 * A boolean that can be changed after it is made, with the text form that configuration uses.
 */
public class MutableFlag {

    private volatile boolean value;

    public MutableFlag(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        this.value = value;
    }

    /**
     * @return TRUE for "true", FALSE for "false" (any case, surrounding blanks ignored), null for
     *         anything else or null
     */
    public static Boolean parse(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        if (Boolean.TRUE.toString().equalsIgnoreCase(trimmed)) {
            return Boolean.TRUE;
        }
        if (Boolean.FALSE.toString().equalsIgnoreCase(trimmed)) {
            return Boolean.FALSE;
        }
        return null;
    }

    /** @return the text form that {@link #parse(String)} reads back */
    public static String format(boolean value) {
        return String.valueOf(value);
    }
}
