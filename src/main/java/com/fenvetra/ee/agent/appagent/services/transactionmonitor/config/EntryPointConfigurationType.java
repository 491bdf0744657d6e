package com.fenvetra.ee.agent.appagent.services.transactionmonitor.config;

/**
 * Where an entry point's match point configuration comes from.
 */
public enum EntryPointConfigurationType {
    XML
}
