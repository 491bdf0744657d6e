/*
 * Builds a lookup table from each AgentType ordinal to a small index: PHP 1, Node.js 2, Python 3,
 * Ruby 4, and 0 for every other agent type.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.constants.AgentType;

class AgentTypeIndexMap {
    static final int[] ordinalToIndex;

    static {
        ordinalToIndex = new int[AgentType.values().length];
        // A constant missing from the loaded AgentType raises NoSuchFieldError. Catching it leaves
        // that slot at 0 and still lets the remaining entries be filled.
        try {
            ordinalToIndex[AgentType.PHP_APP_AGENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalToIndex[AgentType.NODEJS_APP_AGENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalToIndex[AgentType.PYTHON_APP_AGENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalToIndex[AgentType.RUBY_APP_AGENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
