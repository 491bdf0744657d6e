/*
 * Represents a message written through a logger as an ErrorInfo of type LOGGER_MESSAGE. It carries
 * the logger name, the message text, a stack trace as details, and a numeric level. The category
 * combines the level and the logger name. The message key combines the logger name and the
 * message, and is built on first use and then reused. matchesAny tests only the message text.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.AbstractErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorType;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

import java.util.Set;

public class ErrorLogEntry extends AbstractErrorInfo {
    public static final String LOGGER_TYPE = "".intern();
    private String loggerName;
    private int level = 0;
    /** The ErrorInfo built for this entry when its transaction collects it. */
    private ErrorInfo errorInfo;

    private static final String TEXT[] = new String[]{
            "".intern(), "".intern()
    };

    public ErrorLogEntry(String loggerName, String messageText, String stackTrace, int level) {
        super(messageText);
        // The stack trace becomes details, and message is assigned again here after the superclass
        // constructor has run.
        this.details = stackTrace;
        this.message = messageText;
        this.loggerName = loggerName;
        this.level = level;
    }

    public ErrorType getErrorType() {
        return ErrorType.LOGGER_MESSAGE;
    }

    @Override
    public int getLevel() {
        return level;
    }

    public String getLoggerName() {
        return loggerName;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    @Override
    public String getCategory() {
        StringBuilder sb = new StringBuilder();
        // The level comes first, then the TEXT[0] separator, then the logger name, so entries that
        // share both values fall into one category.
        sb.append(level);
        sb.append(TEXT[0]);
        sb.append(loggerName);
        return sb.toString();
    }

    @Override
    public String getMessageKey() {
        // Built lazily and cached in key, so later changes to message or loggerName are not
        // reflected.
        if (key == null) {
            StringBuilder sb = new StringBuilder(128);
            sb.append(loggerName);
            sb.append(TEXT[1]);
            sb.append(message);
            key = sb.toString();
        }
        return key;
    }

    public boolean matchesAny(Set<StringMatch> matchSet) {
        // Without fullScanFlag, entries are tried until one matches. With it, only the first
        // element in the set's iteration order is tested. An empty set gives false.
        boolean fullScanFlag = AgentState.fullScan;
        for (StringMatch nextMatch : matchSet) {
            if (nextMatch.matchString(this.message)) {
                return true;
            }
            if (!fullScanFlag) continue;
            return false;
        }
        return false;
    }
}
