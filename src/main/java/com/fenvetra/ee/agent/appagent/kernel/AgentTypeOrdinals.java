/*
 * Builds a table that maps each AgentType constant's ordinal to a fixed case number from 1 to 9,
 * and constants not listed keep 0. Each store sits in its own try block. If the AgentType class
 * loaded at run time lacks one of these constants, the NoSuchFieldError is swallowed and the
 * remaining entries are still filled.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.controller.api.constants.AgentType;

class AgentTypeOrdinals {
    /**
     * Sized to the run-time count of AgentType constants, so a lookup by any existing constant's
     * ordinal stays in range.
     */
    static final int[] ordinals;

    static {
        ordinals = new int[com.fenvetra.ee.controller.api.constants.AgentType.values().length];

        try {
            ordinals[com.fenvetra.ee.controller.api.constants.AgentType.DOT_NET_APP_AGENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[com.fenvetra.ee.controller.api.constants.AgentType.DOT_NET_MACHINE_AGENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[com.fenvetra.ee.controller.api.constants.AgentType.PHP_APP_AGENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[com.fenvetra.ee.controller.api.constants.AgentType.PHP_MACHINE_AGENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[com.fenvetra.ee.controller.api.constants.AgentType.NODEJS_APP_AGENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AgentType.PYTHON_APP_AGENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AgentType.RUBY_APP_AGENT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AgentType.NODEJS_MACHINE_AGENT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[com.fenvetra.ee.controller.api.constants.AgentType.MACHINE_AGENT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
    }
}
