/*
 * Converts a transaction-definition string match into the protobuf match condition. The match type
 * is mapped constant by constant, the extended pattern becomes the single match string, and the
 * inverse flag becomes the negation flag. The prefix for the error text is decoded once at class
 * load with a five-key XOR loop, as in the other constant classes.
 */
package com.appdynamics.ee.agent.proxy;


import appdynamics.pb.Common$StringMatchCondition$Type;
import appdynamics.pb.Common$StringMatchCondition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;

public class StringMatchConverter {
    private static final String errorPrefix;

    static {
        // XOR-decode the message prefix with a repeating five-value key.
        char[] chars = "".toCharArray();
        // Position i uses the key for i % 5, so the key sequence starts again every five
        // characters.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 58;
                    break;
                case 1:
                    key = 19;
                    break;
                case 2:
                    key = 123;
                    break;
                case 3:
                    key = 123;
                    break;
                default:
                    key = 110;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        errorPrefix = new String(chars).intern();
    }

    public static Common$StringMatchCondition toMatchCondition(StringMatch o) {
        // Builds a new message on each call. If toMatchType throws, the exception propagates
        // before build, so no partial condition is returned.
        return Common$StringMatchCondition.newBuilder()
                .setType(toMatchType(o.getMatchType()))
                .addMatchStrings(o.getExtendedMatchPattern())
                .setIsNot(o.isInverse())
                .build();
    }

    /**
     * Names differ between the two enums: INLIST becomes IS_IN_LIST and REGEX becomes
     * MATCHES_REGEX. A null type throws NullPointerException from the switch.
     */
    public static Common$StringMatchCondition$Type toMatchType(StringMatchType type) {
        switch (type) {
            case CONTAINS:
                return Common$StringMatchCondition$Type.CONTAINS;
            case ENDSWITH:
                return Common$StringMatchCondition$Type.ENDS_WITH;
            case EQUALS:
                return Common$StringMatchCondition$Type.EQUALS;
            case INLIST:
                return Common$StringMatchCondition$Type.IS_IN_LIST;
            case NOT_EMPTY:
                return Common$StringMatchCondition$Type.IS_NOT_EMPTY;
            case STARTSWITH:
                return Common$StringMatchCondition$Type.STARTS_WITH;
            case REGEX:
                return Common$StringMatchCondition$Type.MATCHES_REGEX;
            default:
                // Any other StringMatchType constant ends up here. The message is the prefix
                // followed by the type's string form.
                throw new IllegalArgumentException(errorPrefix + type);
        }
    }

}
