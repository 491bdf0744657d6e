/*
 * Checks whether one argument of a call has a named field whose string value equals an expected
 * value. The argument is picked from the array by the index stored in kind, and the field is read
 * reflectively. The hash and the text description are computed once in the constructor and reused
 * by hashCode, equals and toString. Debug output goes through GenericMethodSplitter's logger.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;

class FieldMatchKey {
    private int kind;
    private String fieldName;
    private String expectedValue;
    private String description;
    private int hash;

    /**
     * fieldName and expectedValue must be non-null, because computeHash calls hashCode on both.
     * None of the fields is reassigned after construction, so the cached hash and description stay
     * valid.
     */
    FieldMatchKey(int kind, String fieldName, String expectedValue) {
        this.kind = kind;
        this.fieldName = fieldName;
        this.expectedValue = expectedValue;
        this.hash = this.computeHash();
        this.description = this.buildDescription();
    }

    /**
     * kind is used directly as an index into args, so it must be within the array's bounds. The
     * field value is cast to String. A null field value gives false, and so does a
     * ReflectionException, which is logged only when it is not marked suppressed.
     */
    boolean matchesField(Object[] args) {
        boolean flag = false;
        if (GenericMethodSplitter.getLogger().isDebugEnabled())
            GenericMethodSplitter.getLogger().debug(strings[4] + args[this.kind] + strings[3] + this);
        try {
            String value = (String) ReflectionUtil.getFieldValue(args[this.kind], this.fieldName);
            flag = value != null && value.equals(this.expectedValue);
        } catch (ReflectionException ex) {
            if (!ex.isSuppressed())
                GenericMethodSplitter.getLogger().debug(strings[5], ex);
        }
        if (GenericMethodSplitter.getLogger().isDebugEnabled())
            GenericMethodSplitter.getLogger().debug(strings[6] + flag);
        return flag;
    }

    @Override
    public boolean equals(Object obj) {
        try {
            // Two keys are equal whenever their cached hashes match, so equality follows
            // computeHash. Any object that is not a FieldMatchKey fails the cast and returns
            // false.
            return ((FieldMatchKey) obj).hashCode() == this.hashCode();
        } catch (ClassCastException classcastexception) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    /**
     * Worked example with kind 1, where the field name hashes to h1 and the expected value to h2:
     * i starts at 9, becomes 37*9+1=334, then 37*334+h1=12358+h1, then 37*(12358+h1)+h2, with int
     * overflow wrapping silently.
     */
    private int computeHash() {
        byte seed = 9;
        byte prime = 37;
        int i = seed;
        i = prime * i + this.kind;
        i = prime * i + this.fieldName.hashCode();
        i = prime * i + this.expectedValue.hashCode();
        return i;
    }

    @Override
    public String toString() {
        return this.description;
    }

    /**
     * Joins kind, fieldName and expectedValue with separators taken from strings; toString returns
     * this cached text.
     */
    private String buildDescription() {
        StringBuilder stringbuilder = new StringBuilder(strings[2]);
        stringbuilder.append(this.kind);
        stringbuilder.append(strings[0]);
        stringbuilder.append(this.fieldName);
        stringbuilder.append(strings[1]);
        stringbuilder.append(this.expectedValue);
        stringbuilder.append("");
        return stringbuilder.toString();
    }

    /**
     * Filled once by the static initializer; indexes 0 to 6 are read by buildDescription and
     * matchesField.
     */
    private static final String[] strings;

    // Unmasks a string with a repeating five-value XOR key.
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++)
            chars[i] ^= switch (i % 5) {
            case 0:
                yield 102;

            case 1:
                yield 120;

            case 2:
                yield 26;

            case 3:
                yield 27;

            default:
                yield 99;
            };
        return new String(chars).intern();
    }

    static {
        String[] decodedStrings = new String[7];
        decodedStrings[0] = decode("".toCharArray());
        decodedStrings[1] = decode("".toCharArray());
        decodedStrings[2] = decode("".toCharArray());
        decodedStrings[3] = decode("".toCharArray());
        decodedStrings[4] = decode("".toCharArray());
        decodedStrings[5] = decode("".toCharArray());
        decodedStrings[6] = decode("".toCharArray());
        strings = decodedStrings;
    }
}
