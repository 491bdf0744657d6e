/*
 * Holds an immutable name, qualifier and RootNodeType that identify the root of a call stack, with
 * three shared instances built at class load. Two interceptor roots take their name and shared
 * qualifier from a decoded string table.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.runtime.util.ExitPointNames;

/**
 * Stores the name, qualifier and node type of a call stack root.
 */
public class CallStackRoot {

    private String name;

    private String qualifier;

    private RootNodeType type;

    /**
     * Must stay declared before the shared roots, since static fields initialize in textual order
     * and the interceptor roots would otherwise read from a null array.
     */
    private static final String[] strings = new String[]{
            decryptString(""),
            decryptString(""),
            decryptString(""),
            decryptString(""),
    };

    public static final CallStackRoot INTERCEPTOR_PRIMARY = new CallStackRoot(strings[1], strings[3], RootNodeType.INTERCEPTOR);

    public static final CallStackRoot INTERCEPTOR_SECONDARY = new CallStackRoot(strings[2], strings[3], RootNodeType.INTERCEPTOR);

    public static final CallStackRoot DEFAULT_ROOT = new CallStackRoot("", "", RootNodeType.ROOT);

    public CallStackRoot(String name, String qualifier, RootNodeType type) {
        this.name = name;
        this.qualifier = qualifier;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getQualifier() {
        return qualifier;
    }

    public RootNodeType getType() {
        return type;
    }

    @Override
    public String toString() {
        return getName() + "" + getQualifier() + strings[0] + ExitPointNames.nullSafeToString(type, type);
    }

    /**
     * Each character is XORed with a key picked by its position modulo 5, cycling through five
     * fixed keys, and the result is interned.
     */
    private static String decryptString(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 45;
                    break;
                case 2:
                    key = 28;
                    break;
                case 3:
                    key = 46;
                    break;
                default:
                    key = 105;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
