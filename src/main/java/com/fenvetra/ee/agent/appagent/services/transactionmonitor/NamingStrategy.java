/*
 * Declares how a method execution is tested for a match against a backtrace string and how its
 * name and description are derived.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;

/**
 * Strategy for matching and naming a method execution.
 */
public interface NamingStrategy {
    boolean matches(MethodExecutionEnvironment mee, String backtrace);

    String resolveName(MethodExecutionEnvironment mee);

    String resolveDescription(MethodExecutionEnvironment mee);
}
