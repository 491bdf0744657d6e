/*
 * Wraps a log record as a debug event: the level is stored as the event type, the message text as
 * the event object, and any throwable is pre-formatted into a string.
 */
package com.fenvetra.ee.agent.debug.nonboot.events;

import com.fenvetra.ee.agent.debug.events.AgentDebugEventBase;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger.ThrowableFormatter;

public class AgentDebugLogEvent extends
        AgentDebugEventBase {

    private static final long serialVersionUID = -861007505884453351L;
    private final String exception;
    private static final String defaultMessage;

    public AgentDebugLogEvent(String logLevel, Object message, Throwable ex) {
        // A null message falls back to the shared interned default rather than to the text "null".
        super(logLevel, null != message ? message.toString() : defaultMessage);

        if (null != ex) {
            // The throwable is rendered once here, so the event keeps text rather than the
            // Throwable itself; a null ex leaves exception null.
            StringBuilder stringBuilder = new StringBuilder();
            ThrowableFormatter.format(ex, stringBuilder);
            exception = stringBuilder.toString();
        } else {
            exception = null;
        }
    }

    public String getException() {
        return exception;
    }

    public String getMessage() {
        return (String) getEventObject();
    }

    public String getLogLevel() {
        return getEventType();
    }

    static {
        defaultMessage = "".intern();
    }
}
