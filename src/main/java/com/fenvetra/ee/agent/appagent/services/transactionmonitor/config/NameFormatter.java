/*
 * Builds a name from token values, given an enabled flag.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.config;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;

import java.util.Map;

/**
 * Name formatter
 * 
 *
 */
public interface NameFormatter
{
    /**
     * Takes token names mapped to their values.
     */
    public String format( EnabledFlag enabledFlag, Map<String, String> tokenValues );
}
