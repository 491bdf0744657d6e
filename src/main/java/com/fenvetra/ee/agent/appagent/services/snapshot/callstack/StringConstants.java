/*
 * Fills five package-level string constants once, in a static initializer, before any code in the
 * package can read them. Every block follows the same steps: turn a literal into a char array, XOR
 * each char with a key chosen by its index modulo five, and intern the result. All five blocks use
 * one key table. The literals are not paired with the constants of the same letter, so a
 * maintainer should follow each assignment rather than match names.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

class StringConstants {
    /**
     * Each constant is final and is assigned exactly once in the static block below, so its value
     * is fixed once class initialization has finished.
     */
    static final String constantA;
    static final String constantB;
    static final String constantC;
    static final String constantD;
    static final String constantE;
    static {
        String literalA = "";
        char[] literalAChars = literalA.toCharArray();
        // The loop bound is computed once as the start index plus the array length, which amounts
        // to an ordinary walk over every char.
        for (int index = 0, length = index + literalAChars.length; length > index; index++) {
            char ch = literalAChars[index];
            int key;
            // The cases are listed out of order but are chosen by value. For example, index 7
            // gives 7 % 5 = 2, so it uses 0x13, and index 9 falls to the default 0x54.
            switch (index % 0x5) {
                case 0x0:
                    key = 0x14;
                    break;
                case 0x2:
                    key = 0x13;
                    break;
                case 0x1:
                    key = 0x2;
                    break;
                case 0x3:
                    key = 0x66;
                    break;
                default:
                    key = 0x54;
                    break;
            }
            literalAChars[index] = (char) (ch ^ key);
        }
        // Interning returns the canonical instance, so the result is the same reference as any
        // other interned string with equal contents.
        final String constCtext0 = new String(literalAChars).intern();
        // constantC takes its text from literalA.
        constantC = constCtext0;
        String literalC = "";
        char[] literalCChars = literalC.toCharArray();
        // This block and the three after it repeat the same loop and key table and differ only in
        // their literal and target constant.
        for (int index4 = 0, length4 = index4 + literalCChars.length; length4 > index4; index4++) {
            char ch = literalCChars[index4];
            int key;
            switch (index4 % 0x5) {
                case 0x0:
                    key = 0x14;
                    break;
                case 0x2:
                    key = 0x13;
                    break;
                case 0x1:
                    key = 0x2;
                    break;
                case 0x3:
                    key = 0x66;
                    break;
                default:
                    key = 0x54;
                    break;
            }
            literalCChars[index4] = (char) (ch ^ key);
        }
        final String constCtext3 = new String(literalCChars).intern();
        // constantD takes its text from literalC.
        constantD = constCtext3;
        String literalD = "";
        char[] literalDChars = literalD.toCharArray();
        for (int index3 = 0, length3 = index3 + literalDChars.length; length3 > index3; index3++) {
            char ch = literalDChars[index3];
            int key;
            switch (index3 % 0x5) {
                case 0x0:
                    key = 0x14;
                    break;
                case 0x2:
                    key = 0x13;
                    break;
                case 0x1:
                    key = 0x2;
                    break;
                case 0x3:
                    key = 0x66;
                    break;
                default:
                    key = 0x54;
                    break;
            }
            literalDChars[index3] = (char) (ch ^ key);
        }
        final String constCtext2 = new String(literalDChars).intern();
        // constantE takes its text from literalD.
        constantE = constCtext2;
        String literalE = "";
        char[] literalEChars = literalE.toCharArray();
        for (int index6 = 0, length6 = index6 + literalEChars.length; length6 > index6; index6++) {
            char ch = literalEChars[index6];
            int key;
            switch (index6 % 0x5) {
                case 0x0:
                    key = 0x14;
                    break;
                case 0x2:
                    key = 0x13;
                    break;
                case 0x1:
                    key = 0x2;
                    break;
                case 0x3:
                    key = 0x66;
                    break;
                default:
                    key = 0x54;
                    break;
            }
            literalEChars[index6] = (char) (ch ^ key);
        }
        final String constCtext4 = new String(literalEChars).intern();
        // constantB takes its text from literalE.
        constantB = constCtext4;
        String literalB = "";
        char[] literalBChars = literalB.toCharArray();
        for (int index1 = 0, length1 = index1 + literalBChars.length; length1 > index1; index1++) {
            char ch = literalBChars[index1];
            int key;
            switch (index1 % 0x5) {
                case 0x0:
                    key = 0x14;
                    break;
                case 0x2:
                    key = 0x13;
                    break;
                case 0x1:
                    key = 0x2;
                    break;
                case 0x3:
                    key = 0x66;
                    break;
                default:
                    key = 0x54;
                    break;
            }
            literalBChars[index1] = (char) (ch ^ key);
        }
        final String constCtext1 = new String(literalBChars).intern();
        // constantA takes its text from literalB, which completes the set, since each of the five
        // constants has now been assigned.
        constantA = constCtext1;
    }
}
