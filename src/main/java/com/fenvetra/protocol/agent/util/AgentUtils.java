package com.fenvetra.protocol.agent.util;

/** Control-flow guards: the normal path runs while each is 0 or false. */
public class AgentUtils {
    public static boolean compatibilityMode;
}
