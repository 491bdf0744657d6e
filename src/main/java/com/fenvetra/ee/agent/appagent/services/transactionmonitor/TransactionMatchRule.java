/*
 * Holds one business-transaction match definition, made of four lists of string matches for class
 * name, method name, parameters and return type. It acts as a class matcher by passing itself to
 * the BusinessTransactionMatcher given at construction. The constructor copies each list and turns
 * null into an empty list, so no list field is ever null. The hash is computed once from the four
 * lists. Only those lists take part in hashCode and equals, so the rule can serve as a set or map
 * key while its StringMatch elements keep their state.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class TransactionMatchRule implements ClassMatcher {
    /**
     * Package-visible; each list holds the rule's own copy of the caller's list, or an empty list.
     */
    final List<StringMatch> classNameMatches;
    final List<StringMatch> methodNameMatches;
    final List<StringMatch> parameterMatches;
    final List<StringMatch> returnTypeMatches;
    /**
     * Decides whether a class matches; it takes no part in equality, the hash or the rule's
     * identity.
     */
    final BusinessTransactionMatcher matcher;
    /**
     * Combined hash, set only in the constructor.
     */
    private int hash;

    /**
     * Stored at construction; equals, hashCode and toString do not use it.
     */
    final BusinessTransactionMatcher parentRule;

    /**
     * Fragments placed around the lists in toString, written in the index order 5, 4, 0, 2, 1, 3.
     */
    private static final String[] strings;

    /**
     * Takes raw Lists whose elements are treated as StringMatch without a check. Because the lists
     * are copied, later changes to the caller's lists do not reach the rule.
     */
    TransactionMatchRule(BusinessTransactionMatcher parentRule,
            List classNameMatches, List methodNameMatches, 
            List parameterMatches, List returnTypeMatches, BusinessTransactionMatcher matcher )
    {
        int flag = AgentState.guardFlag;

        this.parentRule = parentRule;
        this.classNameMatches = classNameMatches != null ? new ArrayList<StringMatch>(classNameMatches) : CollectionUtils.emptyList();
        this.methodNameMatches = methodNameMatches != null ? new ArrayList<StringMatch>(methodNameMatches) : CollectionUtils.emptyList();
        this.parameterMatches = parameterMatches != null ? new ArrayList<StringMatch>(parameterMatches) : CollectionUtils.emptyList();
        this.returnTypeMatches = returnTypeMatches != null ? new ArrayList<StringMatch>(returnTypeMatches) : CollectionUtils.emptyList();
        this.matcher = matcher;

        // Combines the list hashes a, b, c, d into 31³a + 31²b + 31c + d, wrapping on overflow.
        // For example, a=1 and b=c=d=0 give 29791.
        hash = 0;
        hash = 31 * hash + this.classNameMatches.hashCode();
        hash = 31 * hash + this.methodNameMatches.hashCode();
        hash = 31 * hash + this.parameterMatches.hashCode();
        hash = 31 * hash + this.returnTypeMatches.hashCode();

        if (flag != 0)
        {
            AgentState.guardCounter++;
        }

    }

    public boolean matches( MatchContext ctx )
    {
        // matcher must be non-null; the rule passes itself so the matcher can read the four lists.
        return matcher.matches( ctx, this );
    }

    @Override
    public int hashCode()
    {
        return hash;
    }

    @Override
    public boolean equals( Object obj )
    {
        // Same instance: equal without comparing any lists.
        if( this == obj )
            return true;
        if( obj instanceof TransactionMatchRule )
        {
            TransactionMatchRule eq = (TransactionMatchRule) obj;
            // Comparing the cached hashes first rejects most unequal rules before any element is
            // compared. Equal lists always yield equal hashes, because the hash comes only from
            // the lists.
            return hash == eq.hash && CollectionUtils.areEqual( classNameMatches, eq.classNameMatches )
                    && CollectionUtils.areEqual( methodNameMatches, eq.methodNameMatches )
                    && CollectionUtils.areEqual( parameterMatches, eq.parameterMatches )
                    && CollectionUtils.areEqual( returnTypeMatches, eq.returnTypeMatches );
        }
        return false;
    }

    @Override
    public String toString()
    {
        // Interleaves the fixed fragments with the four lists, followed by the matcher's entries,
        // so matcher must be non-null here as well.
        StringBuilder bulder = new StringBuilder();
        bulder.append( strings[5] ).append( classNameMatches ).append( strings[4] ).
                append( methodNameMatches ).append( strings[0] ).append( parameterMatches ).append( strings[2] ).
                append( returnTypeMatches ).append( strings[1] ).
                append( matcher.getEntries() ).append( strings[3] );
        String toString = bulder.toString();
        return toString;

    }

    // Decodes the obfuscated string constants.
    static 
    {
        // Each of the six arrays is XORed in place with keys that cycle 10, 118, 97, 15, 79 by
        // position. The results are interned and stored at indexes 0 to 5 in order.
        char chars0[] = "".toCharArray();
        for (int j = 0; j < chars0.length; j++)
        {
            int key;
            switch (j % 5)
            {
                case 0: key = 10; break;
                case 1: key = 118; break;
                case 2: key = 97; break;
                case 3: key = 15; break;
                default: key = 79; break;
            }
            chars0[j] = (char)(chars0[j] ^ key);
        }

        String decoded[] = new String[6];
        int i = 0;
        decoded[i++] = new String(chars0).intern();
        char chars1[] = "".toCharArray();
        for (int j = 0; j < chars1.length; j++)
        {
            int key;
            switch (j % 5)
            {
                case 0: key = 10; break;
                case 1: key = 118; break;
                case 2: key = 97; break;
                case 3: key = 15; break;
                default: key = 79; break;
            }
            chars1[j] = (char)(chars1[j] ^ key);
        }

        decoded[i++] = new String(chars1).intern();
        char chars2[] = "".toCharArray();
        for (int j = 0; j < chars2.length; j++)
        {
            int key;
            switch (j % 5)
            {
                case 0: key = 10; break;
                case 1: key = 118; break;
                case 2: key = 97; break;
                case 3: key = 15; break;
                default: key = 79; break;
            }
            chars2[j] = (char)(chars2[j] ^ key);
        }

        decoded[i++] = new String(chars2).intern();
        char chars3[] = "".toCharArray();
        for (int j = 0; j < chars3.length; j++)
        {
            int key;
            switch (j % 5)
            {
                case 0: key = 10; break;
                case 1: key = 118; break;
                case 2: key = 97; break;
                case 3: key = 15; break;
                default: key = 79; break;
            }
            chars3[j] = (char)(chars3[j] ^ key);
        }

        decoded[i++] = new String(chars3).intern();
        char chars4[] = "".toCharArray();
        for (int j = 0; j < chars4.length; j++)
        {
            int key;
            switch (j % 5)
            {
                case 0: key = 10; break;
                case 1: key = 118; break;
                case 2: key = 97; break;
                case 3: key = 15; break;
                default: key = 79; break;
            }
            chars4[j] = (char)(chars4[j] ^ key);
        }

        decoded[i++] = new String(chars4).intern();
        char chars5[] = "".toCharArray();
        for (int j = 0; j < chars5.length; j++)
        {
            int key;
            switch (j % 5)
            {
                case 0: key = 10; break;
                case 1: key = 118; break;
                case 2: key = 97; break;
                case 3: key = 15; break;
                default: key = 79; break;
            }
            chars5[j] = (char)(chars5[j] ^ key);
        }

        decoded[i++] = new String(chars5).intern();
        strings = decoded;
    }
}
