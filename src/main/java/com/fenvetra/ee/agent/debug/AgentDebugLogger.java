package com.fenvetra.ee.agent.debug;

import com.fenvetra.ee.agent.debug.nonboot.events.AgentDebugLogEvent;
import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.log4j.spi.ThrowableInformation;

/**
 * Hands the agent's log records to the attached debugger as log events.
 */
public class AgentDebugLogger extends AppenderSkeleton {

    protected void append(LoggingEvent event) {
        // the sender's own warnings about the debugger are not sent back to it
        if (!AgentDebugEventSender.getInstance().hasDebugger() || AgentDebugEventSender.class.getName().equals(event.getLoggerName())) {
            return;
        }
        ThrowableInformation info = event.getThrowableInformation();
        AgentDebugEventSender.getInstance().onEvent(new AgentDebugLogEvent(String.valueOf(event.getLevel()), event.getMessage(), info == null ? null : info.getThrowable()));
    }

    public boolean requiresLayout() {
        return false;
    }

    public void close() {
        closed = true;
    }
}
