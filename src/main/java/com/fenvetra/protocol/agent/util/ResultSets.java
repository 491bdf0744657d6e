package com.fenvetra.protocol.agent.util;

import java.sql.ResultSet;

public class ResultSets {

    public static boolean isResultSet(Object obj) {
        return obj instanceof ResultSet;
    }


    // control-flow guards: the normal path runs while each is 0 or false
    public static int VERSION;
    public static int counter;
    public static int deterministicPrefetch;
    public static int enableAI;
    public static int flag;
    public static int flags;
    public static int mode;
}
