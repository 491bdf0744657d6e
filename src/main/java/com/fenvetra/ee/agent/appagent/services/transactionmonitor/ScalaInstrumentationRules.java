/*
 * Builds, once at class load, two fixed sets for Scala instrumentation. The first holds class
 * match rules that match when either of two patterns is contained. The second is a definition set
 * that binds an activity-producer interceptor and an exit-point interceptor through
 * MethodInterceptorFactory. Both are public constants, and the match rule set is unmodifiable.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.agent.appagent.services.bciengine.TransactionDefinitionSet;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitPointInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ActivityProducerInterceptor;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ScalaInstrumentationRules
{
    private static final String PATTERN_A;
    private static final String PATTERN_B;
    public static final TransactionDefinitionSet TRANSACTION_DEFINITIONS;
    public static final Set<ClassMatchRule> MATCH_RULES;
	/**
	 * Filled before the static block runs, since static initializers run in source order; moving
	 * it below the block would leave it null when createDefinitions reads it. Index 0 names the
	 * definition set, 3 is the first argument of both bindings, and 1 and 2 are their second
	 * arguments.
	 */
	private static final String[] strings = new String[] {decode(""), decode(""), decode(""), decode("")};

    static
    {
        PATTERN_A = decode("");
        PATTERN_B =	decode("");

        TRANSACTION_DEFINITIONS = createDefinitions();
        MATCH_RULES = createMatchRules();
    }
    
    private static Set<ClassMatchRule> createMatchRules() {
    	Set<ClassMatchRule> rules = new HashSet<ClassMatchRule>();
        ClassMatchRule matchRule;
        
        StringMatch stringMatch = new StringMatch(StringMatchType.CONTAINS, PATTERN_A);
        matchRule = new ClassMatchRule(stringMatch);
        rules.add(matchRule);
        
    	stringMatch = new StringMatch(StringMatchType.CONTAINS, PATTERN_B);
        matchRule = new ClassMatchRule(stringMatch);
        rules.add(matchRule);
        
        // Callers share this set, so it is wrapped; add or remove on it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableSet(rules);
    }

    private static TransactionDefinitionSet createDefinitions() {
    	Set<InterceptorBinding> definitions = new HashSet<InterceptorBinding>();
	
	    InterceptorBinding methodInterceptDef = 
	                MethodInterceptorFactory.createContainsInterceptor(
	                        strings[3], strings[1], ActivityProducerInterceptor.class);
	    definitions.add(methodInterceptDef);
	    
	    methodInterceptDef = 
	    		MethodInterceptorFactory.createAlternateInterceptor(
                        strings[3], strings[2], ExitPointInterceptor.class);
	    definitions.add(methodInterceptDef);

	    return new TransactionDefinitionSet(strings[0], definitions);
    }
    
    /**
     * Each character is XORed with a mask picked by its position modulo 5, cycling through 'R',
     * '\t', '+', 'K' and 'g', and the result is interned.
     */
    private static java.lang.String decode(java.lang.String str) {
       char[] source = str.toCharArray();
       int sourceLength = source.length;
       for (int i=0; i < sourceLength; ++i) {
         int mask;
         switch (i % 5) {
           case 0: mask = 'R'; break;
           case 1: mask = '\t'; break;
           case 2: mask = '+'; break;
           case 3: mask = 'K'; break;
           default: mask = 'g';
         }
         source[i] = (char) (source[i] ^ mask);
       }
       return new java.lang.String(source).intern();
    }
}
