package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

// Helper for ExitStackTracker
class ExitStackTrackerAccess {}
