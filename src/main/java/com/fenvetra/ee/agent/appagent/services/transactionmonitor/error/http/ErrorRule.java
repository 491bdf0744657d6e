package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.http;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

/**
 * An error redirect page of the error configuration: a request whose URI matches it is reported
 * as an error under the page's name.
 */
public class ErrorRule {

    private final String name;
    private final StringMatch match;

    public ErrorRule(String name, StringMatch match) {
        this.name = name;
        this.match = match;
    }

    public String getName() {
        return name;
    }

    public boolean matches(String uri) {
        return uri != null && match != null && match.matchString(uri);
    }

    @Override
    public String toString() {
        return name + ":" + match;
    }
}
