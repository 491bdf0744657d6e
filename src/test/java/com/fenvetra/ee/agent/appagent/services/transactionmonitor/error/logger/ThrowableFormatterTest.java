package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.ADStackTraceElement;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ADThrowable;
import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;

public class ThrowableFormatterTest {

    private static final StackTraceElement MAIN = new StackTraceElement("app.Main", "main", "Main.java", 5);

    private final IOException cause = new IOException();
    private final RuntimeException error = new RuntimeException((String) null, cause);

    {
        error.setStackTrace(new StackTraceElement[] { new StackTraceElement("app.Orders", "place", "Orders.java", 10), MAIN });
        cause.setStackTrace(new StackTraceElement[] { new StackTraceElement("app.Db", "read", "Db.java", 20),
                new StackTraceElement("app.Orders", "place", "Orders.java", 9), MAIN });
    }

    /** A throwable as the agent reports it to the controller: class name and frames. */
    private static ADThrowable reported(Throwable t) {
        StackTraceElement[] frames = t.getStackTrace();
        ADStackTraceElement[] converted = new ADStackTraceElement[frames.length];
        for (int i = 0; i < frames.length; i++) {
            converted[i] = new ADStackTraceElement();
            converted[i].setClassName(frames[i].getClassName());
            converted[i].setMethodName(frames[i].getMethodName());
            converted[i].setFileName(frames[i].getFileName());
            converted[i].setLineNumber(frames[i].getLineNumber());
        }
        ADThrowable reported = new ADThrowable();
        reported.setClassName(t.getClass().getName());
        reported.setAdStackTraceElements(converted);
        return reported;
    }

    private String formatReported(int frameCount, boolean printCausedBy) {
        ADThrowable[] chain = { reported(error), reported(cause) };
        StringBuilder formatted = new StringBuilder();
        ThrowableFormatter.appendFormatted(formatted, null, chain[0], chain[0].getAdStackTraceElements(), frameCount,
                printCausedBy, chain, 1, '\n');
        return formatted.toString();
    }

    @Test
    public void reportedErrorChainIsFormattedAsTheJvmPrintsIt() {
        String expected = "java.lang.RuntimeException\n"
                + "\tat app.Orders.place(Orders.java:10)\n"
                + "\tat app.Main.main(Main.java:5)\n"
                + "Caused by: java.io.IOException\n"
                + "\tat app.Db.read(Db.java:20)\n"
                + "\tat app.Orders.place(Orders.java:9)\n"
                + "\t... 1 more\n";

        assertEquals(expected, ThrowableFormatter.format(error));
        assertEquals(expected, formatReported(2, true));
    }

    @Test
    public void frameCountAndCausedByMarkerAreHonoured() {
        assertEquals("java.lang.RuntimeException\n"
                + "\tat app.Orders.place(Orders.java:10)\n"
                + "java.io.IOException\n"
                + "\tat app.Db.read(Db.java:20)\n"
                + "\tat app.Orders.place(Orders.java:9)\n"
                + "\t... 1 more\n", formatReported(1, false));
    }
}
