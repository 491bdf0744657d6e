package com.fenvetra.protocol.agent.util;

import java.sql.ResultSet;

public class ResultSets {

    public static boolean isResultSet(Object obj) {
        return obj instanceof ResultSet;
    }

}
