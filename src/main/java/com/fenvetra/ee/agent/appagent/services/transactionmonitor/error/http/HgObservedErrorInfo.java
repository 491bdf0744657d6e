package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.http;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.AbstractErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorType;

/**
 * The error of a request redirected to a configured error page ({@link ErrorRule}): the rule is the kind of error,
 * the URI of the page its message. The error collector counts these as error page redirects.
 */
public class HgObservedErrorInfo extends AbstractErrorInfo {
    private final ErrorRule rule;

    public HgObservedErrorInfo(ErrorRule rule, String uri) {
        super(rule);
        this.rule = rule;
        this.message = uri;
        this.details = rule.getName();
    }

    public ErrorType getErrorType() {
        return ErrorType.THROWABLE;
    }

    @Override
    public String getMessageKey() {
        return rule.getName();
    }
}
