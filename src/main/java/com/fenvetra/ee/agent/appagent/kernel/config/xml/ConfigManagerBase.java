package com.fenvetra.ee.agent.appagent.kernel.config.xml;

/**
 * The base of the agent's config managers.
 */
public abstract class ConfigManagerBase {
}
