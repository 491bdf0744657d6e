/*
 * Holds a JMS destination name together with a StringMatch rule used to test other names. The rule
 * starts as ALWAYS_MATCH, so every name matches until setNameMatch replaces it. Equality and
 * hashing use the stored name alone and ignore the rule.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

public class JmsNameFilter
{
    private String name;
    private StringMatch nameMatch = StringMatch.ALWAYS_MATCH;
    private static final String[] strings = new String[]{decodeString("".toCharArray()),
            decodeString("".toCharArray()),
            decodeString("".toCharArray())};
    
    public JmsNameFilter(String name)
    {
        this.name = name;
    }
    
    public String getName()
    {
        return name;
    }
    
    public void setNameMatch(StringMatch nameMatch)
    {
        this.nameMatch = nameMatch;
    }
    
    
    /**
     * Tests the argument against nameMatch only; the stored name plays no part. Two filters with
     * the same name but different rules are therefore equal, yet can match differently.
     */
    public boolean matches(String name)
    {
        return nameMatch.matchString(name);
    }
    
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(strings[2]);
        // The name is followed by an apostrophe; the rule's own toString output comes next, then a
        // closing brace.
        sb.append(strings[1]).append(name).append('\'');
        sb.append(strings[0]).append(nameMatch);
        sb.append('}');
        String result = sb.toString();
        // When AgentState.alternateFlag is set, each call also increments the shared
        // AgentState.alternateCount; the returned string is unaffected.
        if (AgentState.alternateFlag) {
            int count = AgentState.alternateCount;
            count++;
            AgentState.alternateCount = count;
        }
        return result;
    }
    
    @Override
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        
        JmsNameFilter that = (JmsNameFilter)o;
        
        // name is dereferenced directly, so a filter constructed with a null name throws
        // NullPointerException here and in hashCode.
        if (!name.equals(that.name)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode()
    {
        return name.hashCode();
    }
    
    // Reverses the XOR encoding of the string constants.
    private static String decodeString(char[] ia)
    {
        int i = 0;
        for (int length = ia.length; length > i; i++) {
            // Same modulo-5 XOR scheme as the interceptors, applied in place to the passed array
            // before it is interned.
            ia[i] = ((char)(ia[i] ^ (i % 5 == 0 ? 30 : i % 5 == 1 ? 88 : i % 5 == 2 ? 98 : i % 5 == 3 ? 22 : 87)));
        }
        return new String(ia).intern();
    }
}
