/*
 * Decides whether a transaction matches a Struts action rule by testing up to three optional
 * criteria in a fixed order: the action class pattern against the display name, the action name
 * pattern against the URL pattern, and the method name pattern against the entry point name. A
 * criterion that is null in the rule is skipped, and one that is present but fails rejects the
 * rule at once. A shared AtomicReference flag records whether any present criterion succeeded, and
 * the result is that flag, so a rule with all three criteria null never matches.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointMatcher;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.struts.StrutsActionMatchRule;
import org.apache.log4j.Logger;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds no per-call state besides the static logger and strings; each call makes its own flag, so
 * one instance can serve concurrent calls.
 */
public class StrutsActionMatcher implements MatchPointMatcher {

	private static final Logger logger = Logger.getLogger(decodeString(decodeChars("")));
	/**
	 * Index 2 separates pattern and value in every "trying" message; 0 and 1 serve the action
	 * name, 3 and 4 the action class, 5 and 6 the method name.
	 */
	private static final String[] strings = { 
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars(""))
	};
    
    @Override
    public boolean matches( EnabledFlag context, IMatchPointRule matchRule, String stackTraceElement,
        boolean stackTraceLogging) {
        // These casts sit outside matchAll's try, so a context or rule of another type throws
        // ClassCastException to the caller instead of yielding false.
        StrutsActionMatchRule sanXStrutsActionMatchRule = (StrutsActionMatchRule) matchRule;
        TransactionIdentity actionContext = (TransactionIdentity) context;
        // A fresh flag starting at false, so only criteria checked in this call can make the
        // result true.
        AtomicReference<Boolean> foundMatch = new AtomicReference<Boolean>( false );
    	return matchAll( actionContext, sanXStrutsActionMatchRule, foundMatch );
    }

	/**
	 * Public so callers can pass their own flag; a flag already true makes a rule with all
	 * criteria null return true. Example: class pattern matches, action and method null, so the
	 * flag is set once and the result is true.
	 */
	public boolean matchAll( TransactionIdentity actionContext, StrutsActionMatchRule sanXStrutsActionMatchRule,
			AtomicReference<Boolean> foundMatch ) {
		try {
			if (!matchActionClass( actionContext, sanXStrutsActionMatchRule, foundMatch ))
				return false;
			if (!matchActionName(actionContext, sanXStrutsActionMatchRule, foundMatch))
				return false;
			if (!matchMethodName(actionContext, sanXStrutsActionMatchRule, foundMatch))
				return false;
		} catch (Exception e) {
    		// Any exception from the three checks, such as one thrown by a rule matcher, counts as
    		// no match.
    		return false;
    	}
		return foundMatch.get();
	}

	private boolean matchActionClass( TransactionIdentity actionContext,
			StrutsActionMatchRule sanXStrutsActionMatchRule, AtomicReference<Boolean> foundMatch ) {
		// now match the action class name if present
        if(sanXStrutsActionMatchRule.getActionClassName() != null) {        
            if(logger.isDebugEnabled()) {
                logger.debug(strings[4]
                        + sanXStrutsActionMatchRule.getActionClassName().getMatchPattern()
                        + strings[2] + actionContext.getDisplayName());
            }
            // A failed pattern returns before the flag is set, and matchAll stops without running
            // the later checks.
            if (!sanXStrutsActionMatchRule.getActionClassName().matchString(actionContext.getDisplayName())) {
            	return false;
            }
            // record the match; the remaining criteria are still checked
            foundMatch.set( true );
            if(logger.isDebugEnabled()) {
                logger.debug(strings[3]  + actionContext.getDisplayName());
            }
        }
        return true;
	}

	private boolean matchActionName(TransactionIdentity actionContext,
			StrutsActionMatchRule sanXStrutsActionMatchRule, AtomicReference<Boolean> foundMatch) {
		// match the action name if its present
        if(sanXStrutsActionMatchRule.getActionName() != null) {
            if(logger.isDebugEnabled()) {
                logger.debug(strings[0] + sanXStrutsActionMatchRule.getActionName().getMatchPattern()
                        + strings[2] + actionContext.getUrlPattern());
            }
            // The action name is compared with the context's URL pattern, not with its display
            // name.
            if(!sanXStrutsActionMatchRule.getActionName().matchString(actionContext.getUrlPattern())){
                return false;
            } else {
            	foundMatch.set(true);
                if (logger.isDebugEnabled()) {
                    logger.debug(strings[1] + actionContext.getUrlPattern());
                }
            }
        }
		return true;
	}
	
	private boolean matchMethodName( TransactionIdentity actionContext,
			StrutsActionMatchRule sanXStrutsActionMatchRule, AtomicReference<Boolean> foundMatch ) {
		// match the method name if present
        if(sanXStrutsActionMatchRule.getMethodName() != null) {
        	if(logger.isDebugEnabled()) {
                logger.debug(strings[5] + sanXStrutsActionMatchRule.getMethodName().getMatchPattern()
                        + strings[2] + actionContext.getEntryPointName());
        	}
        	// The method name is compared with the context's entry point name.
        	if(!sanXStrutsActionMatchRule.getMethodName().matchString(actionContext.getEntryPointName())){
                return false;
            } else {
            	foundMatch.set(true);
                if (logger.isDebugEnabled()) {
                    logger.debug(strings[6] + actionContext.getEntryPointName());
                }
            }
        }
        return true;
	}

    /**
     * A one-character input has its char XORed with 'I' here; longer inputs pass through unchanged
     * to decodeString.
     */
    private static char[] decodeChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
	        chars[0] ^= 'I';
        }
        return chars;
    }

    /**
     * Overwrites the given array in place with keys '0', 'g', 'o', '&', 'I' by index mod 5; a
     * one-character 'I' becomes 0 in decodeChars and then 48 here.
     */
    private static String decodeString(char[] src) {
        for (int i = 0, len = src.length; i < len; i++) {
            char c = src[i];
            switch (i % 5) {
                case 0:
                    c ^= '0';
                    break;
                case 1:
                    c ^= 'g';
                    break;
                case 2:
                    c ^= 'o';
                    break;
                case 3:
                    c ^= '&';
                    break;
                default:
                    c ^= 'I';
                    break;
            }
            src[i] = c;
        }
        return new String(src).intern();
    }
}
