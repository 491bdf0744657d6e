package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.util.collections.CollectionUtils;

/**
 * The sole purpose of this class is to avoid copying the whole array to
 * reverse. So, this class wraps an array and provides a method to access the
 * items in reverse.
 * <p/>
 * Note that this class doesn't offer any other facility like modifying and adding
 * elements.
 */
public final class ReversedArray<T> {

    private final T[] elements;

    private final int length;

    public ReversedArray(T[] elements) {
        this.elements = elements;
        this.length = elements.length;
    }

    public T getFromEnd(int index) {
        return elements[length - 1 - index];
    }

    public int size() {
        return length;
    }

    @Override
    public String toString() {
        return prefix + CollectionUtils.toDisplayString(elements);
    }

    private static final String prefix;

    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 105;
                    break;
                case 1:
                    key = 23;
                    break;
                case 2:
                    key = 69;
                    break;
                case 3:
                    key = 66;
                    break;
                default:
                    key = 114;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        prefix = new String(chars).intern();
    }
}
