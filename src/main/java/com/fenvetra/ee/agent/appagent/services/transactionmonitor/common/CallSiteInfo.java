/*
 * Holds a call site taken from a stack frame: the frame's class and method names, plus a call type
 * that is set separately after construction. Equality and hashing cover all three fields, so
 * instances can act as keys in hash-based maps and sets. toString joins the fields with the fixed
 * labels prepared once when the class loads.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.controller.api.constants.CallType;

public class CallSiteInfo
{
    private CallType callType;
    private String className;
    private String methodName;
    private static final String[] labels;

    static
    {
        // Each character of a literal is XORed with key[i % 5], cycling through the five key
        // entries, and the interned result is stored in the labels array.
        int[] key = {48, 39, 61, 25, 51};
        String[] decoded = new String[3];
        char[] chars0 = "".toCharArray();
        for (int i = 0, n = chars0.length; i < n; ++i)
        {
            chars0[i] ^= key[i % 5];
        }
        decoded[0] = new String(chars0).intern();
        char[] chars1 = "".toCharArray();
        for (int i = 0, n = chars1.length; i < n; ++i)
        {
            chars1[i] ^= key[i % 5];
        }
        decoded[1] = new String(chars1).intern();
        char[] chars2 = "".toCharArray();
        for (int i = 0, n = chars2.length; i < n; ++i)
        {
            chars2[i] ^= key[i % 5];
        }
        decoded[2] = new String(chars2).intern();
        labels = decoded;
    }

    /**
     * Copies only the class and method names from the frame; callType stays null until setCallType
     * is called.
     */
    public CallSiteInfo(final StackTraceElement stack)
    {
         this.className = stack.getClassName();
         this.methodName= stack.getMethodName();
    }

    public CallType getCallType()
    {
        return callType;
    }

    public String getClassName()
    {
        return className;
    }

    public String getMethodName()
    {
        return methodName;
    }

    public void setCallType(CallType callType)
    {
        this.callType = callType;
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CallSiteInfo that = (CallSiteInfo) o;

        // callType is compared with != rather than equals, while the two names are compared
        // null-safely, with two nulls counting as equal.
        if (callType != that.callType) return false;
        if (className != null ? !className.equals(that.className) : that.className != null) return false;
        if (methodName != null ? !methodName.equals(that.methodName) : that.methodName != null) return false;

        return true;
    }

    public int hashCode()
    {
        // Combines the three fields with the usual 31 multiplier, and a null field counts as 0.
        // Because callType takes part, calling setCallType on an instance already stored in a hash
        // map changes its hash.
        int result = callType != null ? callType.hashCode() : 0;
        result = 31 * result + (className != null ? className.hashCode() : 0);
        result = 31 * result + (methodName != null ? methodName.hashCode() : 0);
        return result;
    }

    public String toString()
    {
        return labels[0] +
               callType +
               labels[1] + className + '\'' +
               labels[2] + methodName + '\'' +
               '}';
    }
}
