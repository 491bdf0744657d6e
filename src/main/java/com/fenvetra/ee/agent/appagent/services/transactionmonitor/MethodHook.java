package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

interface MethodHook {

    Object invoke(Object receiver, Object[] args);
}
