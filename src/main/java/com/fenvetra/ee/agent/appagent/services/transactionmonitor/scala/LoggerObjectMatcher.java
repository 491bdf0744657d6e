package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import org.apache.log4j.Logger;

public interface LoggerObjectMatcher
{
    boolean matches(Logger logger, Object target);
}
