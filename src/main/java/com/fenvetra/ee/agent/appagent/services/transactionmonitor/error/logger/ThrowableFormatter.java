package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.ADStackTraceElement;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ADThrowable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Objects;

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

    /**
     * Appends a throwable reported as {@link ADThrowable}s in the layout the JVM prints: its class name, then its
     * frames; the frames it shares at the bottom with the enclosing throwable are counted, not printed. The
     * throwables after {@code idx} in {@code ts} follow as its causes.
     *
     * @param enclosingTrace the frames of the throwable that this one caused, or null for the first
     * @param traceCount how many of {@code trace} to print
     */
    public static void appendFormatted(StringBuilder builder, ADStackTraceElement[] enclosingTrace, ADThrowable t,
            ADStackTraceElement[] trace, int traceCount, boolean printCausedBy, ADThrowable[] ts, int idx, char newline) {
        int inCommon = 0;
        if (enclosingTrace != null) {
            int m = traceCount - 1;
            int n = enclosingTrace.length - 1;
            while (m >= 0 && n >= 0 && sameFrame(trace[m], enclosingTrace[n])) {
                m--;
                n--;
            }
            inCommon = traceCount - 1 - m;
            if (printCausedBy) {
                builder.append("Caused by: ");
            }
        }
        builder.append(t.getClassName()).append(newline);
        for (int i = 0; i < traceCount - inCommon; i++) {
            ADStackTraceElement frame = trace[i];
            builder.append("\tat ").append(new StackTraceElement(frame.getClassName(), frame.getMethodName(),
                    frame.getFileName(), frame.getLineNumber())).append(newline);
        }
        if (inCommon > 0) {
            builder.append("\t... ").append(inCommon).append(" more").append(newline);
        }
        if (ts != null && idx < ts.length) {
            ADStackTraceElement[] causeTrace = ts[idx].getAdStackTraceElements();
            appendFormatted(builder, trace, ts[idx], causeTrace, causeTrace == null ? 0 : causeTrace.length,
                    printCausedBy, ts, idx + 1, newline);
        }
    }

    private static boolean sameFrame(ADStackTraceElement a, ADStackTraceElement b) {
        return a.getLineNumber() == b.getLineNumber() && Objects.equals(a.getClassName(), b.getClassName())
                && Objects.equals(a.getMethodName(), b.getMethodName()) && Objects.equals(a.getFileName(), b.getFileName());
    }
}
