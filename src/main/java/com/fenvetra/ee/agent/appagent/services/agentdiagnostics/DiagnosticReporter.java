package com.fenvetra.ee.agent.appagent.services.agentdiagnostics;

import org.apache.log4j.Logger;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Looks at the JVM's threads for the agent's diagnostics: a text report of every thread and its
 * stack, or a run that records each distinct stack, with the states of the threads on it, in the
 * diagnostic XML store.
 */
public class DiagnosticReporter {

    private static final Logger logger = Logger.getLogger(DiagnosticReporter.class);

    /** The threads of the JVM, with their stacks. */
    private ThreadInfo[] readThreads() {
        return ManagementFactory.getThreadMXBean().dumpAllThreads(false, false);
    }

    private static String formatStack(ThreadInfo thread) {
        StringBuilder stack = new StringBuilder();
        for (StackTraceElement element : thread.getStackTrace()) {
            stack.append("\tat ").append(element).append('\n');
        }
        return stack.toString();
    }

    /** Every thread of the JVM, its state and its stack, as text. */
    public String getReport() {
        StringBuilder report = new StringBuilder();
        for (ThreadInfo thread : readThreads()) {
            report.append('"').append(thread.getThreadName()).append("\" ").append(thread.getThreadState()).append('\n');
            report.append(formatStack(thread)).append('\n');
        }
        return report.toString();
    }

    /**
     * Records each distinct stack of the JVM's threads in the diagnostic XML store, titled with the
     * states of the threads on it, and saves the store.
     */
    public void runDiagnostics() {
        if (!DiagnosticXmlStore.initState.get()) {
            if (logger.isDebugEnabled()) {
                logger.debug("Diagnostic store not ready; diagnostics not recorded");
            }
            return;
        }
        Map<String, StringBuilder> stacks = new LinkedHashMap<String, StringBuilder>();
        for (ThreadInfo thread : readThreads()) {
            String stack = formatStack(thread);
            StringBuilder states = stacks.get(stack);
            if (states == null) {
                stacks.put(stack, new StringBuilder().append(thread.getThreadState()));
            } else {
                states.append(',').append(thread.getThreadState());
            }
        }
        for (Map.Entry<String, StringBuilder> entry : stacks.entrySet()) {
            DiagnosticXmlStore.recordEntry(entry.getKey(), entry.getValue().toString());
            DiagnosticXmlStore.resetNodes();
        }
        DiagnosticXmlStore.saveDocument();
    }
}
