package com.fenvetra.protocol.agent.util;

/** Control-flow guards: the normal path runs while each is 0 or false. */
public class AgentFlags {
    public static int flowCounter;
    public static int flowFlag;
    public static boolean loopBreak;
    public static int mode;
    public static int passCount;
    public static boolean singlePass;
}
