package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import org.apache.log4j.Logger;

public interface ObjectFilter
{
    boolean accept(Logger logger, Object target);

    /** False for a filter that lets every object through. */
    boolean isRestrictive();
}
