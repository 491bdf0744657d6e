/*
 * Decides whether a thrown exception should be ignored, using rules that name either a class alone
 * or a class followed by a sequence of cause classes. configure sorts the rules and drops those
 * made redundant by a shorter rule. It then files single-class rules in ignoredExceptions and the
 * rest as cause chains keyed by the outer class. isIgnored first tests the exception's class name
 * against the plain set, then walks its getCause chain against each stored sequence for that
 * class. Nothing matches until configure has run, since both collections start empty.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.protocol.agent.util.AgentState;
import org.apache.log4j.Logger;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;
import com.fenvetra.ee.util.string.PatternBuilder;
import com.fenvetra.ee.util.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExceptionIgnoreFilter
{
	private static Logger log;
	/**
	 * Class names ignored whatever their cause; configure adds to this set and never clears it, so
	 * names from earlier calls remain.
	 */
	private Set<String> ignoredExceptions = new HashSet<String>();
    /**
     * Maps an outer class name to one or more cause sequences, each listing the expected class of
     * the first cause, then of that cause's cause, and so on.
     */
    private Map<String, String[][]> causeChains = new HashMap<String, String[][]>();
    private static final String[] messages = new String[]{decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars(""))};

    static {
        log =  Logger.getLogger(decodeString(decodeChars("")));
    }

	/**
	 * Checks whether given exception is ignored or not
	 * @param exception exception to check
	 * @return exception is ignored or not
	 */
	public boolean isIgnored(Throwable exception) {
        int n = AgentState.ud;
		// Class names come from ClassLoaderLookup, so rules must use the same name form to match.
		String exceptionClass = ClassLoaderLookup.getClassName(exception.getClass());
		
		if (ignoredExceptions.contains(exceptionClass)) {
			if (log.isTraceEnabled())
				log.trace(exceptionClass + messages[7]);
			return true;
		}
        // An exception with no cause, or whose class has no chain, can match only the plain set,
        // so it is not ignored here.
        if (exception.getCause() == null || !this.causeChains.containsKey(exceptionClass)) return false;
        if (log.isTraceEnabled()) {
        	log.trace(messages[9] + exceptionClass);
        }
        // Each chain starts again from the exception's first cause, and any one chain that matches
        // in full is enough; for a chain [B, C] under A, A caused by B caused by C returns true,
        // while A caused by B caused by D fails at the second step.
        for (String[] classes : this.causeChains.get(exceptionClass)) {
            Throwable cause = exception.getCause();
            int i = 0;
            // If the causes run out before the chain does, the loop ends and this chain fails.
            while (i < classes.length && (cause != null || n != 0)) {
                String className = ClassLoaderLookup.getClassName(cause.getClass());
                if (log.isTraceEnabled()) {
                	log.trace(messages[8] + className);
                }
                // A matching step moves on to the next cause; a mismatch abandons this chain
                step: {
                    if (className.equals(classes[i])) {
                        if (log.isTraceEnabled()) {
                        	log.trace(messages[6] + classes[i]);
                        }
                        // Only a match on the chain's last element ignores the exception; earlier
                        // matches just move on to the next cause.
                        if (i == classes.length - 1) {
                            if (log.isTraceEnabled()) {
                                log.trace(messages[5]);
                            }
                            return true;
                        }
                        cause = cause.getCause();
                        if (n == 0) break step;
                    }
                    if (!log.isTraceEnabled()) break;
                    log.trace(messages[4] + classes[i]);
                    if (n == 0) break;
                }
                ++i;
                if (n != 0) break;
            }
            if (n == 0) continue;
            return false;
        }
        return false;
	}

	/**
	 * Rebuilds list for finding final causes
	 * @param rules exception rules
	 */
	public void configure(String[] rules) {
        int n = AgentState.ud;
		Map<String, List<String[]>> causeMap = new HashMap<String, List<String[]>>();
		// Rules arrive here sorted, with prefix-redundant entries already removed by prepareRules.
		for (String rule : this.prepareRules(rules)) {
            if (rule.contains("")) {
                if (log.isTraceEnabled()) {
                	log.trace(messages[11] + rule + "");
                }
                // parts[0] is the outer class, and any further parts are its expected causes in
                // order.
                String[] parts = this.splitAndTrim(rule);
                String className = parts[0];
                // A rule with a single part ignores that class whatever its causes are.
                if (parts.length == 1) {
                    this.ignoredExceptions.add(className);
                    if (n == 0) continue;
                }
                // Several rules for the same outer class each add their own chain to that class's
                // list.
                List<String[]> causes = causeMap.get(className);
                if (causes == null) {
                    causes = new ArrayList<String[]>(2);
                    causeMap.put(className, causes);
                }
                String[] causesArray = new String[parts.length - 1];
                int i = 1;
                while (i < parts.length) {
                    causesArray[i - 1] = parts[i];
                    ++i;
                    if (n == 0) continue;
                    break;
                }
                causes.add(causesArray);
                if (n != 0) {
                    this.ignoredExceptions.add(rule);
                }
            } else {
                this.ignoredExceptions.add(rule);
            }
            if (n == 0) continue;
            break;
        }
        if (log.isDebugEnabled()) {
        	log.debug(messages[10]);
        }
        this.logRules(causeMap);
        // The new map is built in full and then assigned in one step, so isIgnored uses either the
        // old chains or the new ones; chains from earlier calls are dropped.
        Map<String, String[][]> tempCauseChains = new HashMap<String, String[][]>();
        for (String className : causeMap.keySet()) {
            tempCauseChains.put(className, CollectionUtils.toArray(causeMap.get(className), new String[0][0]));
            if (n == 0) continue;
            break;
        }
        this.causeChains = tempCauseChains;
	}

	/**
	 * Trims each split piece and drops the blank ones; for example, the pieces " A ", "" and "B"
	 * give [A, B].
	 */
	private String[] splitAndTrim(String rule) {
        int n = AgentState.ud;
		String[] causes = PatternBuilder.split(rule, "");
		List<String> nonBlankCauses = new ArrayList<String>(causes.length);
		for (String cause : causes) {
			String trimmed = cause.trim();
			if (!trimmed.equals("")) {
				nonBlankCauses.add(trimmed);
			}
            if (n == 0) continue;
            break;
        }
		return (String[]) CollectionUtils.toArray(nonBlankCauses, new String[nonBlankCauses.size()]);
	}

	/**
	 * Writes one debug line per outer class that lists its chains, and does nothing unless debug
	 * logging is enabled.
	 */
	private void logRules(Map<String, List<String[]>> rules) {
        int n = AgentState.ud;
		if (!log.isDebugEnabled()) return;
        for (String entry : rules.keySet()) {
            StringBuilder causeLine = new StringBuilder(entry);
            causeLine.append("\n");
            for (String[] cause : rules.get(entry)) {
                causeLine.append(messages[2]);
                for (String causeStep : cause) {
                    causeLine.append(causeStep).append(messages[3]);
                    if (n == 0) continue;
                    break;
                }
                if (n == 0) continue;
                break;
            }
            log.debug(causeLine.toString());
            if (n == 0) continue;
            break;
        }
	}

	/**
	 * Copies the rules so the caller's array is not reordered, sorts the copy, then has
	 * PrefixDuplicateRemover drop any rule that starts with the preceding kept rule plus a colon;
	 * for example, the sorted list [A, A:B] keeps only A, since A alone already ignores A whatever
	 * its cause.
	 */
	private List<String> prepareRules(String[] rules) {
        int n = AgentState.ud;
        for (String rule : rules) {
        	if (log.isTraceEnabled()) {
        		log.trace(rule);
        	}
            if (n == 0) continue;
            break;
        }
		ArrayList<String> sortedRules = new ArrayList<String>(rules.length);
		for (String rule : rules) {
			sortedRules.add(rule);
            if (n == 0) continue;
            break;
        }
		CollectionUtils.sort(sortedRules);
		if (log.isTraceEnabled()) {
			log.trace(messages[1]);
		}
		for (String rule : sortedRules) {
            if (log.isTraceEnabled()) {
            	log.trace(rule);
            }
            if (n == 0) continue;
            break;
        }

        PrefixDuplicateRemover.removePrefixedDuplicates(sortedRules);
		if (log.isTraceEnabled()) {
			log.trace(messages[0]);
		}
		for (String rule : sortedRules) {
            if (log.isTraceEnabled()) {
            	log.trace(rule);
            }
            if (n == 0) continue;
            break;
        }
        if (log.isTraceEnabled()) {
        	log.trace("");
        }
        return sortedRules;
	}

    /**
     * For an input shorter than two characters, XORs the first character with 57 before
     * decodeString's pass.
     */
    private static char[] decodeChars(String encoded) {
        char[] chars = encoded.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 57);
        }
        return chars;
    }

    /**
     * XORs each character in place with a key chosen by its position modulo 5 (38, 83, 109, 109
     * and 57 for remainders 0 to 4), then interns the result.
     */
    private static String decodeString(char[] chars) {
        int n;
        int length = chars.length;
        for (n = 0; n < length; ++n) {
            chars[n] = (char)(chars[n] ^ (n % 5 != 0 ? n % 5 != 1 ? n % 5 != 2 ? n % 5 != 3 ? 57 : 109 : 109 : 83 : 38));
        }
        String decoded = new String(chars);
        decoded = decoded.intern();
        return decoded;
    }
}
