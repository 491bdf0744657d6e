package com.fenvetra.protocol.agent.util;

/** Control-flow guards: the normal path runs while each is 0 or false. */
public class ControlFlags {
    public static int active;
    public static boolean branchGuard;
    public static int counter;
    public static int loopGuard;
    public static int mode;
    public static int s_counterField;
    public static int s_msFlag;
    public static boolean singlePass;
    public static int state;
}
