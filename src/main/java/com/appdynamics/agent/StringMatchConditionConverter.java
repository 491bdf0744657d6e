/*
 * Translates controller-side StringMatch values into protobuf string match condition builders, and
 * every rule mapper uses it. toCondition copies the inverse flag and resolves the match type
 * through the StringMatchTypeOrdinals table. It then fills the match strings according to that
 * type.
 */
package com.appdynamics.agent;


import appdynamics.pb.Common$StringMatchCondition;
import appdynamics.pb.Common$StringMatchCondition$Builder;
import appdynamics.pb.Common$StringMatchCondition$Type;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;

public class StringMatchConditionConverter {
    public static Common$StringMatchCondition$Builder toCondition(StringMatch stringMatch) {
        // Returning null lets callers skip setting an optional field instead of building an empty
        // condition.
        if (stringMatch == null) {
            return null;
        }

        Common$StringMatchCondition$Builder newBuilder = Common$StringMatchCondition.newBuilder();
        newBuilder.setIsNot(stringMatch.isInverse());

        Common$StringMatchCondition$Type conditionType = toConditionType(stringMatch.getMatchType());
        newBuilder.setType(conditionType);
        // Example: an in-list match with entries a and b gives match strings a, b.
        if (conditionType.equals(Common$StringMatchCondition$Type.IS_IN_LIST)) {
            String[] inList = stringMatch.getInList();
            // A null list would throw here.
            for (String item : inList) {
                newBuilder.addMatchStrings(item);
            }
            return newBuilder;
        }
        // Example: a NOT_EMPTY match gets no match string, while a STARTSWITH match on /api gets
        // the single string /api.
        if (!conditionType.equals(Common$StringMatchCondition$Type.IS_NOT_EMPTY)) {
            newBuilder.addMatchStrings(stringMatch.getMatchPattern());
        }
        return newBuilder;
    }

    private static Common$StringMatchCondition$Type toConditionType(StringMatchType matchType) {
        // The enum ordinal is first mapped through the lookup table, so the case numbers follow
        // the table's assignments rather than the enum's declaration order. Any constant the table
        // left at zero falls to the default branch.
        switch(StringMatchTypeOrdinals.ordinalMap[matchType.ordinal()]) {
            case 1:
                return Common$StringMatchCondition$Type.STARTS_WITH;
            case 2:
                return Common$StringMatchCondition$Type.ENDS_WITH;
            case 3:
                return Common$StringMatchCondition$Type.CONTAINS;
            case 4:
                return Common$StringMatchCondition$Type.EQUALS;
            case 5:
                return Common$StringMatchCondition$Type.MATCHES_REGEX;
            case 6:
                return Common$StringMatchCondition$Type.IS_IN_LIST;
            case 7:
                return Common$StringMatchCondition$Type.IS_NOT_EMPTY;
            default:
                return null;
        }
    }
}
