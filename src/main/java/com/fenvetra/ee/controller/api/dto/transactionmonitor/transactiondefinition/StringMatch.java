package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * A condition on a string: a match type with its pattern (or list of values), optionally inverted.
 */
public class StringMatch implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Matches every string (an empty "contains" pattern).
     */
    public static final StringMatch ALWAYS_MATCH = new StringMatch(StringMatchType.CONTAINS, "");

    private StringMatchType matchType;

    private String matchPattern;

    private String[] inList;

    private boolean inverse;

    private String extendedMatchType;

    private String extendedMatchPattern;

    private transient Pattern compiledPattern;

    public StringMatch() {
    }

    public StringMatch(StringMatchType matchType, String matchPattern) {
        this.matchType = matchType;
        this.matchPattern = matchPattern;
    }

    public StringMatch(String matchType, String matchPattern) {
        this(StringMatchType.valueOf(matchType.trim().toUpperCase()), matchPattern);
    }

    /**
     * @return true when the match is missing or has no pattern and no list to match against
     */
    public static boolean isEmpty(StringMatch match) {
        return match == null || (isEmptyPattern(match.getMatchPattern())
                && (match.getInList() == null || match.getInList().length == 0));
    }

    public static boolean isEmptyPattern(String pattern) {
        return pattern == null || pattern.length() == 0;
    }

    /**
     * @return whether the value matches this condition (inverted when the match is inverse);
     *         a null value never matches
     */
    public boolean matchString(String value) {
        if (value == null || matchType == null) {
            return false;
        }
        boolean result;
        switch (matchType) {
            case EQUALS:
                result = value.equals(matchPattern);
                break;
            case CONTAINS:
                result = matchPattern != null && value.contains(matchPattern);
                break;
            case STARTSWITH:
                result = matchPattern != null && value.startsWith(matchPattern);
                break;
            case ENDSWITH:
                result = matchPattern != null && value.endsWith(matchPattern);
                break;
            case INLIST:
                result = false;
                for (String item : getInList()) {
                    if (item.trim().equals(value)) {
                        result = true;
                        break;
                    }
                }
                break;
            case REGEX:
                if (compiledPattern == null) {
                    compiledPattern = Pattern.compile(matchPattern);
                }
                result = compiledPattern.matcher(value).matches();
                break;
            case NOT_EMPTY:
                result = value.length() > 0;
                break;
            default:
                result = false;
        }
        return inverse ? !result : result;
    }

    public StringMatchType getMatchType() {
        return matchType;
    }

    public void setMatchType(StringMatchType matchType) {
        this.matchType = matchType;
    }

    public String getMatchPattern() {
        return matchPattern;
    }

    public void setMatchPattern(String matchPattern) {
        this.matchPattern = matchPattern;
        this.compiledPattern = null;
    }

    /**
     * @return the values of an "in list" match: the list when one is set, else the comma separated
     *         values of the pattern
     */
    public String[] getInList() {
        if (inList == null) {
            return isEmptyPattern(matchPattern) ? new String[0] : matchPattern.split(",");
        }
        return inList;
    }

    public void setInList(String[] inList) {
        this.inList = inList;
    }

    public boolean isInverse() {
        return inverse;
    }

    public void setInverse(boolean inverse) {
        this.inverse = inverse;
    }

    public String getExtendedMatchType() {
        return extendedMatchType;
    }

    public void setExtendedMatchType(String extendedMatchType) {
        this.extendedMatchType = extendedMatchType;
    }

    public String getExtendedMatchPattern() {
        return extendedMatchPattern;
    }

    public void setExtendedMatchPattern(String extendedMatchPattern) {
        this.extendedMatchPattern = extendedMatchPattern;
    }

    @Override
    public String toString() {
        return (inverse ? "!" : "") + matchType + "(" + matchPattern + ")";
    }
}
