package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * A rule on class names (dotted), e.g. a class that the engine must leave alone. Also holds the
 * one way a {@link StringMatch} is tested against a name.
 */
public class ClassMatchRule {
    private static final Map<String, Pattern> patterns = new ConcurrentHashMap<String, Pattern>();
    private final StringMatch classMatch;

    public ClassMatchRule(StringMatch classMatch) {
        this.classMatch = classMatch;
    }

    public boolean matches(String className) {
        return matches(this.classMatch, className);
    }

    public StringMatch getClassMatch() {
        return this.classMatch;
    }

    public static boolean matches(StringMatch match, String value) {
        if (match == null) {
            return true;
        }
        if (value == null) {
            return false;
        }
        String pattern = match.getMatchPattern();
        boolean result;
        switch (match.getMatchType()) {
            case EQUALS:
                result = value.equals(pattern);
                break;
            case CONTAINS:
                result = value.contains(pattern);
                break;
            case STARTSWITH:
                result = value.startsWith(pattern);
                break;
            case ENDSWITH:
                result = value.endsWith(pattern);
                break;
            case INLIST:
                result = false;
                for (String item : pattern.split(",")) {
                    if (item.trim().equals(value)) {
                        result = true;
                        break;
                    }
                }
                break;
            case REGEX:
                Pattern compiled = patterns.get(pattern);
                if (compiled == null) {
                    compiled = Pattern.compile(pattern);
                    patterns.put(pattern, compiled);
                }
                result = compiled.matcher(value).matches();
                break;
            case NOT_EMPTY:
                result = value.length() > 0;
                break;
            default:
                result = false;
        }
        return match.isInverse() ? !result : result;
    }

    public String toString() {
        return "ClassMatchRule[" + this.classMatch.getMatchType() + " " + this.classMatch.getMatchPattern() + "]";
    }
}
