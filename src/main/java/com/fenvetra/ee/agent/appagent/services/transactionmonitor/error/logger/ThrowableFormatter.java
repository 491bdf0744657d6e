package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Formats a throwable as text: its stack trace with the traces of its causes, as the JVM prints it.
 */
public class ThrowableFormatter {

    public static String format(Throwable throwable) {
        StringBuilder output = new StringBuilder();
        format(throwable, output);
        return output.toString();
    }

    public static void format(Throwable throwable, StringBuilder output) {
        StringWriter trace = new StringWriter();
        PrintWriter writer = new PrintWriter(trace);
        throwable.printStackTrace(writer);
        writer.flush();
        output.append(trace);
    }
}
