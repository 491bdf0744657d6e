package com.fenvetra.ee.util.collections;

import java.util.List;
import java.util.Map;

/**
 * What matching names against the controller's registrations gave: the ids of the names it
 * knows, and the names it ignores.
 */
public class MatchResult {

    private final Map<String, Long> map;
    private final List<String> list;

    public MatchResult(Map<String, Long> map, List<String> list) {
        this.map = map;
        this.list = list;
    }

    public Map<String, Long> getMap() {
        return map;
    }

    public List<String> getList() {
        return list;
    }
}
