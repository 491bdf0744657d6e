package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

/**
 * Reads the fields of a Spray request or response by reflection: the path, the client address, the
 * status code and the count. The Spray accessor names it calls are hidden in this build, so each read
 * finds nothing and gives null, or -1 for the status code and 0 for the count.
 */
final class RequestFieldReader {
    /** The accessor names on Spray's message classes (hidden). */
    private static final String PATH_ACCESSOR = "";
    private static final String REMOTE_ADDR_ACCESSOR = "";
    private static final String STATUS_ACCESSOR = "";
    private static final String STATUS_VALUE_ACCESSOR = "";
    private static final String COUNT_ACCESSOR = "";

    private RequestFieldReader() {
    }

    static String readPath(Logger logger, Object request) {
        return readString(logger, request, PATH_ACCESSOR);
    }

    static String readRemoteAddr(Logger logger, Object request) {
        return readString(logger, request, REMOTE_ADDR_ACCESSOR);
    }

    /** The status code of the message, -1 when none can be read. */
    static int readStatusCode(Logger logger, Object message) {
        Object status = read(logger, message, STATUS_ACCESSOR);
        Object value = read(logger, status, STATUS_VALUE_ACCESSOR);
        return value instanceof Integer ? ((Integer) value).intValue() : -1;
    }

    static int readCount(Logger logger, Object request) {
        Object value = read(logger, request, COUNT_ACCESSOR);
        return value instanceof Integer ? ((Integer) value).intValue() : 0;
    }

    private static String readString(Logger logger, Object target, String accessor) {
        Object value = read(logger, target, accessor);
        return value == null ? null : value.toString();
    }

    private static Object read(Logger logger, Object target, String accessor) {
        if (target == null) {
            return null;
        }
        return ReflectionUtil.invokeMethod(logger, target, accessor);
    }
}
