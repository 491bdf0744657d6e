/*
 * Holds the session info, call context and an arbitrary attachment for one transaction session,
 * each in a volatile field so a value set on one thread is visible to reads on another. The
 * accessors are plain gets and sets with no coordination between fields, so a reader may see a new
 * value in one field next to an older value in another. toString joins the three values with label
 * strings from lookupStrings, which the static block builds.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;

public class TransactionSessionState {

    private volatile TransactionContext3 sessionInfo;

    private volatile TransactionContext2 callContext;

    private volatile Object attachment;

    public TransactionContext3 getSessionInfo() {
        return sessionInfo;
    }

    public void setSessionInfo(TransactionContext3 sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    public TransactionContext2 getCallContext() {
        return callContext;
    }

    public void setCallContext(TransactionContext2 callContext) {
        this.callContext = callContext;
    }

    public Object getAttachment() {
        return attachment;
    }

    public void setAttachment(Object attachment) {
        this.attachment = attachment;
    }

    @Override
    public String toString() {
        // String concatenation renders a null field as the text null rather than failing.
        return lookupStrings[0] + sessionInfo + lookupStrings[1] + callContext + lookupStrings[2] + attachment + '}';
    }

    private static final String[] lookupStrings;

    static {
        // Each label is made by XORing every char of its literal with a five-value key cycled by i
        // % 5, then interned. The array is assigned to the field once, after all three entries are
        // filled.
        String[] strings = new String[3];
        {
            char[] chars = "".toCharArray();
            int[] key = {100, 53, 83, 70, 41};
            for (int i = 0, n = chars.length; i < n; i++) {
                chars[i] = (char) (chars[i] ^ key[i % 5]);
            }
            strings[(0)] = (new String(chars).intern());
        }
        {
            char[] chars = "".toCharArray();
            int[] key = {100, 53, 83, 70, 41};
            for (int i = 0, n = chars.length; i < n; i++) {
                chars[i] = (char) (chars[i] ^ key[i % 5]);
            }
            strings[(1)] = (new String(chars).intern());
        }
        {
            char[] chars = "".toCharArray();
            int[] key = {100, 53, 83, 70, 41};
            for (int i = 0, n = chars.length; i < n; i++) {
                chars[i] = (char) (chars[i] ^ key[i % 5]);
            }
            strings[(2)] = (new String(chars).intern());
        }
        lookupStrings = strings;
    }
}
