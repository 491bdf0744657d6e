package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi;

/**
 * What an error was detected from: a thrown exception, a captured stack trace, a message
 * logged at error level, or a fault inside the agent itself.
 */
public enum ErrorType
{
    THROWABLE,
    STACK_TRACE,
    LOGGER_MESSAGE,
    AGENT_INTERNAL_ERROR
}
