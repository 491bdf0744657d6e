package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

// Helper for ThreadFlagW
class ThreadFlagWAccess {}
