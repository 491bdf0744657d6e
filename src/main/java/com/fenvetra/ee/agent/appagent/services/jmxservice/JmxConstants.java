package com.fenvetra.ee.agent.appagent.services.jmxservice;

public class JmxConstants {

    public static volatile int sampleCount;
    public static volatile boolean enabledA;
    public static volatile boolean enabledB;
    public static volatile int intervalA;
    public static volatile int intervalB;
    public static volatile int limitA;
    public static volatile int limitB;
    public static volatile boolean enabledC;
    public static volatile boolean fileLoggingEnabled;
    public static int priority;
    public static volatile boolean verbose = false;
}
