/*
 * Holds one condition for an intercepted call. The condition picks either the argument at a
 * zero-based position or the return value, then optionally applies a chain of getter names, and
 * tests the result against a StringMatch. The first constructor copies all four settings from a
 * MethodInvocationDataMatchCondition. The second sets only the getters and the match, so position
 * stays 0 and returnValue stays false. ConditionEvaluator reads the settings through getPosition2,
 * isReturnValue2, getObjectStateGetters and getMatch.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataMatchCondition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.util.collections.CollectionUtils;

public class ArgumentMatchCondition {

    /**
     * Index into the call's parameter array, used only when returnValue is false.
     */
    private int position;
    /**
     * When true, the return value is tested and position is ignored.
     */
    private boolean returnValue;
    /**
     * A null or empty array means the selected value's own toString is matched.
     */
    private String[] objectStateGetters;
    private StringMatch match;


    /**
     * The nested data-gatherer config and its object-data transformer must be non-null, or this
     * throws. AgentState.counter is incremented only when AgentState.toggleFlag was set on entry.
     */
    public ArgumentMatchCondition(MethodInvocationDataMatchCondition methodInvocationDataMatchCondition) {
        final boolean flag = AgentState.toggleFlag;
        position = methodInvocationDataMatchCondition.getMethodDataGathererConfig().getPosition();
        returnValue = methodInvocationDataMatchCondition.getMethodDataGathererConfig().isReturnValue();
        objectStateGetters = methodInvocationDataMatchCondition.getMethodDataGathererConfig().
             getObjectDataTransformer().getObjectStateGetterMethods();
        match = methodInvocationDataMatchCondition.getMatch();
        if (flag) {
          AgentState.counter++;
        }
    }

    /**
     * Conditions built here select the first argument, because position keeps its default of 0 and
     * returnValue stays false.
     */
    public ArgumentMatchCondition(String[] objectStateGetters, StringMatch match) {
        this.objectStateGetters = objectStateGetters;
        this.match = match;
    }

    public int getPosition2() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String[] getObjectStateGetters() {
        return objectStateGetters;
    }

    public void setObjectStateGetters(String[] objectStateGetters) {
        this.objectStateGetters = objectStateGetters;
    }

    public StringMatch getMatch() {
        return match;
    }

    public void setMatch(StringMatch match) {
        this.match = match;
    }

    public boolean isReturnValue2() {
        return returnValue;
    }

    /**
     * The text joins the position, the getter names as rendered by CollectionUtils.toDisplayString
     * and the match, using the fixed parts in strings; returnValue is not shown. If
     * AgentState.counter is nonzero, AgentState.toggleFlag is set to the inverse of its value on
     * entry.
     */
    public String toString() {
        final boolean flag = AgentState.toggleFlag;
        StringBuilder sb = new StringBuilder(strings[1]).append(position).append(strings[2]).
             append(CollectionUtils.toDisplayString(objectStateGetters)).append(strings[0]).
             append(match);
        sb.append("");
        String result = sb.toString();
        if (AgentState.counter != 0) {
          AgentState.toggleFlag = !flag;
        }
        return result;
    }

    /**
     * Set once by the static initializer; toString uses all three entries.
     */
    private static final String[] strings;

    // decodes the obfuscated toString parts
    static {
        // Each entry is built the same way: every character is XORed with a repeating
        // five-character key, and the result is interned.
        String s[] = new String[3];
        StringBuilder sb = new StringBuilder("");
        char c[] = sb.toString().toCharArray();
        for (int i=0,l=c.length;l>i;i++) {
            c[i] = (char) (c[i]^"h\u0017S-=".charAt(i%5));
        }
        s[0] = new String(c).intern();
        sb = new StringBuilder("");
        c = sb.toString().toCharArray();
        for (int i=0,l=c.length;l>i;i++) {
            c[i] = (char) (c[i]^"h\u0017S-=".charAt(i%5));
        }
        s[1] = new String(c).intern();
        sb = new StringBuilder("");
        c = sb.toString().toCharArray();
        for (int i=0,l=c.length;l>i;i++) {
            c[i] = (char) (c[i]^"h\u0017S-=".charAt(i%5));
        }
        s[2] = new String(c).intern();
        strings = s;
    }
}
