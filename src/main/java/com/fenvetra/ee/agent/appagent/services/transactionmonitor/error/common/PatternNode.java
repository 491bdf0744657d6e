/*
 * Forms one node of a tree keyed by class name. ErrorPattern.addPattern builds the tree one
 * class-name segment per level, and matchesCause walks it down the cause chain. A node is marked
 * when a pattern ends at it, and it holds that pattern's StringMatch.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

import java.util.HashMap;

public class PatternNode {

    private final HashMap<String, PatternNode> children = new HashMap<String, PatternNode>();

    /**
     * Kept separate from match because a node can be marked while its match is null.
     */
    private boolean hasMatch = false;
    private StringMatch match = null;

    public boolean hasChild(String className) {
        return children.containsKey(className);
    }

    public void addChild(String className, PatternNode des) {
        children.put(className, des);
    }

    public PatternNode getChild(String className) {
        return children.get(className);
    }

    public void clearChildren() {
        children.clear();
    }

    public int childCount() {
        return children.size();
    }

    /**
     * Sets the flag without touching match.
     */
    public void markMatched() {
        hasMatch = true;
    }

    /**
     * A later call replaces the match stored by an earlier pattern ending at the same node.
     */
    public void setMatchAndMark(StringMatch match) {
        hasMatch = true;

        // note: it can be null
        this.match = match;
    }

    public boolean isMatched() {
        return hasMatch;
    }

    public StringMatch getMatch() {
        return match;
    }

    /**
     * Changes only the match. The matched flag stays as it was.
     */
    public void setMatch(StringMatch match) {
        this.match = match;
    }

}
