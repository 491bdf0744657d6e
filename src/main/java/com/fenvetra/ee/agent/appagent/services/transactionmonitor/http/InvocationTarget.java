package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

public interface InvocationTarget {
    void invoke(Object target, String value);
}
