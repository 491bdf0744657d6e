package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet;

import org.apache.log4j.Logger;

public interface ObjectDescriber {

    String describe(Logger logger, Object target);
}
