/*
 * Turns a MonitoredTransaction into one string chosen by ConversionType: a name, id, type,
 * component or match-criteria text. A null transaction yields null for every type. Otherwise
 * convert reads the matching getter and returns its string form. Both match-criteria types branch
 * on whether the criteria has a match rule, and the value type falls back to the naming scheme
 * type when there is none.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.DiscoveryNamingConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchCriteria;
import com.fenvetra.runtime.util.ExitPointNames;

/**
 * Converts a monitored transaction to a string of the given conversion type.
 */
public class TransactionStringConverter {
    public enum ConversionType { NAME, ID, TYPE, COMPONENT, MATCH_CRITERIA_TYPE, MATCH_CRITERIA_VALUE }

    public static String convert(MonitoredTransaction txn, ConversionType conversionType) {
        if(txn == null){
            return null;
        }
        // A null conversionType throws NullPointerException from the enum switch, but only after
        // the null transaction check has passed.
        switch (conversionType) {
            case NAME:
                return txn.getInternalName();
            case ID:
                return String.valueOf(txn.getId());
            case TYPE:
                return ExitPointNames.nullSafeToString(txn.getEntryPointType(), txn.getEntryPointType());
            case COMPONENT:
                return String.valueOf(txn.getComponentId());
            // Returns one of two fixed labels: entry 1 when a match rule is present, entry 0
            // otherwise. getMatchCriteria must return a non-null object here and in the next case.
            case MATCH_CRITERIA_TYPE:
                if (txn.getMatchCriteria().getMatchRule() != null) {
                    return lookupStrings[1];
                } else {
                    return lookupStrings[0];
                }
            // Prefers the rule's name. Without a rule it uses the naming scheme type, and with
            // neither it returns the empty string.
            case MATCH_CRITERIA_VALUE:
                final MatchCriteria matchCriteria = txn.getMatchCriteria();
                if (matchCriteria.getMatchRule() != null) {
                    return matchCriteria.getMatchRule().getName();
                } else {
                    final DiscoveryNamingConfig namingScheme = matchCriteria.getNamingConfig();
                    if (namingScheme != null) {
                        return namingScheme.getNamingSchemeType();
                    } else {
                        return "";
                    }
                }
            // Only reached for a constant not listed above. It also gives the method a return on
            // every path, which the compiler requires after an enum switch.
            default:
                return "";
        }
    }

    private static final String[] lookupStrings;

    static {
        // Fills the two labels used by MATCH_CRITERIA_TYPE. Each is made by XORing every char of
        // its literal with a five-value key cycled by i % 5, then interned.
        String[] strings = new String[2];

        {
            char[] chars = "".toCharArray();
            int[] key = {34, 126, 5, 104, 49};
            for (int i = 0, n = chars.length; i < n; i++) {
                chars[i] = (char) (chars[i] ^ key[i % 5]);
            }
            strings[(0)] = (new String(chars).intern());
        }

        {
            char[] chars = "".toCharArray();
            int[] key = {34, 126, 5, 104, 49};
            for (int i = 0, n = chars.length; i < n; i++) {
                chars[i] = (char) (chars[i] ^ key[i % 5]);
            }
            strings[(1)] = (new String(chars).intern());
        }

        lookupStrings = strings;
    }
}
