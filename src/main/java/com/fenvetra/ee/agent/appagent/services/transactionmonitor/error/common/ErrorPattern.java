package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;
import com.fenvetra.ee.util.spi.StringTokenizer2;
import com.fenvetra.ee.util.string.StringUtils;

import java.util.ArrayList;

/**
 * Error class path patterns and the message matches registered for them.
 */
public class ErrorPattern {
    public static final String WILDCARD = "*";

    public static final String SEPARATOR = ":";

    private String pattern;

    private ArrayList<StringMatch> matches = new ArrayList<StringMatch>();

    private PatternNode root = new PatternNode();

    // true if the last added match has a non-empty pattern
    boolean hasPattern;

    // true if any added pattern has more than one segment
    boolean multiSegment;

    public boolean addPattern(String str, StringMatch match) {
        int controlFlag = AgentState.controlFlag;
        this.pattern = str;
        matches.add(match);
        if (StringUtils.isEqual(this.pattern, WILDCARD)) {
            return true;
        }

        StringTokenizer2 patternTokens = StringUtils.tokenize(str, SEPARATOR);
        // if there is a pattern, and matches something
        hasPattern = match != null && !StringMatch.isEmptyPattern(match.getMatchPattern());

        int segements = patternTokens.countTokens();
        multiSegment |= segements > 1;
        PatternNode node = root;

        // the first segment is skipped, the following ones form the path of class names
        patternTokens.nextToken();
        while (patternTokens.hasMoreTokens()) {
            String className = patternTokens.nextToken();

            if (!node.hasChild(className)) {
                PatternNode des = new PatternNode();
                node.addChild(className, des);
            }

            node = node.getChild(className);
            if (controlFlag != 0) {
                break;
            }
        }
        node.setMatchAndMark(match);
        return false;
    }

    /**
     * Checks if the message of the error or of one of its causes matches.
     */
    public boolean matchesMessageChain(Throwable error) {
        int controlFlag = AgentState.controlFlag;
        if (error == null) {
            return false;
        }
        while (error != null) {
            String msg = error.getMessage();
            for (StringMatch match : matches) {
                if (match.matchString(msg)) {
                    return true;
                }
                if (controlFlag != 0) {
                    break;
                }
            }

            // with the wildcard pattern only the message of the error itself is checked
            if (StringUtils.isEqual(this.pattern, WILDCARD)) {
                return false;
            }
            error = error.getCause();
            if (controlFlag != 0) {
                return false;
            }
        }
        return false;
    }

    /**
     * Checks if the given error class path matches the pattern.
     * 
     * @param error exception or error instance to be matched
     * 
     * @return {@code true} if any segment of the class path match, {@code false} otherwise
     */
    public boolean matchesClassPath(Throwable error) {
        // if every error matches
        if (StringUtils.isEqual(pattern, WILDCARD)) {
            return true;
        }

        String message = error.getMessage();

        PatternNode currentNode = root;

        if (currentNode.isMatched()) {
            StringMatch match = currentNode.getMatch();

            if (match.matchString(message)) {
                return true;
            }
        }

        return matchesCause(error, currentNode, message);
    }

    private boolean matchesCause(Throwable error, PatternNode currentNode, String message) {
        int controlFlag = AgentState.controlFlag;
        // otherwise check for class hierarchy match of the causes.
        while (error != null) {
            Throwable cause = error.getCause();

            if (cause == null) {
                return false;
            }

            String key = ClassLoaderLookup.getClassName(cause.getClass());

            if (currentNode.hasChild(key)) {
                PatternNode childNode = currentNode.getChild(key);

                if (childNode.isMatched()) {
                    StringMatch match = childNode.getMatch();

                    if (match.matchString(message)) {
                        // matched
                        return true;
                    }
                }

                // if there are children, keep matching them
                if (matchesCause(cause, childNode, message)) {
                    return true;
                }
            }

            error = cause;
            if (controlFlag != 0) {
                break;
            }
        }

        return false;
    }
}
