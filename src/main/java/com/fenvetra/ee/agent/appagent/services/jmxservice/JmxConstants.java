package com.fenvetra.ee.agent.appagent.services.jmxservice;

public class JmxConstants {

    public static volatile int sampleCount;
    public static volatile boolean enabled;
    public static volatile boolean appServerEnabled;
    public static volatile int intervalSeconds;
    public static volatile int interval = 60;
    public static volatile int limit;
    public static volatile int batchSize;
    public static volatile boolean collectEnabled;
    public static volatile boolean fileLoggingEnabled;
    public static int priority;
    public static volatile boolean verbose = false;
    public static volatile int agentName;
    public static volatile int tokenLength;
    public static volatile int delaySeconds;
    public static volatile int registrationDelayInSeconds;
    public static volatile boolean statsEnabled;
    /** Seconds between two polls of the app-server JMX metrics. */
    public static final int POLL_INTERVAL = 10;
    /** Polls in a row that an attribute may read null before it is dropped. */
    public static final int MAX_NULL_VALUE_COUNT = 10;
}
